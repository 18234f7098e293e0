/*
 * Supplies a rounded-rectangle outline so that a view can be clipped to corners of a fixed pixel
 * radius.
 */
package com.dortano.haoban.common.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to a rounded rectangle of the given radius (in px).
 */
class RoundRectViewOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    /**
     * Uses the view's current size on each call, so the shape follows resizes.
     */
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

    companion object {
        @JvmStatic
        fun attach(view: View, radius: Float) {
            view.outlineProvider = RoundRectViewOutlineProvider(radius)
            // Without this flag the outline only shapes the shadow, not the drawn content.
            view.clipToOutline = true
        }

        @JvmStatic
        fun attach(view: View, radius: Int) = attach(view, radius.toFloat())
    }
}
