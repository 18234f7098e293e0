package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @Description:
 * 优惠券对象
 */
@Parcelize
data class Coupon(
    @SerializedName("coupCardId")
    val couponId: String,
    @SerializedName("cardName")
    val name: String
) : Parcelable
