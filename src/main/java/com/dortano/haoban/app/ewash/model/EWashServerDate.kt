/*
 * Describes a service day with its availability and time slots, and is Parcelable. The Parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package com.dortano.haoban.app.ewash.model

import android.os.Parcel
import android.os.Parcelable

data class EWashServerDate(val date: String, val date_str: String, val is_available: Boolean,
        val selected: String, val weekday: String,
        val service_times: List<EWashServerTime>, val selectedTime: EWashServerTime? = null) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EWashServerDate> = object : Parcelable.Creator<EWashServerDate> {
      override fun createFromParcel(source: Parcel): EWashServerDate = EWashServerDate(source)
      override fun newArray(size: Int): Array<EWashServerDate?> = arrayOfNulls(size)
    }
  }

  /**
   * Reads in writeToParcel's order, and is_available comes back true only when the stored int is
   * 1.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      1 == source.readInt(),
      source.readString(),
      source.readString(),
      source.createTypedArrayList(EWashServerTime.CREATOR),
      source.readParcelable<EWashServerTime>(EWashServerTime::class.java.classLoader)
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(date)
    dest.writeString(date_str)
    dest.writeInt((if (is_available) 1 else 0))
    dest.writeString(selected)
    dest.writeString(weekday)
    // The slot list is written untyped and read with EWashServerTime.CREATOR. selectedTime is
    // written with its class name, so it reads back through that class loader and may be null.
    dest.writeTypedList(service_times)
    dest.writeParcelable(selectedTime, 0)
  }
}
