/*
 * Shows each clerk's sales, monthly target and arrival rate in rows with alternating background
 * colours. It is limited to the first three rows until expand is set. replaceData copies the data
 * into list, and expand changes how many of those entries getItemCount reports. Each of these
 * changes triggers a full redraw, so rows appear or disappear without rebuilding the adapter.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.formatTenThousand
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemSaleAmount
import com.dortano.haoban2.guanyuntai.pojo.ClerkSaleAmount

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setBackgroundColorResource

import kotlin.math.min

class SaleAmountAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemSaleAmount>>() {
    val list: MutableList<ClerkSaleAmount> = mutableListOf()

    /**
     * Setting this refreshes the view, because the visible row count in getItemCount depends on
     * it.
     */
    var expand: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemSaleAmount> {
        // the same component instance must back both the holder and its view
        val amount = ItemSaleAmount()
        return AnkoViewHolder(amount,
            amount.createView(AnkoContext.create(parent.context, parent.context, false))
        )
    }

    override fun getItemCount(): Int {
        // When collapsed, 5 entries show 3 rows and 2 entries show 2, so a short list is never
        // padded.
        if (!expand) {
            return min(list.size, 3)
        } else {
            return list.size
        }
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemSaleAmount>, position: Int) {
        val saleAmount = list[position]

        // Even positions (0, 2, …) use c9_color and odd ones use color_f9fafb. Both branches are
        // set because holders are reused.
        holder.ankoComponent.root.setBackgroundColorResource(
            if (position % 2 == 0) R.color.c9_color else R.color.color_f9fafb
        )

        holder.ankoComponent.clerkView.text = saleAmount.clerkName
        // sales is nullable, so a null amount sets the text to null and the cell shows empty
        // rather than throwing.
        holder.ankoComponent.saleAmountView.text = saleAmount.sales?.formatTenThousand()
        holder.ankoComponent.targetView.text = saleAmount.monthTarget.formatTenThousand()
        holder.ankoComponent.arriveRateView.text = saleAmount.arriveRate.toPercent()
    }

    fun replaceData(data: Collection<ClerkSaleAmount>) {
        // Reloading with the adapter's own list would otherwise clear it before copying, which
        // would leave it empty.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }

        notifyDataSetChanged()
    }
}
