package com.dortano.haoban2.guanyuntai.mvvm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

/** Which side of the bubble the arrow points out of. */
enum class ArrowDirection { LEFT, RIGHT, TOP, BOTTOM }

/**
 * A frame drawn as a rounded bubble with an arrow on one side (the sale-structure popup). On the
 * top or bottom the arrow sits at the end, one corner radius in (the popup lines it up with its
 * anchor that way); on the left or right, one corner radius from the top. Children are padded clear
 * of it.
 */
class BubbleLayout(context: Context) : FrameLayout(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    var arrowWidth = 0f
        set(value) { field = value; update() }
    var arrowHeight = 0f
        set(value) { field = value; update() }
    var cornersRadius = 0f
        set(value) { field = value; update() }
    var bubbleColor = Color.WHITE
        set(value) { field = value; update() }
    var arrowDirection = ArrowDirection.TOP
        set(value) { field = value; update() }

    init {
        setWillNotDraw(false)
    }

    private fun update() {
        val h = arrowHeight.toInt()
        setPadding(
            if (arrowDirection == ArrowDirection.LEFT) h else 0,
            if (arrowDirection == ArrowDirection.TOP) h else 0,
            if (arrowDirection == ArrowDirection.RIGHT) h else 0,
            if (arrowDirection == ArrowDirection.BOTTOM) h else 0
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val body = RectF(
            if (arrowDirection == ArrowDirection.LEFT) arrowHeight else 0f,
            if (arrowDirection == ArrowDirection.TOP) arrowHeight else 0f,
            if (arrowDirection == ArrowDirection.RIGHT) w - arrowHeight else w,
            if (arrowDirection == ArrowDirection.BOTTOM) h - arrowHeight else h
        )
        path.reset()
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW)
        val start = cornersRadius
        val end = w - cornersRadius - arrowWidth
        when (arrowDirection) {
            ArrowDirection.TOP -> {
                path.moveTo(end, body.top); path.lineTo(end + arrowWidth / 2, 0f); path.lineTo(end + arrowWidth, body.top)
            }
            ArrowDirection.BOTTOM -> {
                path.moveTo(end, body.bottom); path.lineTo(end + arrowWidth / 2, h); path.lineTo(end + arrowWidth, body.bottom)
            }
            ArrowDirection.LEFT -> {
                path.moveTo(body.left, start); path.lineTo(0f, start + arrowWidth / 2); path.lineTo(body.left, start + arrowWidth)
            }
            ArrowDirection.RIGHT -> {
                path.moveTo(body.right, start); path.lineTo(w, start + arrowWidth / 2); path.lineTo(body.right, start + arrowWidth)
            }
        }
        path.close()
        paint.color = bubbleColor
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
