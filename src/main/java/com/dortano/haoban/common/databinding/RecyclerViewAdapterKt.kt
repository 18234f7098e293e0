@file:JvmName("RecyclerViewAdapterKt")

package com.dortano.haoban.common.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.widget.DividerItemDecoration

@BindingAdapter("autoMeasured", requireAll = false)
fun setAutoMeasured(recyclerView: RecyclerView, set: Boolean) {
}

@BindingAdapter("divider", requireAll = false)
fun setItemDecoration(recyclerView: RecyclerView, set: Boolean) {
    // False adds nothing and does not remove a divider added earlier.
    if (set) {
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, 1))
    }
}
