/*
 * Draws a table of goods SKUs as a custom View, with one column per Standard followed by
 * fixed-width price, sold-count and stock columns, and one row per SkuTotal. bind has to be called
 * first. It stores the rows and standards, then generateLp sizes the columns, sets the height and
 * layoutParams, and requests a redraw. onDraw then draws the grid lines with drawTable before the
 * cell text with drawText, and both place each column at the running sum of widthArray. A Standard
 * marked pivotal is drawn as one merged cell spanning every row, and its value comes from the
 * first row.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.Standard
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal
import org.jetbrains.anko.dimen

class BoxesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : View(context, attrs, defStyleAttr) {
    /**
     * Sizes are computed once at construction and stay fixed. saledSize, stockSize and priceSize
     * are the widths of the three trailing columns that follow all Standard columns.
     */
    private val PADDING = context.dimen(R.dimen.size_35)
    private val saledSize = context.dimen(R.dimen.size_77)
    private val stockSize = context.dimen(R.dimen.size_77)
    private val priceSize = sizeByRatio(100)
    /**
     * Each row takes rowHeight pixels followed by a divider lineWidth pixels thick, and every y
     * position below is built from this pair.
     */
    private val rowHeight = context.dimen(R.dimen.size_45)
    private val lineWidth = context.dimen(R.dimen.size_1)

    /**
     * This paint both draws and measures text (computeBoxWidth), so changing its textSize also
     * changes the column widths.
     */
    private val paint = Paint().also {
        it.textSize = context.dimen(R.dimen.text_t3_14pt).toFloat()
        it.color = Color.parseColor("#222222")
    }

    private val linePaint = Paint().apply {
        color = Color.parseColor("#e8e9ed")
        strokeWidth = lineWidth.toFloat()
    }

    /**
     * Java callers see these setters as setWidth and setHeight. height_2 is written by generateLp
     * and is the height used for pivotal merged cells.
     */
    @set:JvmName("setWidth")
    var width_2: Float = 0f
    @set:JvmName("setHeight")
    var height_2: Float = 0f
    private var goodsList = listOf<SkuTotal>()
    private var standardList = listOf<Standard>()
    /**
     * Holds one width per Standard column position and stays null until generateLp runs. A
     * column's left edge is the sum of the entries before it.
     */
    var widthArray: Array<Float>? = null

    /**
     * The grid is painted first so the text lands on top of the divider lines.
     */
    override fun onDraw(canvas: Canvas?) {
        drawTable(canvas)
        drawText(canvas)
    }

    /**
     * Each cell is centred horizontally as columnLeft + columnWidth / 2 - textWidth / 2. For
     * example, with widths [80, 60], column 1 and text 20 wide: 80 + 30 - 10 = 100.
     */
    private fun drawText(canvas: Canvas?) {
        if (goodsList.isEmpty()) return
        // Each sku list is read by the Standard's position; a row without that entry shows "--".
        standardList.forEachIndexed { index, standard ->
            if (standard.pivotal == true) {
                // pivotal columns show a single value centred over the whole height
                val name = goodsList.first().sku?.getOrNull(index)?.valueName ?: "--"
                val rect = Rect()
                paint.getTextBounds(name, 0, name.length, rect)
                // drawTable draws no left divider for column 0, and its text is additionally
                // shifted left by half a lineWidth.
                if (index != 0) {
                    // Vertically centred on the whole table height rather than on one row,
                    // matching the merged cell drawn by drawTable.
                    canvas?.drawText(name, (widthArray?.take(index)?.sum() ?: 0f) +
                            (widthArray?.get(index) ?: 0f) / 2 - rect
                            .width() / 2, height_2 / 2 + rect.bottom / 2, paint)
                } else {
                    canvas?.drawText(name, (widthArray?.take(index)?.sum() ?: 0f) +
                            (widthArray?.get(index) ?: 0f) / 2 - rect
                            .width() / 2 - lineWidth / 2, height_2 / 2 + rect.bottom / 2, paint)
                }
            } else {
                goodsList.forEachIndexed { rowIndex, skuTotal ->
                    val name = skuTotal.sku?.getOrNull(index)?.valueName ?: "--"
                    val rect = Rect()
                    paint.getTextBounds(name, 0, name.length, rect)
                    // Integer arithmetic. With rowHeight 45, lineWidth 1, rowIndex 2 and
                    // rect.bottom 4, this gives 90 + 22 + 2 + 2 = 116, and rowHeight / 2
                    // truncates.
                    val targetHeight = rowHeight * rowIndex + rowHeight / 2 + lineWidth * rowIndex + rect.bottom / 2
                    canvas?.drawText(name, (widthArray?.take(index)?.sum() ?: 0f) +
                            (widthArray?.get(index) ?: 0f) / 2 - rect
                            .width() / 2, targetHeight.toFloat(), paint)
                }
            }
        }
        // The price column starts right after the last Standard column, at the sum of widthArray,
        // and shows "--" when skuPrice is null.
        goodsList.forEachIndexed { index, skuTotal ->
            val name = skuTotal.skuPrice?.format() ?: "--"
            val rect = Rect()
            paint.getTextBounds(name, 0, name.length, rect)
            val targetHeight = rowHeight * index + rowHeight / 2 + lineWidth * index + rect.bottom / 2
            canvas?.drawText(name, (widthArray?.sum() ?: 0f) +
                    priceSize / 2 - rect.width() / 2, targetHeight.toFloat(), paint)
        }
        // The sold-count column starts after the price column.
        goodsList.forEachIndexed { index, skuTotal ->
            val name = skuTotal.saleNumber?.toString() ?: "--"
            val rect = Rect()
            paint.getTextBounds(name, 0, name.length, rect)
            val targetHeight = rowHeight * index + rowHeight / 2 + lineWidth * index + rect.bottom / 2
            canvas?.drawText(name, (widthArray?.sum() ?: 0f) +
                    priceSize + saledSize / 2 - rect.width() / 2, targetHeight.toFloat(), paint)
        }
        // The stock column starts after the price and sold columns.
        goodsList.forEachIndexed { index, skuTotal ->
            val name = skuTotal.stock?.toString() ?: "--"
            val rect = Rect()
            paint.getTextBounds(name, 0, name.length, rect)
            val targetHeight = rowHeight * index + rowHeight / 2 + lineWidth * index + rect.bottom / 2
            canvas?.drawText(name, (widthArray?.sum() ?: 0f) +
                    priceSize + saledSize + stockSize / 2 - rect.width() / 2, targetHeight.toFloat(), paint)
        }
    }

    fun drawText(text: String, rowIndex: Int, columnIndex: Int, canvas: Canvas?) {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        val targetHeight = rowHeight * rowIndex + rowHeight / 2 + lineWidth * rowIndex + rect.bottom / 2
        canvas?.drawText(text, (widthArray?.take(columnIndex)?.sum() ?: 0f) +
                saledSize + stockSize / 2 - rect.width() / 2, targetHeight.toFloat(), paint)
    }

    /**
     * Lines are filled rectangles lineWidth thick. Every column gets a left divider and a bottom
     * divider, except column 0, which has no left divider.
     */
    private fun drawTable(canvas: Canvas?) {
        if (goodsList.isEmpty()) return
        standardList.forEachIndexed { index, standard ->
            if (standard.pivotal == true) {
                // A pivotal column gets one vertical line over the full height and one bottom line
                // whose width is the column width plus lineWidth.
                val rect1 = Rect().apply {
                    left = widthArray?.take(index)?.sum()?.toInt() ?: 0
                    right = (widthArray?.take(index)?.sum()?.toInt() ?: 0) + lineWidth
                    top = 0
                    bottom = height_2.toInt()
                }
                val rect2 = Rect().apply {
                    left = widthArray?.take(index)?.sum()?.toInt() ?: 0
                    // widthArray must have an entry at every Standard index, since take(index + 1)
                    // and get(index) read that far.
                    right = (widthArray?.take(index + 1)?.sum()?.toInt() ?: 0) + lineWidth
                    top = height_2.toInt() - lineWidth
                    bottom = height_2.toInt()
                }
                if (index != 0) canvas?.drawRect(rect1, linePaint)
                canvas?.drawRect(rect2, linePaint)
            } else {
                // A non-pivotal column gets a separate vertical segment and horizontal divider for
                // each row.
                goodsList.forEachIndexed { rowIndex, _ ->
                    val rect1 = Rect().apply {
                        left = widthArray?.take(index)?.sum()?.toInt() ?: 0
                        right = (widthArray?.take(index)?.sum()?.toInt() ?: 0) + lineWidth
                        top = rowHeight * rowIndex + lineWidth * (rowIndex - 1)
                        bottom = rowHeight * (rowIndex + 1) + lineWidth * (rowIndex + 1)
                    }
                    val rect2 = Rect().apply {
                        left = widthArray?.take(index)?.sum()?.toInt() ?: 0
                        right = (widthArray?.take(index + 1)?.sum()?.toInt() ?: 0) + lineWidth
                        // With rowHeight 45 and lineWidth 1, row 0's divider spans y 44 to 45 and
                        // row 1's spans y 90 to 91.
                        top = rowHeight * (rowIndex + 1) + lineWidth * (rowIndex - 1)
                        bottom = rowHeight * (rowIndex + 1) + lineWidth * rowIndex
                    }

                    if (index != 0) canvas?.drawRect(rect1, linePaint)
                    canvas?.drawRect(rect2, linePaint)
                }
            }
        }
        // Price column: a left divider per row, and a bottom line that is priceSize plus lineWidth
        // wide.
        goodsList.forEachIndexed { index, _ ->
            val rect1 = Rect().apply {
                left = widthArray?.sum()?.toInt() ?: 0
                right = (widthArray?.sum()?.toInt() ?: 0) + lineWidth
                top = rowHeight * index
                bottom = rowHeight * (index + 1) + lineWidth * (index + 1)
            }

            val rect2 = Rect().apply {
                left = widthArray?.sum()?.toInt() ?: 0
                right = (widthArray?.sum()?.toInt() ?: 0) + lineWidth + priceSize
                top = rowHeight * (index + 1) + lineWidth * (index - 1)
                bottom = rowHeight * (index + 1) + lineWidth * index
            }

            canvas?.drawRect(rect1, linePaint)
            canvas?.drawRect(rect2, linePaint)
        }

        // Sold column: the same pattern, offset by priceSize.
        goodsList.forEachIndexed { index, _ ->
            val rect1 = Rect().apply {
                left = (widthArray?.sum()?.toInt() ?: 0) + priceSize
                right = (widthArray?.sum()?.toInt() ?: 0) + lineWidth + priceSize
                top = rowHeight * index
                bottom = rowHeight * (index + 1) + lineWidth * (index + 1)
            }

            val rect2 = Rect().apply {
                left = (widthArray?.sum()?.toInt() ?: 0) + priceSize
                right = (widthArray?.sum()?.toInt() ?: 0) + lineWidth + priceSize + saledSize
                top = rowHeight * (index + 1) + lineWidth * (index - 1)
                bottom = rowHeight * (index + 1) + lineWidth * index
            }

            canvas?.drawRect(rect1, linePaint)
            canvas?.drawRect(rect2, linePaint)
        }

        // Stock column: the same pattern, offset by priceSize plus saledSize.
        goodsList.forEachIndexed { index, _ ->
            val rect1 = Rect().apply {
                left = (widthArray?.sum()?.toInt() ?: 0) + priceSize + saledSize
                right = (widthArray?.sum()?.toInt() ?: 0) + lineWidth + priceSize + saledSize
                top = rowHeight * index
                bottom = rowHeight * (index + 1) + lineWidth * (index + 1)
            }

            val rect2 = Rect().apply {
                left = (widthArray?.sum()?.toInt() ?: 0) + priceSize + saledSize
                right = (widthArray?.sum()?.toInt() ?: 0) + lineWidth + priceSize +
                        saledSize + saledSize
                top = rowHeight * (index + 1) + lineWidth * (index - 1)
                bottom = rowHeight * (index + 1) + lineWidth * index
            }

            canvas?.drawRect(rect1, linePaint)
            canvas?.drawRect(rect2, linePaint)
        }
    }

    /**
     * list is the rows drawn here, while originList only drives column widths. Both lists are
     * stored before invalidate so the redraw sees the new data.
     */
    fun bind(list: List<SkuTotal>, originList: List<SkuTotal>, standard: List<Standard>) {
        standardList = standard
        goodsList = list
        generateLp(list, originList)
        invalidate()
    }

    fun generateLp(partList: List<SkuTotal>, fullList: List<SkuTotal>) {
        // Rows plus the dividers between them. Three rows with rowHeight 45 and lineWidth 1 give
        // 135 + 2 = 137. An empty list gives -1, which is coerced to 0.
        height_2 = (partList.size * rowHeight + (partList.size - 1) * lineWidth).coerceAtLeast(0).toFloat()
        // each column is as wide as its widest cell over the full list
        val boxWidths = fullList.map { it.sku }
                .map { it?.map { sku -> computeBoxWidth(sku.valueName ?: "--") } }
        // The column count comes from the longest row. A shorter or null sku list counts as
        // width 0.
        val columnCount = boxWidths.maxOfOrNull { it?.size ?: 0 } ?: 0
        // Each column's width is the maximum over all rows of the full list, so views bound to
        // different parts of the same full list get identical column widths.
        widthArray = Array(columnCount) { index ->
            boxWidths.map { it?.getOrNull(index) ?: 0f }.maxOrNull() ?: 0f
        }
        // Adds one lineWidth per Standard column plus the three fixed columns. For example, widths
        // [80, 60] with lineWidth 1 give 140 + 2 + saledSize + stockSize + priceSize.
        val width = (widthArray?.sum() ?: 0f) +
                ((widthArray?.size
                        ?: 1) * lineWidth) + saledSize + stockSize + priceSize
        // Replaces layoutParams with a new plain ViewGroup.LayoutParams of the computed pixel
        // size, so parent-specific fields set earlier are not carried over.
        layoutParams = ViewGroup.LayoutParams(width.toInt(), height_2.toInt())
    }

    /**
     * Measured text width plus PADDING on both sides. A label measuring 60 with PADDING 10 needs a
     * box 80 wide.
     */
    private fun computeBoxWidth(text: String) = paint.measureText(text) + PADDING * 2
}
