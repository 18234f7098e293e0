/*
 * Describes one time slot: its availability, its label and a mutable selection flag, flattened to
 * a Parcel as an int, a string and an int.
 */
package com.dortano.haoban.app.ewash.model

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelected is a var so selection can be toggled in place; as a constructor property it also
 * counts in equals and hashCode.
 */
data class EWashServerTime(val is_available: Boolean, val text: String, var isSelected: Boolean = false) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EWashServerTime> = object : Parcelable.Creator<EWashServerTime> {
      override fun createFromParcel(source: Parcel): EWashServerTime = EWashServerTime(source)
      override fun newArray(size: Int): Array<EWashServerTime?> = arrayOfNulls(size)
    }
  }

  /**
   * Mirrors writeToParcel's order, and each boolean reads back true only when its stored int
   * equals 1.
   */
  constructor(source: Parcel) : this(
      1 == source.readInt(),
      source.readString(),
      1 == source.readInt()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt((if (is_available) 1 else 0))
    dest.writeString(text)
    dest.writeInt((if (isSelected) 1 else 0))
  }
}
