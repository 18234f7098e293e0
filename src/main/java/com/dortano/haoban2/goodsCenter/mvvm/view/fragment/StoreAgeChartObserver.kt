/*
 * Redraws a bar chart with the fragment's store sales-by-age data whenever the observed value
 * emits. The emitted value itself is not used; only fragment.response is read.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.chart.valueFormatter.TextAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData

internal class StoreAgeChartObserver(private val lifecycleOwner: LifecycleOwner,
                                     private val chart: BarChart,
                                     private val fragment: SaleDataFragment) : Observer<Any?> {
    /**
     * Skipped entirely while response is null. When storeAgeOverview() is null, the previous data
     * is kept but the labels are still refreshed.
     */
    override fun onChanged(t: Any?) {
        if (fragment.response != null) {
            if (fragment.response?.storeAgeOverview() != null) {
                chart.data = BarData(fragment.response?.storeAgeOverview())
            }

            chart.xAxis.run {
                // The label count is the size of storeSaleAgeTotal, for example 3 groups give 3,
                // or 0 when the list is null.
                with(fragment) { labelCountExt = fragment.response?.storeSaleAgeTotal?.size ?: 0 }
                // Entry i labels x index i with its ageGroup, with "--" when that is null.
                valueFormatter = TextAxisValueFormatter(fragment.response?.storeSaleAgeTotal?.map {
                    it.ageGroup ?: "--"
                } ?: emptyList())
            }

            chart.invalidate()
            chart.notifyDataSetChanged()
        }
    }
}
