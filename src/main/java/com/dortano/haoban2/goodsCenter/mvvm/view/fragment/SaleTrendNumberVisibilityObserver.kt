/*
 * Shows the number bar chart only while the fragment's saleMode is 1, otherwise sets it GONE, each
 * time the observed live data emits; the emitted value is not read.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

class SaleTrendNumberVisibilityObserver<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
                                                          val chart: com.github.mikephil.charting.charts.BarChart,
                                                          val fragment: SaleDataFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        chart.visibility = if (fragment.saleMode == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
