/*
 * Draws a background drawable over the full bounds, then an icon on top of it in a rect shrunk
 * equally on all sides by insetRatio of the shorter side.
 */
package com.dortano.haoban.common.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import kotlin.math.min

class LayerDrawable(
    val icon: Drawable,
    val background: Drawable,
    val insetRatio: Float = .25f
) : Drawable() {

    override fun draw(canvas: Canvas) {
        val bounds = this.bounds
        // The background is re-bounded on every draw, so it always follows this drawable's current
        // bounds.
        background.bounds = bounds
        background.draw(canvas)
        // The inset comes from the shorter side: bounds 100x60 with ratio .25 give an inset of 15
        // and an icon rect of 70x30.
        val inset = (min(bounds.width(), bounds.height()) * insetRatio).toInt()
        val iconBounds = Rect(bounds)
        iconBounds.inset(inset, inset)
        icon.bounds = iconBounds
        (icon as? BitmapDrawable)?.gravity = Gravity.NO_GRAVITY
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
