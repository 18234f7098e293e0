package com.dortano.haoban.customer.ui.act

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.customer.model.TaskModel

import org.jetbrains.anko.AnkoContext

class TaskVH : MultiTypeAdapter.IType<RecyclerView.ViewHolder, TaskModel> {
    var layout: ItemTask = ItemTask()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Every holder is inflated from the same `ItemTask` instance. `false` means AnkoContext does
     * not set the view as content, and RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AnkoViewHolder2(layout, layout.createView(AnkoContext.create(parent.context, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TaskModel) {
        layout.bind(item)
    }
}
