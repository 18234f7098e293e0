/*
 * Labels axis positions from texts by truncated index, so 2.7 shows texts[2].
 */
package com.dortano.haoban.common.chart.valueFormatter

import com.github.mikephil.charting.formatter.ValueFormatter

class TextAxisValueFormatter(val texts: List<String>) : ValueFormatter() {

  override fun getFormattedValue(value: Float): String {
    return texts[value.toInt()]
  }

}
