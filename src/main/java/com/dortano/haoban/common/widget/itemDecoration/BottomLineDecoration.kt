package com.dortano.haoban.common.widget.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A 1dp line of the divider colour under every row, the last one included, inset by [marginStart]
 * and [marginEnd] (px).
 */
class BottomLineDecoration(
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0,
    private val color: Int = 0xFFEBEEF5.toInt()
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = this@BottomLineDecoration.color }

    private fun height(view: View) = Math.max(1, Math.round(view.resources.displayMetrics.density))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height(view))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            c.drawRect((child.left + marginStart).toFloat(), top,
                    (child.right - marginEnd).toFloat(), top + height(child), paint)
        }
    }
}
