/*
 * Filled button that clips its own drawing to a rounded rectangle and throttles clicks. Each
 * constructor calls init, which builds a CornerPaint with a 5dp radius. draw then lets that
 * CornerPaint clip the canvas before the normal button drawing runs, so the background and the
 * text both get rounded corners. Click listeners are wrapped so that a tap within one second of
 * the previous tap is dropped. Making the button unclickable dims it to half opacity.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dortano.haoban.common.util.AndroidUtil

/**
 * 填充按钮
 */
class HBMainButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    class CornerPaint constructor(radius: Int) {
        val roundPaint: Paint = Paint()
        val emptyPaint: Paint = Paint()
        val radius: Int

        fun prepare(canvas: Canvas) {
        }

        /**
         * Traces the outline clockwise, starting on the left edge at y = radius and joining four
         * quarter arcs. Each arc's oval is a 2·radius square in its corner; for example, width
         * 200, height 60 and radius 10 put the top-right oval at (180,0)-(200,20). A radius of 0
         * or less leaves the canvas unclipped.
         */
        fun draw(view: View, canvas: Canvas) {
            val width = view.width
            val height = view.height

            if (radius > 0) {
                val path = Path()
                path.moveTo(0f, radius.toFloat())
                path.arcTo(RectF(0f, 0f, (radius * 2).toFloat(), (radius * 2).toFloat()), -180f, 90f)
                path.lineTo((width - radius).toFloat(), 0f)
                path.arcTo(
                    RectF(
                        (width - radius * 2).toFloat(),
                        0f,
                        width.toFloat(),
                        (radius * 2).toFloat()
                    ), -90f, 90f
                )
                path.lineTo(width.toFloat(), (height - radius).toFloat())
                path.arcTo(
                    RectF(
                        (width - radius * 2).toFloat(),
                        (height - radius * 2).toFloat(),
                        width.toFloat(),
                        height.toFloat()
                    ), 0f, 90f
                )
                path.lineTo(radius.toFloat(), height.toFloat())
                path.arcTo(
                    RectF(
                        0f,
                        (height - radius * 2).toFloat(),
                        (radius * 2).toFloat(),
                        height.toFloat()
                    ), 90f, 90f
                )
                path.close()

                canvas.clipPath(path)
            }

        }

        init {
            roundPaint.setARGB(255, 255, 255, 255)
            roundPaint.isAntiAlias = true
            roundPaint.style = Paint.Style.FILL
            emptyPaint.xfermode = null
            this.radius = radius
        }
    }

    private var paint: CornerPaint? = null

    /**
     * Clipping has to happen before super.draw, or the background would be painted with square
     * corners.
     */
    override fun draw(canvas: Canvas) {
        paint?.draw(this, canvas)
        super.draw(canvas)
    }

    private var lastTime = 0L
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == null) return super.setOnClickListener(null)
        // The wrapper records the time of every tap, including dropped ones, so a steady stream of
        // taps keeps being dropped. Taps at 5000, 5600 and 6400 ms fire only the first; a tap at
        // 7500 ms fires again.
        super.setOnClickListener(OnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastTime > 1000) {
                lastTime = current
                l!!.onClick(it)
            } else {
                lastTime = current
            }
        })
    }

    fun init() {
        paint = CornerPaint(AndroidUtil.convertDpToPixel(context, 5))
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        alpha = if (clickable) 1f else 0.5f
    }
}
