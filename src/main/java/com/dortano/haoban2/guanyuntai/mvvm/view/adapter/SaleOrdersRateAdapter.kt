/*
 * Shows each clerk's correlation rate, discount rate and guest unit price, each passed the same
 * "0.00" pattern, in rows with alternating backgrounds. The list is capped at three rows unless
 * expand is true. replaceData fills list and expand decides how much of it getItemCount exposes.
 * Both call notifyDataSetChanged, so the rows always reflect the current list and flag.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.format
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemSaleOrders
import com.dortano.haoban2.guanyuntai.pojo.ClerkSaleOrdersRate

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setBackgroundColorResource

import kotlin.math.min

class SaleOrdersRateAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemSaleOrders>>() {

    val list: MutableList<ClerkSaleOrdersRate> = mutableListOf()

    /**
     * The setter refreshes the view because getItemCount reads this flag to choose between three
     * rows and the full list.
     */
    var expand: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemSaleOrders> {
        // the same component instance must back both the holder and its view
        val orders = ItemSaleOrders()
        return AnkoViewHolder(orders,
                orders.createView(AnkoContext.create(parent.context, parent.context, false)))
    }

    override fun getItemCount(): Int {
        // With 7 entries, collapsed shows 3 and expanded shows 7. With 1 entry, both states show
        // 1.
        return if (!expand) {
            min(list.size, 3)
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemSaleOrders>, position: Int) {
        val rate = list[position]

        // Even positions use c9_color and odd ones use color_f9fafb, giving a striped table.
        // Recycled holders get the colour reset on every bind.
        holder.ankoComponent.root.setBackgroundColorResource(
            if (position % 2 == 0) R.color.c9_color else R.color.color_f9fafb
        )

        holder.ankoComponent.clerkView.text = rate.clerkName
        holder.ankoComponent.correlationRateView.text = rate.correlationRate.format("0.00")
        holder.ankoComponent.discountRateView.text = rate.discountRate.format("0.00")
        holder.ankoComponent.guestUnitPriceView.text = rate.guestUnitPrice.format("0.00")
    }

    fun replaceData(data: Collection<ClerkSaleOrdersRate>) {
        // The identity check keeps a call with this adapter's own list from clearing it before
        // addAll. The view is refreshed either way.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }

        notifyDataSetChanged()
    }
}
