/*
 * Parcelable category record with amount, ids, name, image and mutable total; Gson fills pro_id
 * from the JSON key proId.
 */
package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val amount: Double,
    val categoryId: String,
    val categoryName: String?,
    @SerializedName("proId")
    val pro_id: String?,
    var total: Int,
    val image: String?
) : Parcelable
