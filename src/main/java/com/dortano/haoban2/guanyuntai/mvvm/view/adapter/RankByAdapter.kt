/*
 * Lists rank options as clickable text rows. The row whose itemId equals selectedItem is coloured
 * main_color_448cfa and the others c1_color. A tap passes that row's RankItem to action, and both
 * assigning selectedItem and calling replaceData redraw every row.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemRankBy
import com.dortano.haoban2.guanyuntai.pojo.RankItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textColorResource

class RankByAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemRankBy>>() {

    val list: MutableList<RankItem> = ArrayList()

    /**
     * While this is null, taps are still tracked but do nothing else.
     */
    var action: ((RankItem) -> Unit)? = null

    var selectedItem = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemRankBy> {
        val ui = ItemRankBy()
        return AnkoViewHolder(ui, ui.createView(AnkoContext.Companion.create(parent.context, parent.context, false)))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemRankBy>, position: Int) {
        val item = list[position]
        holder.ankoComponent.textView.textColorResource = if (item.itemId == selectedItem) R.color.main_color_448cfa else R.color.c1_color
        holder.ankoComponent.textView.text = item.itemName
        // Each bind installs a new listener over the old one, so a recycled row reports the item
        // it currently shows.
        holder.ankoComponent.textView.setOnClickListener {
            action?.invoke(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun replaceData(data: Collection<RankItem>) {
        // Skipping the copy when given list itself avoids clearing the source before it is copied.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
