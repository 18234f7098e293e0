/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: bar and
 * line chart views that hold the data and settings they are given and draw the bars plainly.
 */
package com.github.mikephil.charting.charts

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

    fun setFitBars(enabled: Boolean) {
        fitBars = enabled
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
        val slots = data!!.xMax + 1
        for (i in 0 until slots.toInt()) {
            canvas.drawText(formatter.getFormattedValue(i.toFloat()), area.left + area.width() / slots * (i + 0.5f), area.bottom + 24f, textPaint)
        }
    }
}

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase(context, attrs)
