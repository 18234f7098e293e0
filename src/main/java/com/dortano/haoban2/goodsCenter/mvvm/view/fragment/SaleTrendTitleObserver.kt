/*
 * Rewrites the title TextView on each change of the observed live data, choosing the first text
 * when the initializer's fragment has saleMode 1 and the second otherwise.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

internal class SaleTrendTitleObserver<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
                        val initializer: com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleTrendTitleInitializer,
                        val textView: android.widget.TextView) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        if (initializer.fragment.saleMode == 1) {
            textView.text = "销售额趋势"
        } else {
            textView.text = "销售量趋势"
        }
    }
}
