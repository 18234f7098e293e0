/*
 * Refreshes an ImageBoxAdapter whenever the observed LiveData emits, rebuilding its rows from the
 * fragment's current state through handledSkuData rather than from the emitted value.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.ImageBoxAdapter

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.recyclerview.v7._RecyclerView

/**
 * description:  SKU 适配器 ImageBox Observer
 */
class SkuAdapterDataObserver<T>(private val lifecycleOwner: LifecycleOwner,
                                private val adapter: ImageBoxAdapter,
                                private val view: _RecyclerView,
                                private val header: Ref.ObjectRef<View?>,
                                private val fragment: SaleDataFragment) : Observer<T> {
    /**
     * t is not read, so every emission, even one repeating the previous value, causes a full list
     * replacement.
     */
    override fun onChanged(t: T) {
        adapter.replaceData(fragment.handledSkuData())
    }
}
