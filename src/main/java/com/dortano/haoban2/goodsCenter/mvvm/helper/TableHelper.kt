/*
 * Sizes table columns by measuring text with one shared text paint. generateWidthArray turns each
 * row's skus into padded box widths and keeps the widest box found at each column index across all
 * rows.
 */
package com.dortano.haoban2.goodsCenter.mvvm.helper

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal

import org.jetbrains.anko.dimen

class TableHelper(val context: Context) {
    private val paint = Paint().apply {
        textSize = context.dimen(R.dimen.text_t3_14pt).toFloat()
        color = Color.parseColor("#222222")
    }

    private val linePaint = Paint().apply {
        color = Color.parseColor("#e8e9ed")
        strokeWidth = context.dimen(R.dimen.size_1).toFloat()
    }
    private val rowHeight = context.dimen(R.dimen.size_45)

    private val lineWidth = context.dimen(R.dimen.size_1)

    private val PADDING = context.dimen(R.dimen.size_35)

    /**
     * Measures with the paint passed in, not the class's text paint, and adds no padding.
     */
    fun caculateItemWidth(text: String, paint: Paint) =
            paint.measureText(text)


    /**
     * For each column, the widest box width over all rows (0 when a row has no skus).
     */
    fun generateWidthArray(fullList: List<SkuTotal>): Array<Float> {
        val skuWidthArray = fullList.map {
            it.sku
        }.map {
            // A null value name is measured as "--" so the box still has a width, while a null sku
            // list stays a null row.
            it?.map { computeBoxWidth(it.valueName ?: "--") }
        }.let {
            val columnCount = it.maxOfOrNull { row -> row?.size ?: 0 } ?: 0
            // The column count comes from the longest row, and an empty list yields an empty
            // array.
            val floatArray = Array<Float>(columnCount) {
                idx ->
                it.map {
                    // A row shorter than the column index adds 0f; e.g. rows of 2 and 3 boxes give
                    // column 2 the width of the longer row alone.
                    it?.getOrNull(idx) ?: 0f
                }.maxOrNull() ?: 0f
            }
            floatArray
        }

        return skuWidthArray
    }

    /**
     * Box width is the text width plus PADDING on each side.
     */
    private fun computeBoxWidth(text: String) = paint.measureText(text) + PADDING * 2


}
