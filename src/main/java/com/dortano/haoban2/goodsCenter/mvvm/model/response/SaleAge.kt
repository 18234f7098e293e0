package com.dortano.haoban2.goodsCenter.mvvm.model.response

import com.github.mikephil.charting.data.BarEntry

// 按年龄段的销售数据
data class SaleAge(
    var ageGroup: String?, // 年龄段
    var salesNumber: Int?, // 销售数量
    var salesAmount: Float?// 销售金额
) {
    // 销售数量占 count 的百分比
    fun toLineData(position: Int, count: Float?) =
        BarEntry(position.toFloat(), (salesNumber ?: 0) / (count?.takeIf { it != 0f } ?: Float.MAX_VALUE) *100)
}
