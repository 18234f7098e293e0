/*
 * Shows ManagementTrend records in a RecyclerView, one Anko-built ItemManagement row per record,
 * with its five rate fields written through toPercent. Callers fill it through replaceData, which
 * copies into the adapter's own list and redraws every row. getItemCount and onBindViewHolder read
 * that same list by position.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details.ItemManagement
import com.dortano.haoban2.guanyuntai.pojo.ManagementTrend
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource

class ManagementTrendAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemManagement>>() {
  val list = mutableListOf<ManagementTrend>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemManagement> {
    val item = ItemManagement()
    // The false argument keeps Anko from setting the view as an activity's content view. The row
    // is only handed to the holder, and RecyclerView attaches it.
    val view = item.createView(AnkoContext.create(parent.context, parent.context, false))
    return AnkoViewHolder(item, view)
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: AnkoViewHolder<ItemManagement>, position: Int) {
    val item = list[position]

    with(holder.ankoComponent) {
      // This is set on every bind because holders are reused. Odd positions get color_f9fafb and
      // even ones get c9_color, so position 0 uses c9_color and position 1 uses color_f9fafb.
      root.backgroundColorResource = if (position % 2 != 0) R.color.color_f9fafb else R.color.c9_color
      scanCodeAuthenticationRateView.text = item.scanCodeAuthenticationRate.toPercent()
      orderTagComplatedRateView.text = item.orderTagComplatedRate.toPercent()
      orderMarkRateView.text = item.orderMarkRate.toPercent()
      orderWxTagComplatedRateView.text = item.orderWxTagComplatedRate.toPercent()
      orderWxMarkRateView.text = item.orderWxMarkRate.toPercent()
    }
  }

  fun replaceData(data: Collection<ManagementTrend>) {
    // The identity check matters when the adapter's own list is passed back. Clearing it first
    // would empty it, addAll would then copy nothing, and zero rows would show.
    if (data !== list) {
      list.clear()
      list.addAll(data)
    }
    // All rows are rebound, because no per-item diff is computed.
    notifyDataSetChanged()
  }
}
