/*
 * Draws grid borders over the children of a three-column RecyclerView and colors the borders of
 * selected cells blue. The first pass takes each visible child's decorated bounds, shifted by its
 * translationY, and draws its left and top edges. It adds a right edge in the last column or on
 * the last child. The second pass draws bottom edges under the last children, at most three. A
 * shared edge turns blue when either cell beside it is selected. The neighbor is found at child
 * index i-1 for the same row or i-3 for the row above, and the column is i % 3 of the child index.
 */
package com.dortano.haoban.app.ewash.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.arms.modules.HBApp
import kotlin.math.roundToInt

class TableDivider : RecyclerView.ItemDecoration() {

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * The stroke is one dp in pixels. Density 3 gives a 3px line and a half width of 1.5.
   */
  private val strokeWidth = HBApp.resources.displayMetrics.density
  private val halfStrokeWidth = HBApp.resources.displayMetrics.density / 2


  init {
    paint.color = 0xFFDCEDF6.toInt()
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    selectedPaint.color = 0xFF448CFA.toInt()
    selectedPaint.style = Paint.Style.STROKE
    selectedPaint.strokeWidth = strokeWidth
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    canvas.save()

    val count = parent.childCount

    val bounds = Rect()
    var lineUsePaint: Paint

    for (i in 0 until count) {
      val child = parent.getChildAt(i)

      parent.getDecoratedBoundsWithMargins(child, bounds)
      // The offset makes the lines follow children that are moved by translation. It is rounded
      // because Rect holds ints.
      bounds.offset(0, child.translationY.roundToInt())

      lineUsePaint = if (child.isSelected) selectedPaint else paint

      // 格子左竖线
      val nL = i - 1
      val leftSelect = if (nL >= 0) {
        parent.getChildAt(nL).isSelected
      } else {
        false
      }
      // The i % 3 check skips the first column, where i-1 is the last cell of the previous row.
      // For example, at i=3 the selection of cell 2 must not color cell 3's left edge.
      val leftLinePaint = if (child.isSelected || (i % 3 != 0 && leftSelect)) {
        selectedPaint
      } else {
        paint
      }
      canvas.drawLine(
          bounds.left.toFloat(), bounds.top.toFloat(),
          bounds.left.toFloat(), bounds.bottom.toFloat(),
          leftLinePaint
      )

      // 格子上横线
      val nT = i - 3
      // The cell directly above is three children back, so the first row, with i below 3, has no
      // neighbor above.
      val topSelect = if (nT >= 0) {
        parent.getChildAt(nT).isSelected
      } else {
        false
      }
      val topLinePaint = if (child.isSelected || topSelect) {
        selectedPaint
      } else {
        paint
      }
      // Shifting the line by half the stroke keeps the stroke between top and top+strokeWidth.
      // With density 2, the line sits at top+1.
      canvas.drawLine(
          bounds.left.toFloat(), bounds.top + halfStrokeWidth,
          bounds.right.toFloat(), bounds.top + halfStrokeWidth,
          topLinePaint
      )

      // 每行最右或最后一个格子补右竖线
      if ((i + 1) % 3 == 0 || i == count -1) {
        // Only the cell's own selection picks this paint. Inner right edges are drawn as the next
        // cell's left edge, which already covers both neighbors.
        canvas.drawLine(
            bounds.right.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat(),
            lineUsePaint
        )
      }
    }

    // 补最下面的横线
    val upperCount = if (count > 3) 3 else count
    for (i in 0 until upperCount) {
      val child = parent.getChildAt(count - i - 1)

      parent.getDecoratedBoundsWithMargins(child, bounds)
      bounds.offset(0, child.translationY.roundToInt())

      lineUsePaint = if (child.isSelected) selectedPaint else paint
      canvas.drawLine(
          bounds.left.toFloat(), bounds.bottom+ halfStrokeWidth,
          bounds.right.toFloat(), bounds.bottom + halfStrokeWidth,
          lineUsePaint
      )
    }

    canvas.restore()
  }
}
