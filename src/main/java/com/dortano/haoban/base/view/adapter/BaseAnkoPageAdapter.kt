/*
 * The paged counterpart of the Anko adapter. Items come from the PagedList submitted to
 * PagedListAdapter and are diffed with the caller's callBack. Each holder gets its own layout from
 * layoutCreator.
 */
package com.dortano.haoban.base.view.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import org.jetbrains.anko.AnkoContext

open class BaseAnkoPageAdapter<ITEM, LAYOUT : AnkoLayout<ITEM>>(
        val layoutCreator: () -> LAYOUT,
        val callBack: DiffUtil.ItemCallback<ITEM>)
    : PagedListAdapter<ITEM, AnkoViewHolder2<LAYOUT, ITEM>>(callBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder2<LAYOUT, ITEM> {
        val layout = layoutCreator()
        return AnkoViewHolder2(layout, layout.createView(AnkoContext.create(parent.context, false)))
    }

    override fun onBindViewHolder(holder: AnkoViewHolder2<LAYOUT, ITEM>, position: Int) {
        // getItem returns null for placeholders that are not yet loaded, and those rows are left
        // unbound.
        val item = getItem(position)
        item?.let {
            holder.ankoComponent.bind(it)
        }
    }
}
