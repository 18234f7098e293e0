/*
 * Parcelable coupon parsed from JSON, with the key cardDenomination filling cardValue; its helpers
 * turn numeric codes into display text.
 */
package com.dortano.haoban.message.mvvm.model.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponModel(
    val coupCardId: String,
    val cardName: String,
    val cardDateString: String,
    val channelType: Int,
    @SerializedName("cardDenomination")
    val cardValue: Double?,
    val cardType: Int,
    val useCondition: String,
    val canSendFlag: Boolean
): Parcelable {
    /**
     * Card type 0 shows the yuan sign, 1 shows the discount character, and any other type shows
     * nothing.
     */
    fun getCardTypeDesc() =
        when(cardType){
            0->"￥"
            1->"折"
            else->""
        }
    /**
     * Channels 1 and 2 get store-only or mall-only text; any other code reads as general use.
     */
    fun getLimitDesc() =
        when(channelType){
            1->"线下门店使用"
            2->"微商城使用"
            else->"通用卡券"
        }

}
