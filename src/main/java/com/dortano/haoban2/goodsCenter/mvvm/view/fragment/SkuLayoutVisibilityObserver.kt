/*
 * Shows the whole SKU layout only when the fragment's response has at least one skuTotal entry,
 * rechecked on every emission.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import kotlin.jvm.internal.Ref

import org.jetbrains.anko._LinearLayout

/**
 * description: SKU 布局整体可见性
 */
class SkuLayoutVisibilityObserver<T>(private val lifecycleOwner: LifecycleOwner,
                                     private val layout: _LinearLayout,
                                     private val header: Ref.ObjectRef<View?>,
                                     private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // == false holds only for a non-null, non-empty list; a null response, null skuTotal or
        // empty list all give GONE, the same rule the compact visibility observer uses.
        layout.visibility = (if (fragment.response?.skuTotal?.isNullOrEmpty() == false) View.VISIBLE else View.GONE)
    }
}
