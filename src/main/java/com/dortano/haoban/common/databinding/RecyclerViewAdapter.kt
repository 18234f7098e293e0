/*
 * Lets layouts add a divider decoration to a RecyclerView through the divider binding attribute.
 */
package com.dortano.haoban.common.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.widget.DividerItemDecoration

class RecyclerViewAdapter

@BindingAdapter("autoMeasured", requireAll = false)
fun setAutoMeasured(recyclerView: RecyclerView, set: Boolean) {
}

@BindingAdapter("divider", requireAll = false)
fun setItemDecoration(recyclerView: RecyclerView, set: Boolean) {
    // Each call with true adds one more decoration; false removes none that were added earlier.
    if (set) {
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, 1))
    }
}
