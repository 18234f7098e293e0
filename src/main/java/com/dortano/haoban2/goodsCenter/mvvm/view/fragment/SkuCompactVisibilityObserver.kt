/*
 * Shows the compact SKU layout only when the fragment's response holds a non-empty skuTotal list,
 * rechecked on every emission.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.appcompat.v7._LinearLayoutCompat

/**
 * description: SKU LinearLayoutCompat 可见性 Observer
 */
class SkuCompactVisibilityObserver<T>(private val lifecycleOwner: LifecycleOwner,
                                      private val compat: _LinearLayoutCompat,
                                      private val header: Ref.ObjectRef<View?>,
                                      private val fullHeader: Ref.ObjectRef<View?>,
                                      private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // != false is true when the chain yields null or the list is empty: null response gives
        // GONE, empty list gives GONE, one entry gives VISIBLE.
        compat.visibility = (if (fragment.response?.skuTotal?.isNullOrEmpty() != false) View.GONE else View.VISIBLE)
    }
}
