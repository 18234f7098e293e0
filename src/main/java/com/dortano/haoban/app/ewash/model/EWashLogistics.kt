/*
 * Holds one logistics status entry, a description taken from the JSON key "text" plus a time
 * string, and lets it pass between Android components as a Parcel.
 */
package com.dortano.haoban.app.ewash.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EWashLogistics(
    @SerializedName("text") val desc: String,
    val time: String
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, desc then time, so the two
     * methods must change together.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(desc)
        writeString(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EWashLogistics> = object : Parcelable.Creator<EWashLogistics> {
            override fun createFromParcel(source: Parcel): EWashLogistics = EWashLogistics(source)
            // Only sizes the array; every slot starts null.
            override fun newArray(size: Int): Array<EWashLogistics?> = arrayOfNulls(size)
        }
    }
}
