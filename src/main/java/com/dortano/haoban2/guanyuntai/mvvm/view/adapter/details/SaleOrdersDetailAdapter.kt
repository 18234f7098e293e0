/*
 * Fills ItemSaleOrdersDetail rows from SaleOrdersTrend records, passing four values, including the
 * discount and correlation rates, through the shared format extension. replaceData swaps the
 * backing list and redraws everything. onBindViewHolder reads that list by position.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.format
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details.ItemSaleOrdersDetail
import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersTrend
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource

class SaleOrdersDetailAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemSaleOrdersDetail>>() {
  val list = mutableListOf<SaleOrdersTrend>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemSaleOrdersDetail> {
    val item = ItemSaleOrdersDetail()
    // Passing false means the built view is not set as an activity's content. It is only returned
    // for the holder.
    val view = item.createView(AnkoContext.create(parent.context, parent.context, false))
    return AnkoViewHolder(item, view)
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: AnkoViewHolder<ItemSaleOrdersDetail>, position: Int) {
    val data = list[position]

    with(holder.ankoComponent) {
      // The background is assigned on every bind so that a recycled holder does not keep the
      // previous row's colour. Odd positions get color_f9fafb and even ones get c9_color.
      root.backgroundColorResource = if (position % 2 != 0) R.color.color_f9fafb else R.color.c9_color
      // Every field here goes through format, and no percent sign is added in this adapter.
      correlationRateView.text = data.correlationRate.format()
      unitPriceView.text = data.unitPrice.format()
      guestUnitPriceView.text = data.guestUnitPrice.format()
      discountRateView.text = data.discountRate.format()
    }
  }

  fun replaceData(data: Collection<SaleOrdersTrend>) {
    // Passing the adapter's own list is handled: without this check, clear would wipe it and
    // addAll would copy nothing.
    if (data !== list) {
      list.clear()
      list.addAll(data)
    }
    notifyDataSetChanged()
  }
}
