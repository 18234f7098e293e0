/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: bar
 * entries, data sets and the chart data holding them.
 */
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.model.GradientColor

open class Entry(var x: Float, var y: Float)

class BarEntry(x: Float, y: Float) : Entry(x, y)

class BarDataSet(val values: List<BarEntry>, val label: String) {
    var isHighlightEnabled = true
    var formLineWidth = 1f
    var color: Int = Color.rgb(140, 234, 255)
    var gradientColors: List<GradientColor>? = null
    var valueFormatter: ValueFormatter? = null

    val entryCount get() = values.size
}

class BarData(vararg sets: BarDataSet?) {
    val dataSets: List<BarDataSet> = sets.filterNotNull()
    var barWidth = 0.85f

    fun setValueFormatter(formatter: ValueFormatter) {
        dataSets.forEach { it.valueFormatter = formatter }
    }

    val yMax get() = dataSets.flatMap { it.values }.maxOfOrNull { it.y } ?: 0f

    val xMax get() = dataSets.flatMap { it.values }.maxOfOrNull { it.x } ?: 0f

    /** Values are read on each draw, so a change needs nothing more than the chart's invalidate. */
    fun notifyDataChanged() {}
}
