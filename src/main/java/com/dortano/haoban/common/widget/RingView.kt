/*
 * Draws a stroked circle centred in the view, sized by the smaller side and inset by half the
 * stroke so the whole line stays inside the bounds.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * [strokeWidth] 描边宽度
 */

class RingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        val ATTRS = intArrayOf(
                android.R.attr.width,
                android.R.attr.strokeColor
        )
    }

    var strokeWidth: Int = 0

    var strokeColor: Int = Color.BLACK
        set(value) {
            field = value
            mPaint.color = value
            invalidate()
        }

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The strokeColor assignment runs its setter, which uses mPaint, so mPaint must be declared
     * before this block.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, ATTRS)
        strokeWidth = array.getDimensionPixelSize(0, 0)
        strokeColor = array.getColor(1, Color.BLACK)
        array.recycle()

        with(mPaint) {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RingView.strokeWidth.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // For a 100 by 60 view with a 4 px stroke, radius is 30, and the circle is drawn at 28 so
        // the 4 px line spans 26 to 30.
        val radius = Math.min(width, height) / 2
        canvas.drawCircle(width.toFloat() * 0.5f, height.toFloat() * 0.5f, radius - strokeWidth * 0.5f, mPaint)
    }
}
