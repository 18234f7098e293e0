/*
 * Formats chart axis values as integers, truncating toward zero, so 3.9 shows as 3.
 */
package com.dortano.haoban.common.chart.valueFormatter

import com.github.mikephil.charting.formatter.ValueFormatter

class IntAxisValueFormatter : ValueFormatter() {

  override fun getFormattedValue(value: Float): String {
    return value.toInt().toString()
  }

}
