package com.dortano.haoban.common.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A background of [backgroundColor] with [text] written over it in [textColor], slanted and
 * repeated across the whole bounds.
 */
class WaterMarkDrawable(
    val text: String,
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = 36f
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.save()
        canvas.clipRect(b)
        canvas.drawColor(backgroundColor)
        if (text.isEmpty()) {
            canvas.restore()
            return
        }
        val stepX = paint.measureText(text) + 80f
        val stepY = paint.textSize * 4
        canvas.rotate(-20f, b.exactCenterX(), b.exactCenterY())
        // Covers the rotated area: the diagonal fits within width + height either way.
        val extent = (b.width() + b.height()).toFloat()
        var y = b.exactCenterY() - extent
        var row = 0
        while (y < b.exactCenterY() + extent) {
            var x = b.exactCenterX() - extent + (row % 2) * stepX / 2
            while (x < b.exactCenterX() + extent) {
                canvas.drawText(text, x, y, paint)
                x += stepX
            }
            y += stepY
            row++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
