/*
 * Turns one day's sales amount and count into chart bar entries at a given x position, with
 * missing values becoming zero.
 */
package com.dortano.haoban2.goodsCenter.mvvm.model.response

import com.dortano.haoban.common.extension.toDate
import com.github.mikephil.charting.data.BarEntry

// 每天销售数量金额
data class SaleTotal(
    var dates: Long?, // 时间
    var salesAmount: Float?, // 销售金额
    var salesNumber: Int?// 销售数量
) {

    fun date() = dates.toDate("MM-dd")

    fun toAmountLineData(position: Int) = BarEntry(position.toFloat(), salesAmount ?: 0f)

    /**
     * The count becomes a Float because a BarEntry takes float y values.
     */
    fun toNumberLineData(position: Int) = BarEntry(position.toFloat(), salesNumber?.toFloat() ?: 0f)
}
