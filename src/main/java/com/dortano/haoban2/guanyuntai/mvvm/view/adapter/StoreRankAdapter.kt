/*
 * Shows rank items as tappable cells, each holding the rank text (or "--" when it is missing)
 * above the item name. The adapter owns `list`, and `replaceData` copies new items into it before
 * redrawing. Tapping a cell passes its item to `action`.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.text.SpannableString
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.windowWidth
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemRankView
import com.dortano.haoban2.guanyuntai.pojo.RankItem
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class StoreRankAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemRankView>>() {
    val list = mutableListOf<RankItem>()
    /**
     * While this is null, taps on cells do nothing.
     */
    var action : ((RankItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemRankView> {
        val component = ItemRankView()
        return AnkoViewHolder(component,
            component.createView(AnkoContext.Companion.create(parent.context, parent.context, false)).apply {
                // Example: a 1080px window with `size_5` of 15px gives (1080 - 75) / 3 = 335px per
                // cell.
                minimumWidth = (HBApp.windowWidth() - 5 * HBApp.dimen(R.dimen.size_5)) / 3 // 在页面中显示3个
            })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemRankView>, position: Int) {
        val item = list[position]
        holder.ankoComponent.topView.text = SpannableString(item.itemRank ?: "--")
        holder.ankoComponent.bottomView.text = item.itemName
        // The listener is set again on every bind, so a recycled cell reports the item it
        // currently shows.
        holder.ankoComponent.root.setOnClickListener {
            action?.invoke(item)
        }
    }

    fun replaceData(data: Collection<RankItem>) {
        // If the caller passes `list` itself, clearing it first would leave nothing for `addAll`
        // to copy, so the copy is skipped and the adapter only redraws.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
