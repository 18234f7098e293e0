/*
 * Keeps the raw logistics JSON as a string and parses it into EWashLogistics entries only when
 * asked. Only that string crosses a Parcel, so the list is rebuilt after unparceling.
 */
package com.dortano.haoban.app.ewash.model

import android.os.Parcel
import android.os.Parcelable
import com.dortano.haoban.common.gson.gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.ArrayList

data class EWashLogisticsWrap(val logisticsInfo: String?) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    /**
     * Parses on every call and keeps no result, so callers should hold the returned list rather
     * than call this repeatedly.
     */
    fun getLogistics(): List<EWashLogistics>? {
        try {
            // Gson reads the "delivery_status_list" field, which holds JSON text, as an ArrayList
            // of EWashLogistics. getParameterized supplies that element type at runtime, because a
            // plain List type loses it.
            return gson.fromJson<List<EWashLogistics>>(
                JSONObject(logisticsInfo).optString("delivery_status_list"),
                TypeToken.getParameterized(
                    ArrayList::class.java,
                    EWashLogistics::class.java
                ).type
            )
        } catch (e: Exception) {
            // Any failure in either parse step gives null instead of throwing.
            return null
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the single string that the Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(logisticsInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EWashLogisticsWrap> = object : Parcelable.Creator<EWashLogisticsWrap> {
            override fun createFromParcel(source: Parcel): EWashLogisticsWrap = EWashLogisticsWrap(source)
            override fun newArray(size: Int): Array<EWashLogisticsWrap?> = arrayOfNulls(size)
        }
    }
}
