/*
 * Shows a list of StoreRankZone entries as tappable names and highlights the one whose
 * competitionAreaId matches selectedItem. replaceData loads the list and selectedItem marks the
 * choice; each change redraws every row. A tap passes that row's zone to the action callback, and
 * that callback decides what happens next.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemRankBy
import com.dortano.haoban2.guanyuntai.pojo.StoreRankZone

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setTextColorResource

class RankZoneAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemRankBy>>() {

    val list = mutableListOf<StoreRankZone>()
    var action: ((StoreRankZone) -> Unit)? = null
    /**
     * Compared against each zone's competitionAreaId when a row binds. An empty string highlights
     * nothing unless some id is also empty. Assigning it rebinds all rows so the old highlight
     * clears.
     */
    var selectedItem: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemRankBy> {
        // the same component instance must back both the holder and its view
        val by = ItemRankBy()
        return AnkoViewHolder(by,
                by.createView(AnkoContext.create(parent.context, parent.context, false)))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemRankBy>, position: Int) {
        val zone = list[position]

        // Rows are recycled, so both colour branches must be set on every bind, or a reused row
        // would keep a stale highlight.
        holder.ankoComponent.textView.setTextColorResource(
                if (zone.competitionAreaId == selectedItem) R.color.main_color_448cfa
                else R.color.c1_color
        )

        holder.ankoComponent.textView.text = zone.competitionAreaName
        // action is read when the tap happens rather than when the row binds, so a callback
        // assigned later still works. While it is null, taps do nothing.
        holder.ankoComponent.textView.setOnClickListener {
            action?.invoke(zone)
        }
    }

    fun replaceData(data: Collection<StoreRankZone>) {
        // Passing the adapter's own list would clear it before addAll and leave it empty. The
        // identity check skips the copy but still refreshes.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }

        notifyDataSetChanged()
    }
}
