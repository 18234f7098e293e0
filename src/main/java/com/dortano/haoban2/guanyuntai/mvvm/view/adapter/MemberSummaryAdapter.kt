/*
 * Shows member summary rows in a RecyclerView, capped at three rows while expand is false. Callers
 * fill the list through replaceData and toggle expand, and each of these redraws every row with
 * notifyDataSetChanged.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemMemberSummary
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryItem
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import kotlin.math.min

class MemberSummaryAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemMemberSummary>>() {

    val list: MutableList<MemberSummaryItem> = ArrayList()

    var expand = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemMemberSummary> {
        val ui = ItemMemberSummary()
        return AnkoViewHolder(ui, ui.createView(AnkoContext.Companion.create(parent.context, parent.context, false)))
    }

    // Collapsed state shows at most three rows
    override fun getItemCount(): Int {
        // With five items, the collapsed count is 3 and the expanded count is 5. With two items,
        // both counts are 2.
        return if (!expand) min(list.size, 3) else list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemMemberSummary>, position: Int) {
        val item = list[position]
        // Even positions use c9_color and odd ones color_f9fafb, which gives striped rows.
        holder.ankoComponent.root.backgroundColorResource = if (position % 2 == 0) R.color.c9_color else R.color.color_f9fafb
        holder.ankoComponent.clerkView.text = item.clerkName
        holder.ankoComponent.newAddView.text = item.newAdd
        holder.ankoComponent.memberInversionView.text = item.memberInversionRate.toPercent()
        holder.ankoComponent.posInversionView.text = item.posInversionRate.toPercent()
    }

    fun replaceData(data: Collection<MemberSummaryItem>) {
        // When list itself is passed in, the clear is skipped, because clearing would empty the
        // source before it could be copied back.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
