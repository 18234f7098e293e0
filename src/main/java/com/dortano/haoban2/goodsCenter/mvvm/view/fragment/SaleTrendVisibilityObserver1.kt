/*
 * Shows the layout only while the fragment's saleMode is 1, otherwise setting it GONE, whenever
 * the observed live data emits.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

class SaleTrendVisibilityObserver1<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val layout: android.widget.LinearLayout,
    val fragment: SaleDataFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        layout.visibility = if (fragment.saleMode == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
