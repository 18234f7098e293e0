/*
 * Puts the fragment's SKU completion rate into an IndividualView's top text on every emission.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.widget.IndividualView

/**
 * description: SKU 完成率 Observer
 */
class SkuCompleteRateObserver<T>(private val lifecycleOwner: LifecycleOwner,
                                 private val customView: IndividualView,
                                 private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The emitted value is ignored; the text is computed by skuCompleteRate from fragment
        // state at call time.
        customView.setTopText(fragment.skuCompleteRate())
    }
}
