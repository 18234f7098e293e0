/*
 * A plain RecyclerView adapter whose rows are Anko layouts. Each new holder gets a fresh layout
 * from layoutCreator, built without attaching to the parent, and binding passes the item at that
 * position in list to that layout's bind. replaceData swaps the list contents and redraws every
 * row.
 */
package com.dortano.haoban.base.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import org.jetbrains.anko.AnkoContext

open class BaseAnkoAdapter<ITEM, LAYOUT : AnkoLayout<ITEM>>(val layoutCreator: () -> LAYOUT) :
        RecyclerView.Adapter<AnkoViewHolder2<LAYOUT, ITEM>>() {

    val list = mutableListOf<ITEM>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder2<LAYOUT, ITEM> {
        val layout = layoutCreator()
        return AnkoViewHolder2(layout, layout.createView(AnkoContext.create(parent.context, false)))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder2<LAYOUT, ITEM>, position: Int) {
        // Null items, which are possible when ITEM is nullable, are skipped, so the row keeps
        // whatever it showed before.
        list[position]?.let {
            holder.ankoComponent.bind(it)
        }
    }

    fun replaceData(data: Collection<ITEM>) {
        if (data !== list) {
            this.list.clear()
            this.list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
