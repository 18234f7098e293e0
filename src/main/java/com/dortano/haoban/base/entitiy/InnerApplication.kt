/*
 * Holds one application entry parsed by Gson: the JSON keys appId, appName and appIcon fill id,
 * name and logo.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InnerApplication(val appCode: String,
                       @SerializedName("appId")
                       var id: String? = null,
                       @SerializedName("appName")
                       var name: String? = null,
                       @SerializedName("appIcon")
                       var logo: String? = null,
                       var appDesc: String? = null) : Parcelable
