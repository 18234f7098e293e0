package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 分类下的一类衣物 and its goods.
 */
@Parcelize
data class EWashType(
    @SerializedName("type_name")
    val name: String,
    val clothes: List<EWashGoods>
) : Parcelable
