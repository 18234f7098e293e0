/*
 * Paints a light-blue rounded rectangle over the whole bounds and then draws the supplied icon on
 * top of it, inset by a quarter of the shorter side on every edge. The icon's bounds are
 * overwritten on each draw.
 */
package com.dortano.haoban.common.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class StoreDrawable(val radius: Float, val icon: Drawable) : Drawable() {
    private val background = GradientDrawable().apply {
        setColor(Color.parseColor("#D1E1FA"))
        cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        background.bounds = bounds
        background.draw(canvas)

        // For 100x60 bounds the padding is 15, which leaves the icon a 70x30 box.
        val innerPadding = (Math.min(bounds.width(), bounds.height()) * 0.25f).toInt()
        val innerBounds = Rect(bounds)
        innerBounds.inset(innerPadding, innerPadding)
        icon.bounds = innerBounds
        icon.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
