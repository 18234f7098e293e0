/*
 * Draws each bar as a rounded rectangle whose corner radius is held by the renderer and used for
 * both axes.
 */
package com.dortano.haoban.common.chart.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer that rounds the bars' corners by a radius set in pixels.
 */
class CustomBarChartRender(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Zero draws square corners.
     */
    private var mRadius = 0f

    fun setMRadius(radius: Int) {
        // Pixels; the new radius applies from the next draw.
        mRadius = radius.toFloat()
    }

    override fun drawBar(canvas: Canvas, rect: RectF, paint: Paint) {
        // Same radius for x and y, so the corners are circular arcs.
        canvas.drawRoundRect(rect, mRadius, mRadius, paint)
    }
}
