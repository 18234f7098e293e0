/*
 * Rebuilds the sales-amount bar chart from the fragment's response each time the observed live
 * data changes, doing nothing while response is null. It swaps in the amount trend series when
 * present, gives the x axis one label per saleTotal entry with each entry's date() as text, and
 * then redraws.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban.common.chart.valueFormatter.TextAxisValueFormatter
import com.github.mikephil.charting.data.BarData

class SaleTrendAmountChartObserver<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
                                                     val chart: com.github.mikephil.charting.charts.BarChart,
                                                     val fragment: SaleDataFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        if (fragment.response != null) {
            // When the series is null the chart keeps its previous data, but the x-axis labels are
            // still refreshed from saleTotal.
            if (fragment.response?.saleAmountTrendLineData() != null) {
                chart.data = BarData(fragment.response?.saleAmountTrendLineData())
            }
            with(fragment) {
                // A missing saleTotal gives a label count of 0.
                with(fragment) { chart.xAxis.labelCountExt = fragment.response?.saleTotal?.size ?: 0 }
            }

            chart.xAxis.valueFormatter = TextAxisValueFormatter(fragment.response?.saleTotal?.map {
                it.date()
            } ?: emptyList())

            chart.invalidate()
            chart.notifyDataSetChanged()
            chart.data?.notifyDataChanged()
        }
    }
}
