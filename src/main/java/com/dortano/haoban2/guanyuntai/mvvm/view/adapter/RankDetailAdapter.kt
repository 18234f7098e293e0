/*
 * Displays a paged store ranking in which each row shows a rank badge, a change indicator, the
 * store name and code, and the dataStr text. PagedListAdapter diffs pages with the callback below
 * and supplies rows through getItem, which can return null for placeholders, and binding then
 * falls back to empty text or "--". Badge colours and row stripes depend only on the adapter
 * position, not on the rank value.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemStoreRankDetail
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.showIncreaseIcon
import com.dortano.haoban2.guanyuntai.pojo.RankDetail
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColorResource
import kotlin.math.abs

class RankDetailAdapter : PagedListAdapter<RankDetail, AnkoViewHolder<ItemStoreRankDetail>>(
        object : DiffUtil.ItemCallback<RankDetail>() {
            /**
             * Identity compares all four displayed fields, so a change in increase or dataStr
             * makes the diff treat the row as removed and inserted rather than updated.
             */
            override fun areItemsTheSame(oldItem: RankDetail, newItem: RankDetail): Boolean {
                return oldItem.dataStr == newItem.dataStr &&
                        oldItem.increase == newItem.increase &&
                        oldItem.storeCode == newItem.storeCode &&
                        oldItem.storeName == newItem.storeName
            }

            /**
             * This is the same four-field check as identity, so items that match as the same item
             * always match in contents too.
             */
            override fun areContentsTheSame(oldItem: RankDetail, newItem: RankDetail): Boolean {
                return oldItem.dataStr == newItem.dataStr &&
                        oldItem.increase == newItem.increase &&
                        oldItem.storeCode == newItem.storeCode &&
                        oldItem.storeName == newItem.storeName
            }
        }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemStoreRankDetail> {
        val ui = ItemStoreRankDetail()
        return AnkoViewHolder(ui, ui.createView(AnkoContext.Companion.create(parent.context, parent.context, false)))
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemStoreRankDetail>, position: Int) {
        val item = getItem(position)
        // The top three ranks get distinct badge colors
        when (position) {
            0 -> holder.ankoComponent.rankView.backgroundDrawable = cornerDrawable(R.color.color_F22A2A, R.dimen.size_3)
            1 -> holder.ankoComponent.rankView.backgroundDrawable = cornerDrawable(R.color.color_FF790C, R.dimen.size_3)
            2 -> holder.ankoComponent.rankView.backgroundDrawable = cornerDrawable(R.color.color_FFB700, R.dimen.size_3)
            else -> holder.ankoComponent.rankView.backgroundDrawable = cornerDrawable(R.color.color_d3e9fe, R.dimen.size_3)
        }
        // Text colour follows the same top-three split as the badge: c9_color for positions 0 to 2
        // and main_color_448cfa from position 3 onward.
        if (position < 3) {
            holder.ankoComponent.rankView.textColorResource = R.color.c9_color
        } else {
            holder.ankoComponent.rankView.textColorResource = R.color.main_color_448cfa
        }
        holder.ankoComponent.root.backgroundColorResource = if (position % 2 == 0) R.color.c9_color else R.color.color_f9fafb
        holder.ankoComponent.rankView.text = item?.rank?.toString() ?: ""
        // A missing item passes 0 for both increase and rank.
        holder.ankoComponent.increaseView.showIncreaseIcon(item?.increase ?: 0, item?.rank ?: 0)
        // Only the magnitude is shown, so increases of -4 and 4 both print "4", while zero or null
        // prints nothing.
        holder.ankoComponent.increateText.text = item?.increase?.takeIf { it != 0 }?.let { abs(it).toString() } ?: ""
        holder.ankoComponent.storeNameView.text = item?.storeName ?: "--"
        holder.ankoComponent.storeCodeView.text = item?.storeCode ?: ""
        holder.ankoComponent.arriveRateView.text = item?.dataStr ?: ""
    }
}
