/*
 * Draws a 1dp divider in the shared divider colour under each RecyclerView row except the last,
 * inset by the given start and end margins. getItemOffsets reserves the line's height below each
 * row, and onDraw hands each child except the last to drawNextDivider.
 */
package com.dortano.haoban.common.widget.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.util.AndroidUtil

class LineDecoration(val marginStart: Int = 0, val marginEnd: Int = 0) : RecyclerView.ItemDecoration() {

    private val DEFAULT_DIVIDER_HEIGHT = AndroidUtil.convertDpToPixel(getHBApp(), 1)
    private val DEFAULT_DIVIDER_COLOR = ResourcesCompat.getColor(getHBApp().resources, R.color.divider_color, null)
    private var paint: Paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, DEFAULT_DIVIDER_HEIGHT)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The colour is reapplied on every draw pass to the single Paint created with the
        // decoration.
        paint.color = DEFAULT_DIVIDER_COLOR

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            drawNextDivider(c, child)
        }
    }

    fun drawNextDivider(canvas: Canvas, parent: View) {
        // With left 0, width 1080, marginStart 48 and marginEnd 0, the line spans x from 48 to
        // 1080.
        val start = parent.left + marginStart
        val end = parent.width - marginEnd
        val top = parent.bottom - DEFAULT_DIVIDER_HEIGHT * 0.5f
        val bottom = parent.bottom + DEFAULT_DIVIDER_HEIGHT * 0.5f
        canvas.drawRect(start.toFloat(), top, end.toFloat(), bottom, paint)
    }
}
