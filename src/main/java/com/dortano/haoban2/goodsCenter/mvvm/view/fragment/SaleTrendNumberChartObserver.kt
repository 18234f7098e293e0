/*
 * Rebuilds the sales-number bar chart from the fragment's response on each live-data change,
 * returning early while response is null. It swaps in the number trend series when present, forces
 * whole steps on the left axis, labels the x axis with saleTotal dates, and then redraws.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban.common.chart.valueFormatter.TextAxisValueFormatter
import com.github.mikephil.charting.data.BarData

class SaleTrendNumberChartObserver<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
                                                     val chart: com.github.mikephil.charting.charts.BarChart,
                                                     val fragment: SaleDataFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        if (fragment.response == null) return

        if (fragment.response?.saleNumberTrendLineData() != null) {
            chart.data = BarData(fragment.response?.saleNumberTrendLineData())
        }
        // Granularity 1 stops the left axis from showing fractional steps such as 0.5 for counts.
        chart.axisLeft.granularity = 1f
        with(fragment) {
            with(fragment) { chart.xAxis.labelCountExt = fragment.response?.saleTotal?.size ?: 0 }
        }
        // Entries whose date() is null are labelled "--", and a missing saleTotal yields no
        // labels.
        chart.xAxis.valueFormatter = TextAxisValueFormatter(fragment.response?.saleTotal?.map { it.date() ?: "--" }
                ?: emptyList())
        chart.invalidate()
        chart.notifyDataSetChanged()
        chart.data?.notifyDataChanged()
    }
}
