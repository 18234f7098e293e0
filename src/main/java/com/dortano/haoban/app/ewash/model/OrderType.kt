package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 洗护服务类型: a category chosen for an order (its id and name).
 */
@Parcelize
data class OrderType(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("category_name")
    val name: String
) : Parcelable
