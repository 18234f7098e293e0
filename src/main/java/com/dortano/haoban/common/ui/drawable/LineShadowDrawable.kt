/*
 * Paints a solid body rectangle in a state-dependent colour, with a vertical gradient shadow strip
 * shadowSize pixels tall beneath it at the bottom of the bounds. The gradient shader is rebuilt
 * lazily on the next draw after a bounds or colour change. getPadding reports the strip as bottom
 * padding.
 */
package com.dortano.haoban.common.ui.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class LineShadowDrawable(
    private val shadowSize: Int,
    private val shadowStartColor: Int = 0x37000000,
    private val shadowEndColor: Int = 0x03000000,
    background: ColorStateList = ColorStateList.valueOf(Color.WHITE)
) : Drawable() {

    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var mEdgeShadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * This flag is set when the shader may need rebuilding, and draw clears it after rebuilding.
     */
    private var mDirty: Boolean = true
    private var background: ColorStateList = background
        set(value) {
            // A null list becomes transparent, and mPaint takes the colour for the current state
            // at once.
            field = getColorForState(value)
            mPaint.color = field.getColorForState(state, field.defaultColor)
        }

    init {
        mEdgeShadowPaint.style = Paint.Style.FILL
        mEdgeShadowPaint.isAntiAlias = false
        // The self-assignment runs the setter, so mPaint gets its first colour.
        this.background = this.background
    }

    // Falls back to a transparent list when no background is given
    private fun getColorForState(c: ColorStateList?): ColorStateList {
        return c ?: ColorStateList.valueOf(Color.TRANSPARENT)
    }

    override fun draw(canvas: Canvas) {
        if (mDirty) {
            buildShadowCorners()
            mDirty = false
        }

        val width = bounds.width()
        // The body excludes the strip: a height of 100 with shadowSize 8 gives a 92px body, with
        // the shadow from 92 to 100.
        val height = bounds.height() - shadowSize

        // draw carrying(承重) rect
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)

        // draw bottom shadow
        canvas.save()
        // Translating lines the strip up with the gradient's local range of 0 to shadowSize.
        canvas.translate(0f, height.toFloat())
        canvas.drawRect(0f, 0f, width.toFloat(), shadowSize.toFloat(), mEdgeShadowPaint)
        canvas.restore()
    }

    private fun buildShadowCorners() {
        // The start colour holds for the first half of the strip and then fades to the end colour.
        // CLAMP keeps colours solid beyond the range.
        mEdgeShadowPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            shadowSize.toFloat(),
            intArrayOf(shadowStartColor, shadowStartColor, shadowEndColor),
            floatArrayOf(0f, .5f, 1f),
            Shader.TileMode.CLAMP
        )
        mEdgeShadowPaint.isAntiAlias = false
    }

    override fun setAlpha(alpha: Int) {
        mEdgeShadowPaint.alpha = alpha
        mPaint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getPadding(padding: Rect): Boolean {
        padding.bottom = shadowSize
        return shadowSize > 0
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        mDirty = true
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun onStateChange(stateSet: IntArray?): Boolean {
        // This returns true only when the body colour really changes, which triggers a redraw.
        val newColor = background.getColorForState(stateSet, background.defaultColor)
        if (mPaint.color == newColor) {
            return false
        }
        mPaint.color = newColor
        mDirty = true
        invalidateSelf()
        return true
    }
}
