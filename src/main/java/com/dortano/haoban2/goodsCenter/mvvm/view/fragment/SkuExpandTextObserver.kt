/*
 * Sets the expand button label from the fragment's expand flag on every emission.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * description: SKU 展开按钮文字 Observer
 */
class SkuExpandTextObserver<T>(private val lifecycleOwner: LifecycleOwner,
                               private val textView: TextView,
                               private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // 收起 (collapse) while expanded, 展开 (expand) while collapsed.
        textView.text = if (fragment.expand) "收起" else "展开"
    }
}
