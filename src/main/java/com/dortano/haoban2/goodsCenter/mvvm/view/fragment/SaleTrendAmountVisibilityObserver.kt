/*
 * Shows the amount bar chart only while the fragment's saleMode is 2, otherwise sets it GONE, on
 * every emission of the observed live data; the emitted value is ignored.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

class SaleTrendAmountVisibilityObserver<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
                                                         val chart: com.github.mikephil.charting.charts.BarChart,
                                                         val fragment: SaleDataFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        chart.visibility = if (fragment.saleMode == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
