/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the area
 * of the chart view the data is drawn into.
 */
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()

    fun setChartDimens(width: Float, height: Float, offset: Float) {
        contentRect.set(offset, offset, width - offset, height - offset)
    }
}
