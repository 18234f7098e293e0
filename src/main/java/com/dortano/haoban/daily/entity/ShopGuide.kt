/*
 * Shop guide parsed from JSON by Gson, Parcelable, with a local selection flag.
 */
package com.dortano.haoban.daily.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON keys clerkId, imageUrl, clerkName and memberCount fill id, image, name and cstNum;
 * unannotated tempNum and isSelected match by name.
 */
@Parcelize
data class ShopGuide(
        @SerializedName("gicClerkId")
        var gicClerkId: String,
        @SerializedName("clerkId")
        var id: String,
        @SerializedName("imageUrl")
        var image: String = "",
        @SerializedName("clerkName")
        var name: String = "",
        @SerializedName("memberCount")
        var cstNum: Int = 0, //维护客户
        var tempNum:Int = 0,//临时人数
        var isSelected:Boolean = false): Parcelable
