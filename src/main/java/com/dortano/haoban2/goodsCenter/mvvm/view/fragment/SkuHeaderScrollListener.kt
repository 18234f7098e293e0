/*
 * Keeps a header view in horizontal step with a RecyclerView by replaying each scroll's horizontal
 * delta on it.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

/**
 * description: SKU 标题滚动监听
 */
class SkuHeaderScrollListener(private val header: Ref.ObjectRef<View?>,
                              private val fragment: SaleDataFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only dx is applied, so vertical scrolling never moves the header; nothing happens while
        // header.element is null.
        header.element?.scrollBy(dx, 0)
    }
}
