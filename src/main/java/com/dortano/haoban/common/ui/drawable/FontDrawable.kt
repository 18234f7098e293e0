/*
 * Builder turns dp into pixels with the screen density and passes them to the private constructor.
 * That pixel size becomes both intrinsic dimensions and the paint's starting text size. On every
 * draw, draw resets the text size, measures the glyph's own box and moves the baseline so that box
 * lands on the centre. Alpha and colour filter changes go to the shared paint and ask for a
 * redraw.
 */
package com.dortano.haoban.common.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * One glyph of the icon font drawn as a drawable, centred in its bounds.
 * Built with `FontDrawable.Builder(ctx, glyph).setSizeDp(24).setColor_2(color).build()`.
 */
class FontDrawable private constructor(
    val glyph: Char,
    private val sizePx: Int,
    @ColorInt val color: Int,
    context: Context
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = IconFont.get(context)
        this.color = this@FontDrawable.color
        textAlign = Paint.Align.CENTER
        textSize = sizePx.toFloat()
    }
    private val textBounds = Rect()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val text = glyph.toString()
        // The glyph is scaled to the smaller side of the bounds.
        val side = minOf(b.width(), b.height()).takeIf { it > 0 } ?: sizePx
        // When either side of the bounds is 0, for example before real bounds are set, the
        // intrinsic size is used instead.
        paint.textSize = side.toFloat()
        paint.getTextBounds(text, 0, 1, textBounds)
        // drawText takes a baseline, and glyph boxes lie above it. For example, with a bounds
        // centre of 12 and a glyph box from -20 to -2 (centre -11), the baseline is 23 and the box
        // spans 3 to 21.
        val y = b.exactCenterY() - textBounds.exactCenterY()
        canvas.drawText(text, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = sizePx

    override fun getIntrinsicHeight(): Int = sizePx

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Only the glyph's pixels are painted, and the rest of the bounds stays clear.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context, private val glyph: Char) {
        private var sizeDp = 24
        @ColorInt
        private var color = 0xFF000000.toInt()

        fun setSizeDp(sizeDp: Int): Builder {
            this.sizeDp = sizeDp
            return this
        }

        fun setColor_2(@ColorInt color: Int): Builder {
            this.color = color
            return this
        }

        fun build(): FontDrawable {
            // For example, 24 dp at density 2.75 gives 66 px, and that value is both the intrinsic
            // size and the fallback size.
            val px = Math.round(sizeDp * context.resources.displayMetrics.density)
            return FontDrawable(glyph, px, color, context)
        }
    }
}
