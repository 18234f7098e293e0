/*
 * Lists ShopGuide clerks with name and avatar, marking the clerk whose gicClerkId equals the id
 * last passed to setCurrentClerk. Both replaceData and setCurrentClerk rebind every row through
 * notifyDataSetChanged. Taps go to action first, then to the analytics click tracker.
 */
package com.dortano.haoban.daily.mvvm.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.daily.entity.ShopGuide
import com.dortano.haoban.daily.mvvm.view.layout.item.ItemClerkLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoContext

class ReportClerkAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemClerkLayout>>() {

    private val list: MutableList<ShopGuide> = mutableListOf()

    var action: ((ShopGuide) -> Unit)? = null

    /**
     * This clerk id is compared with each row's gicClerkId to decide which row shows the selected
     * mark.
     */
    private var currentClerk: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemClerkLayout> = ItemClerkLayout()
        .let { AnkoViewHolder(it, it.createView(AnkoContext.create(parent.context, parent, false))) }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemClerkLayout>, position: Int) {
        val staff = list[position]
        holder.ankoComponent.name.text = staff.name
        holder.ankoComponent.avatar.loadClerkAvatar(staff.image)
        // The check is plain string equality, so several rows get the mark if several clerks share
        // the id, and none do if no clerk matches.
        holder.ankoComponent.selected.visibility = if (staff.gicClerkId == currentClerk) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { v ->
            action?.invoke(staff)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun setCurrentClerk(clerk: String) {
        currentClerk = clerk
        notifyDataSetChanged()
    }

    fun replaceData(data: Collection<ShopGuide>) {
        // Skipping clear when data is this same list keeps addAll from copying a list that was
        // just emptied.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
