/*
 * Holds the server's answer to an update check and lets it pass between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together.
 */
package com.dortano.haoban.app.update.repository

import android.os.Parcel
import android.os.Parcelable

data class UpdateInfo(val content: String,
                      val forcedUpdating: Int,    // 是否强制更新 1 强制更新 0 可以不更新
                      val title: String,
                      val url: String,
                      val version: String,
                      val md5: String) : Parcelable {

    /**
     * The !! makes a null string in the parcel throw a NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    fun isForce(): Boolean = forcedUpdating == 1

    /**
     * Only 1 is forced, but any positive value counts as an update, so 2 means an optional update
     * and 0 means none.
     */
    fun hasUpdate() = forcedUpdating > 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        writeInt(forcedUpdating)
        writeString(title)
        writeString(url)
        writeString(version)
        writeString(md5)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfo> = object : Parcelable.Creator<UpdateInfo> {
            override fun createFromParcel(source: Parcel): UpdateInfo = UpdateInfo(source)
            override fun newArray(size: Int): Array<UpdateInfo?> = arrayOfNulls(size)
        }
    }
}
