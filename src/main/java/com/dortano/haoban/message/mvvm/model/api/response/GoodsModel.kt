/*
 * Holds one product parsed from JSON; Gson maps the goodImg, goodName, goodId and goodPrice keys
 * onto differently named fields.
 */
package com.dortano.haoban.message.mvvm.model.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so a product can be passed through Intent extras.
 */
@Parcelize
data class GoodsModel(
    var isSelected: Boolean = false,
    @SerializedName("goodImg") val image: String,
    @SerializedName(value = "goodName") val desc: String,
    @SerializedName(value = "goodId") val id: String,
    @SerializedName(value = "goodPrice") val price: Double,
    val integral: Int?
) : Parcelable
