/*
 * Shows the chart only when the fragment's distributionType is 1, and sets it to GONE otherwise.
 * The emitted value is ignored, so any emission re-reads the current type.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.BarChart

internal class NationalChartVisibilityObserver(private val lifecycleOwner: LifecycleOwner,
                                               private val chart: BarChart,
                                               private val fragment: SaleDataFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        chart.visibility = if (fragment.distributionType == 1) View.VISIBLE else View.GONE
    }
}
