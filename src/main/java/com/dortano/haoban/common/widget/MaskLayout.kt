/*
 * Frame layout that dims everything except one rectangular hole and reports taps relative to that
 * hole. Once setAlphaRect is called, drawing adds the mask over the children. Touch handling then
 * swallows events and tells the callback whether the finger lifted inside the rectangle.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class MaskLayout constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Alpha 0x66 gives roughly 40% black.
        color = Color.parseColor("#66000000")
    }
    private var mAlphaRect: Rect? = null
    private var cb: ((Boolean) -> Unit)? = null

    fun setAlphaRect(bound: Rect) {
        mAlphaRect = bound
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first so the mask lies over them.
        super.dispatchDraw(canvas)
        mAlphaRect?.let { drawMask(canvas, mPaint, it) }
    }

    /**
     * Four rects cover the areas above, left of, right of and below the hole, so the hole itself
     * stays undrawn.
     */
    private fun drawMask(canvas: Canvas, paint: Paint, rect: Rect) {
        val width = canvas.width
        val height = canvas.height
        paint.style = Paint.Style.FILL
        //上
        canvas.drawRect(0f, 0f, width.toFloat(), rect.top.toFloat(), paint)

        //左
        canvas.drawRect(0f, rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat(), paint)

        //右
        canvas.drawRect(rect.right.toFloat(), rect.top.toFloat(), width.toFloat(), rect.bottom.toFloat(), paint)

        //下
        canvas.drawRect(0f, rect.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mAlphaRect?.let {
            if (event.action == MotionEvent.ACTION_UP) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                cb?.invoke(it.contains(x, y))
            }
            // Consuming each event that reaches here while a hole is set is what lets ACTION_UP
            // arrive; before setAlphaRect is called, default handling applies.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setHotSpotClickCallback(cb: (Boolean) -> Unit) {
        this.cb = cb
    }
}
