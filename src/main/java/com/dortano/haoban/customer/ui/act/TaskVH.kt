/*
 * Creates and binds TaskModel rows for MultiTypeAdapter. Each holder gets its own ItemTask, kept
 * in a map keyed by the holder, so binding reaches the layout that built that holder's views.
 */
package com.dortano.haoban.customer.ui.act

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.customer.model.TaskModel

import org.jetbrains.anko.AnkoContext

import java.util.WeakHashMap

class TaskVH : MultiTypeAdapter.IType<RecyclerView.ViewHolder, TaskModel> {
    var layout: ItemTask = ItemTask()
    /**
     * Weak keys let an entry be dropped once its holder is no longer referenced.
     */
    private val layouts = WeakHashMap<RecyclerView.ViewHolder, ItemTask>()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Every holder is inflated from its own `ItemTask` instance. `false` means AnkoContext does
     * not set the view as content, and RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemLayout = ItemTask()
        val holder = AnkoViewHolder2(itemLayout, itemLayout.createView(AnkoContext.create(parent.context, false)))
        layouts[holder] = itemLayout
        return holder
    }

    /**
     * If the holder has no entry, binding falls back to the shared layout field.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TaskModel) {
        (layouts[holder] ?: layout).bind(item)
    }
}
