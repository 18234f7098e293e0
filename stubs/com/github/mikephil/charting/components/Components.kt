/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the axes,
 * description and legend settings a chart reads when it draws.
 */
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
}

class Description : ComponentBase() {
    var text = ""
}

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    var granularity = 0f
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var valueFormatter: ValueFormatter? = null
    var labelCount = 6
        @JvmName("assignLabelCount") set
    var drawGridLines = true
        private set
    var centerAxisLabels = false
        private set

    fun setLabelCount(count: Int) {
        labelCount = count
    }

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setCenterAxisLabels(enabled: Boolean) {
        centerAxisLabels = enabled
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    /** Room above the highest value, in percent of it. */
    var spaceTop = 10f
}
