/*
 * Shows the expand button only when the response holds more SKU rows than the fragment's
 * expandSize, rechecked on each emission.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * description: SKU 展开按钮可见性 Observer
 */
class SkuExpandVisibilityObserver<T>(private val lifecycleOwner: LifecycleOwner,
                                     private val textView: TextView,
                                     private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The first check rules out a null response, null list or empty list; then the size must
        // exceed expandSize strictly, so with expandSize 3, four rows show the button and three
        // hide it.
        textView.visibility =
                if (fragment.response?.skuTotal?.isNullOrEmpty() == false && (fragment.response?.skuTotal
                                ?: emptyList()).size > fragment.expandSize) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }
}
