package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

internal class SaleTrendTitleObserver<T : Any>(val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
                        val `this$0`: com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleTrendTitleInitializer,
                        val `$this_apply`: android.widget.TextView) : androidx.lifecycle.Observer<Any?> {
    /**
     * Rereads saleMode through the initializer's fragment; mode 1 gets the first title, every
     * other value the second.
     */
    override fun onChanged(t: Any?) {
        if (`this$0`.fragment.saleMode == 1) {
            `$this_apply`.text = "销售额趋势"
        } else {
            `$this_apply`.text = "销售量趋势"
        }
    }
}
