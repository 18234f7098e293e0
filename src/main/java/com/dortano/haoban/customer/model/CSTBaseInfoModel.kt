/*
 * Holds one customer's profile, spending and card data, and derives display strings from the
 * nullable fields, each falling back to "--" when its source is null. Nested Figure and Ext
 * records carry lists of coded entries and name/value pairs alongside the main record.
 */
package com.dortano.haoban.customer.model

import com.dortano.haoban.common.extension.format

data class CSTBaseInfoModel(
        val memberId: String,
        val accumulatPoints: Int?,
        val memberType: Int,
        val clerkId: String,
        val clerkName: String,
        val attentionTime: String?,
        val cardGivingTime: String?,
        val cardNum: String?,
        val gradeId: String,
        val gradeName: String,
        val attentionType: String,
        val attentionChannel: String,
        val costFee: Double?,
        val costTimes: Int?,
        val lastCostTime: String?,
        val avgNumber: Double?,
        val highestCost: Double?,
        val discountRate: Double?,
        val thirdImgUrl: String,
        val memberName: String,
        val memberAge: String,
        val memberBirthday: String,
        val bodyHigh: String,
        val bodyWeight: String,
        val storedValue: Double?,
        val isOperGuideAuth: Int,

        val figureInfo: List<Figure>,
        val extendInfo: List<Ext>
) {
    /**
     * Uses the shared Double.format extension; a null balance shows "--", while 0.0 is still
     * formatted as a number.
     */
    val storedValueStr: String
        get() = storedValue?.format() ?: "--"

    val costFeeStr: String
        get() = costFee?.format() ?: "--"

    /**
     * The count is shown as plain integer text with no number formatting.
     */
    val costTimesStr: String
        get() = costTimes?.toString() ?: "--"

    /**
     * Only 0 selects the first label; every other value, including unexpected codes, gets the
     * second.
     */
    val memberTypeName: String
        get() = if (memberType == 0) {
            "微信会员"
        } else {
            "pos会员"
        }

    // Card number, or "--" when missing, empty or the literal "null"
    val carNum: String
        get() = cardNum?.let {
            if (it.isNotEmpty() && it != "null") {
                // Returns the original field, which is non-null here because the let block only
                // runs when cardNum is non-null.
                cardNum
            } else {
                "--"
            }
        } ?: "--"

    data class Figure(
            val figureCode: String,
            val figureName: String,
            val figureType: String
    )

    /**
     * fieldValue may be null, while fieldName is always present.
     */
    data class Ext(
            val fieldName: String,
            val fieldValue: String?
    )
}
