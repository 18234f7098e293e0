/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: bar and
 * line chart views that hold the data and settings they are given and draw the bars plainly.
 */
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class BarLineChartBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    var description: Description = Description()
        private set
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isScaleEnabled = true
    var drawGridBackground = true
        private set
    var noDataText = "No chart data available."
        private set

    fun setDescription(desc: Description?) {
        description = desc ?: Description().apply { isEnabled = false }
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    /** Grows the bars from the bottom over [durationMillis]. */
    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { animator.phaseY = it.animatedValue as Float; invalidate() }
        }.start()
    }

    /** The data is read on each draw, so a change only needs a redraw. */
    fun notifyDataSetChanged() {
        invalidate()
    }

    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textAlign = Paint.Align.CENTER; textSize = 28f }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewPortHandler.setChartDimens(w.toFloat(), h.toFloat(), 32f)
    }
}

open class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase(context, attrs) {
    var data: BarData? = null
    var renderer: DataRenderer = BarChartRenderer(this, animator, viewPortHandler)
    var fitBars = false
        private set

    val barData: BarData get() = data!!

    fun setFitBars(enabled: Boolean) {
        fitBars = enabled
    }

    /** The x range drawn: the x axis' bounds where set, else half a slot around the first and last entry. */
    val xRange: Pair<Float, Float>
        get() = (if (xAxis.axisMinimum.isNaN()) -0.5f else xAxis.axisMinimum) to
                (if (xAxis.axisMaximum.isNaN()) (data?.xMax ?: 0f) + 0.5f else xAxis.axisMaximum)

    /**
     * Sets the bars of each x side by side: group i starts at fromX + i * group width, each set's
     * bar sits barSpace apart inside it, and groupSpace is left between the groups.
     */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) {
        val data = data ?: return
        val sets = data.dataSets
        val groupWidth = sets.size * (data.barWidth + barSpace) + groupSpace
        val count = sets.maxOfOrNull { it.entryCount } ?: 0
        for (i in 0 until count) {
            var x = fromX + i * groupWidth + groupSpace / 2
            sets.forEach { set ->
                x += barSpace / 2 + data.barWidth / 2
                set.values.getOrNull(i)?.x = x
                x += data.barWidth / 2 + barSpace / 2
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data?.dataSets?.any { it.entryCount > 0 } != true) {
            canvas.drawText(noDataText, width / 2f, height / 2f, textPaint)
            return
        }
        renderer.drawData(canvas)
        val formatter = xAxis.valueFormatter ?: return
        val area = viewPortHandler.contentRect
        val (min, max) = xRange
        var i = Math.ceil(min.toDouble()).toInt()
        while (i < max) {
            val x = if (xAxis.centerAxisLabels) i + 0.5f else i.toFloat()
            canvas.drawText(formatter.getFormattedValue(i.toFloat()), area.left + area.width() * (x - min) / (max - min), area.bottom + 24f, textPaint)
            i++
        }
    }
}

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase(context, attrs)
