/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the value
 * formatters with a fixed number of decimals and as a percentage.
 */
package com.github.mikephil.charting.formatter

import java.math.RoundingMode
import java.text.DecimalFormat

open class DefaultValueFormatter(digits: Int) : ValueFormatter() {
    private val format = DecimalFormat("0" + if (digits > 0) "." + "0".repeat(digits) else "").apply { roundingMode = RoundingMode.HALF_UP }

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble())
}

class PercentFormatter : ValueFormatter() {
    private val format = DecimalFormat("0.0")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble()) + " %"
}
