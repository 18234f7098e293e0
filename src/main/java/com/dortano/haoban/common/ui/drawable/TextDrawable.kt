/*
 * Draws one line of text centered over a rounded rectangle filled with a two-color linear
 * gradient. The text paint's color and size are set once at construction. Each draw rebuilds the
 * gradient from the current bounds, paints the background and then draws the text around the
 * center. When the text is null or empty, nothing is drawn, not even the background.
 */
package com.dortano.haoban.common.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class TextDrawable(
    private var text: String? = null,
    private val textSize: Float = 17f,
    private val textColor: Int = Color.BLACK,
    private val radius: Float = 0f,
    private val color: Colors
) : Drawable() {

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mTextPaint.color = textColor
        mTextPaint.textSize = textSize
    }

    override fun draw(canvas: Canvas) {
        val text = this.text
        if (text.isNullOrEmpty()) {
            return
        }

        val textBounds = Rect()
        mTextPaint.getTextBounds(text, 0, text.length, textBounds)

        val bounds = bounds
        // The gradient runs from color.start at (0, bottom) to color.end at (right, 0) and is
        // recreated on every draw.
        val linearGradient = LinearGradient(
            0f,
            bounds.bottom.toFloat(),
            bounds.right.toFloat(),
            0f,
            color.start,
            color.end,
            Shader.TileMode.CLAMP
        )
        mBackgroundPaint.shader = linearGradient
        canvas.drawRoundRect(RectF(bounds), radius, radius, mBackgroundPaint)

        val textWidth = textBounds.width()
        // ascent is negative, so half the absolute sum centers the glyphs vertically: with ascent
        // -16 and descent 4, the baseline sits 6 below the center.
        val textTop = Math.abs(mTextPaint.ascent() + mTextPaint.descent()).div(2)

        canvas.save()
        canvas.translate(bounds.width() * 0.5f, bounds.height() * 0.5f)
        // Starting at minus half the measured width centers the text horizontally on the
        // translated origin.
        canvas.drawText(this.text!!, -textWidth * 0.5f, textTop, mTextPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    data class Colors(val start: Int, val end: Int)

    companion object {
        val GRADIENT_1 = Colors(0xFF00CCFF.toInt(), 0xFF448CFA.toInt())
        val GRADIENT_2 = Colors(0xFF61F8CF.toInt(), 0xFF55CDE7.toInt())
        val GRADIENT_3 = Colors(0xFF1FDBDD.toInt(), 0xFF54AFE9.toInt())
        val GRADIENT_4 = Colors(0xFF5AA9FC.toInt(), 0xFF8273F7.toInt())
    }
}
