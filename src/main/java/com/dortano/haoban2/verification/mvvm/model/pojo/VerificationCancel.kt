/*
 * Holds one write-off record, with its order, payment, consignee, clerk and unverified-product
 * details, as a parcelable data class, and turns its payment fields into display text through
 * string resources.
 */
package com.dortano.haoban2.verification.mvvm.model.pojo

import android.os.Parcelable
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.format
import com.dortano.haoban2.verification.R
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled in later.
 */
@Parcelize
data class VerificationCancel(
    var enterpriseId: String? = null,
    var recordId: String? = null,
    var status: Int? = null,
    var orderNo: String? = null,
    var origin: Origin? = null,
    var integralMallProExchangeId: String? = null,
    // 全部花费积分
    var allCostIntegral: Int? = null,
    // 实付金额
    var payCost: Float? = null,
    // 实付单号
    var payNumber: String? = null,
    // 支付时间
    var payTime: String? = null,
    var finishTime: String? = null,
    var consignee: String? = null,
    var consigneePhone: String? = null,
    var address: String? = null,
    var point: String? = null,
    // 生成核销码时间
    var takeTime: String? = null,
    // 核销码
    var writeOffCode: String? = null,
    // 核销店员code
    var exchangeClerkCode: String? = null,
    // 核销店员name
    var exchangeClerkName: String? = null,
    // 提货码
    var fetchCode: String? = null,
    // 核销时间
    var createTime: Long? = null,
    // 未核销的商品列表
    var products: List<Product>? = null
) : Parcelable {
    /**
     * Only a status of exactly 1 counts as canceled; null or any other value gives false.
     */
    fun verificationCanceled() = status == 1

    fun getPayText(): String {
        // The paid amount is formatted with the two-decimal pattern "0.00" before it goes into
        // either format.
        val money = payCost.format("0.00")

        return when {
            // A WeChat origin shows only the money; every other origin, null included, shows
            // points and money, with missing points shown as 0.
            origin?.isWechat() == true -> HBApp.getString(
                R.string.pay_cost_format1,
                money
            )
            origin?.isIntegral() == true -> HBApp.getString(
                R.string.pay_cost_format2,
                allCostIntegral ?: 0, money
            )
            else -> HBApp.getString(
                R.string.pay_cost_format2,
                allCostIntegral ?: 0, money
            )
        }
    }
}
