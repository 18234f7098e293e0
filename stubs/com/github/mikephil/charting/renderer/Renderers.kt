/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the
 * renderer that draws a bar chart's bars and value labels, plainly.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class DataRenderer(val animator: ChartAnimator, val viewPortHandler: ViewPortHandler) {
    abstract fun drawData(canvas: Canvas)
}

open class BarChartRenderer(val chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    DataRenderer(animator, viewPortHandler) {

    protected val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textAlign = Paint.Align.CENTER; textSize = 24f }

    /** Draws one bar; a subclass may shape it. */
    protected open fun drawBar(canvas: Canvas, rect: RectF, paint: Paint) {
        canvas.drawRect(rect, paint)
    }

    override fun drawData(canvas: Canvas) {
        val data = chart.data ?: return
        val area = viewPortHandler.contentRect
        val (min, max) = chart.xRange
        val maxY = (data.yMax * (1 + chart.axisLeft.spaceTop / 100)).takeIf { it > 0f } ?: 1f
        val slot = area.width() / (max - min)
        // Unlike MPAndroidChart, which shades a set's bars with a linear gradient, this stub fills
        // every bar flat with the first gradient's start colour, or with the set's colour.
        data.dataSets.forEach { set ->
            barPaint.color = set.gradientColors?.firstOrNull()?.startColor ?: set.color
            set.values.forEach { e ->
                val cx = area.left + slot * (e.x - min)
                val half = slot * data.barWidth / 2
                val top = area.bottom - area.height() * (e.y / maxY) * animator.phaseY
                drawBar(canvas, RectF(cx - half, top, cx + half, area.bottom), barPaint)
                val label = set.valueFormatter?.getFormattedValue(e.y) ?: e.y.toString()
                canvas.drawText(label, cx, top - 4f, valuePaint)
            }
        }
    }
}
