/*
 * Holds the goods-center response fields as nullable properties, grouped by the screen section
 * that reads them, and turns its list fields into MPAndroidChart bar data sets. The two trend
 * methods map saleTotal to one entry per item, using the list position as the x index. The two age
 * methods do the same for the store and country age lists, but first sum their sales numbers and
 * pass that total to each entry. Each method builds a new data set on every call from the current
 * property values, so callers can invoke them in any order once the properties are filled.
 */
package com.dortano.haoban2.goodsCenter.mvvm.model.response

import android.graphics.Color
import com.dortano.haoban.common.chart.valueFormatter.IntAxisValueFormatter
import com.dortano.haoban2.goodsCenter.mvvm.entity.Standard
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.model.GradientColor

data class GoodsDataResponse(
    // ======================================= header view model =======================================

    var stock: String?,

    // sku total / sp total
    var skuRate: String?,
    var salesNumber: String?,
    var salesNumberRank: String?,
    var salesAmount: String?,
    var payAmount: String?,
    var salesAmountRank: String?,
    var averageDiscount: String?,
    var averageDiscountRank: String?,
    var actualAcaverageDiscount: String?,
    var actualAcaverageDiscountRank: String?,

    // ======================================= trend view model =======================================

    var saleTotal: List<SaleTotal>?,


    // ======================================= age rate view model =======================================

    var storeSaleAgeTotal: List<SaleAge>?,
    var countrySaleAgeTotal: List<SaleAge>?,

    // ===================================== best seller view model ===================================
    /**
     * 畅销款式
     */
    var skuTotal: List<SkuTotal>?,

    // ======================================= rank view model =======================================


    var standard: List<Standard>?
) {

    // ======================================= trend view data =======================================

    /**
     * 通过[saleTotal]生成销售金额趋势图
     */
    fun saleAmountTrendLineData(): BarDataSet? {
        // A null saleTotal gives an empty data set rather than null, and the empty label leaves
        // the series without a name.
        val lineDataSet = BarDataSet(
            saleTotal?.mapIndexed { index, saleTotal ->
                saleTotal.toAmountLineData(index)
            } ?: listOf(),
            ""
        ).apply {
            isHighlightEnabled = false
            // The start and end colors are the same, so the gradient draws as one solid fill.
            gradientColors = listOf(
                GradientColor(Color.parseColor("#CC448CFA"), Color.parseColor("#CC448CFA"))
            )
            // Amount values are shown with one decimal digit.
            valueFormatter = DefaultValueFormatter(1)
        }

        return lineDataSet
    }

    /**
     * 通过[saleTotal]生成销售数量趋势图
     */
    fun saleNumberTrendLineData(): BarDataSet? {
        val lineDataSet = BarDataSet(
            saleTotal?.mapIndexed { index, saleTotal ->
                saleTotal.toNumberLineData(index)
            } ?: listOf(),
            ""
        ).apply {
            isHighlightEnabled = false
            formLineWidth = 1f
            color = Color.parseColor("#448cfa")
            gradientColors = listOf(
                GradientColor(Color.parseColor("#CC448CFA"), Color.parseColor("#CC448CFA"))
            )
            // Counts use the integer formatter instead of the one-decimal formatter used for
            // amounts.
            valueFormatter = IntAxisValueFormatter()
        }

        return lineDataSet
    }

    /**
     * 生成门店年龄
     */
    fun storeAgeOverview(): BarDataSet? {
        // A null salesNumber counts as 0, while a non-numeric string throws NumberFormatException.
        // For numbers "30" and "70" the sum is 100f, for an empty list it is 0f, and for a null
        // list the sum stays null.
        val sum = storeSaleAgeTotal?.sumByDouble {
            it.salesNumber?.toDouble() ?: 0.0
        }?.toFloat()
        return BarDataSet(
            storeSaleAgeTotal?.mapIndexed { index, saleAge ->
                saleAge.toLineData(index, sum)
            } ?: listOf(),
            ""
        ).apply {
            color = Color.parseColor("#448cfa")
            // PercentFormatter adds a percent sign to each bar value.
            valueFormatter = PercentFormatter()
            gradientColors = listOf(
                GradientColor(Color.parseColor("#CC448CFA"), Color.parseColor("#CC448CFA"))
            )
            isHighlightEnabled = false
        }
    }

    /**
     * 全国门店年龄
     */
    fun countryAgeOverview(): BarDataSet? {
        // This is the same totalling as storeAgeOverview, applied to the country list so that each
        // chart is built from its own total.
        val sum = countrySaleAgeTotal?.sumByDouble {
            it.salesNumber?.toDouble() ?: 0.0
        }?.toFloat()
        return BarDataSet(
            countrySaleAgeTotal?.mapIndexed { index, saleAge ->
                saleAge.toLineData(index, sum)
            } ?: listOf(),
            ""
        ).apply {
            color = Color.parseColor("#448cfa")
            valueFormatter = PercentFormatter()
            gradientColors = listOf(
                GradientColor(Color.parseColor("#CC448CFA"), Color.parseColor("#CC448CFA"))
            )
            isHighlightEnabled = false
            isHighlightEnabled = false
        }
    }
}
