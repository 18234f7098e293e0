/*
 * Parcelable clerk record, where SerializedName maps JSON keys such as clerkName onto the renamed
 * fields.
 */
package com.dortano.haoban.customer.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * id is the only parameter without a default, so it must always be passed.
 */
@Parcelize
data class ShopGuide(
        @SerializedName("clerkId")
        var id: String?,
        var gicClerkId: String = "",
        @SerializedName("imageUrl")
        var image: String = "",
        @SerializedName("clerkName")
        var name: String = "",
        @SerializedName("memberCount")
        var cstNum: Int = 0,
        var tempNum: Int = 0,
        var isSelected: Boolean = false) : Parcelable
