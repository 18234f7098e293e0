/*
 * Refreshes a bar chart with the fragment's country sales-by-age data on every emission of the
 * observed value. The emitted value is ignored, and everything is read from fragment.response.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.chart.valueFormatter.TextAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData

internal class CountryAgeChartObserver(private val lifecycleOwner: LifecycleOwner,
                                       private val chart: BarChart,
                                       private val fragment: SaleDataFragment) : Observer<Any?> {
    /**
     * Does nothing while response is null. If countryAgeOverview() is null, the old chart data
     * stays, but the axis labels are still rebuilt.
     */
    override fun onChanged(t: Any?) {
        if (fragment.response != null) {
            if (fragment.response?.countryAgeOverview() != null) {
                chart.data = BarData(fragment.response?.countryAgeOverview())
            }

            chart.xAxis.run {
                // The label count follows countrySaleAgeTotal: 4 age groups give 4, and a null
                // list gives 0.
                with(fragment) { labelCountExt = fragment.response?.countrySaleAgeTotal?.size ?: 0 }
                // X index i shows the ageGroup of entry i, or "--" when it is null.
                valueFormatter = TextAxisValueFormatter(fragment.response?.countrySaleAgeTotal?.map {
                    it.ageGroup ?: "--"
                } ?: emptyList())
            }

            chart.invalidate()
            chart.notifyDataSetChanged()
        }
    }
}
