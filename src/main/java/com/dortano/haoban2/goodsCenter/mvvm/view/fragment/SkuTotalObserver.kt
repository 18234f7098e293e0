/*
 * Shows total stock, the sum of every skuTotal entry's stock, as an IndividualView's top text on
 * each emission.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.widget.IndividualView

/**
 * description: 总库存 Observer
 */
class SkuTotalObserver<T>(private val lifecycleOwner: LifecycleOwner,
                          private val customView: IndividualView,
                          private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A null stock counts as 0 and a null response or skuTotal shows "--"; e.g. stocks 5,
        // null, 7 give "12", and an empty list gives "0".
        customView.setTopText((fragment.response?.skuTotal?.map { it.stock }?.sumBy { it ?: 0 } ?: "--").toString())
    }
}
