/*
 * On each change, builds a new BoxAdapter from the fragment's current response and installs it on
 * the horizontal recycler view, filled with the processed SKU rows.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.widget.recyclerView.HorizontalScrollableRecyclerView
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.BoxAdapter

import kotlin.jvm.internal.Ref

import android.view.View

/**
 * description: SKU BoxAdapter 绑定 Observer
 */
class SkuBoxAdapterObserver<T>(private val lifecycleOwner: LifecycleOwner,
                               private val customView: HorizontalScrollableRecyclerView,
                               private val header: Ref.ObjectRef<View?>,
                               private val fragment: SaleDataFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A fresh adapter per emission means the skuTotal and standard lists given to the
        // constructor always come from the latest response; a null response or null list falls
        // back to an empty list.
        customView.setAdapter(BoxAdapter(fragment.response?.skuTotal ?: emptyList(), fragment.response?.standard
                ?: emptyList()).apply {
            // Runs inside apply, so the rows are loaded before setAdapter receives the adapter.
            replaceData(fragment.handledSkuData())
        })
    }
}
