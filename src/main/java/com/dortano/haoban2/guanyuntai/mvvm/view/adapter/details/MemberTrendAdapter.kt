/*
 * Binds MemberDataTrend records to ItemMemberTrend rows, showing two rates through toPercent and
 * eleven nullable counts as plain numbers. Data enters through replaceData, which refreshes the
 * backing list and notifies the RecyclerView. onBindViewHolder then reads that list by position
 * and alternates the row backgrounds.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details.ItemMemberTrend
import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource

class MemberTrendAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemMemberTrend>>() {
  /**
   * This is the backing store that is read by position. It is public, so edits made outside
   * replaceData need their own notify call before they show.
   */
  val list = mutableListOf<MemberDataTrend>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemMemberTrend> {
    val item = ItemMemberTrend()
    val view = item.createView(AnkoContext.create(parent.context, parent.context, false))
    return AnkoViewHolder(item, view)
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: AnkoViewHolder<ItemMemberTrend>, position: Int) {
    val item = list[position]

    with(holder.ankoComponent) {
      // This is reset on each bind because holders are recycled. Position 0 gets c9_color and
      // position 1 gets color_f9fafb.
      root.backgroundColorResource = if (position % 2 != 0) R.color.color_f9fafb else R.color.c9_color
      memberInversionRateView.text = item.memberInversionRate.toPercent()
      // A null count shows as "--" rather than the text "null". A value of 0 still shows as 0, so
      // a missing value and a zero stay distinguishable.
      newAddView.text = item.newAdd?.toString() ?: "--"
      weChatView.text = item.wechat?.toString() ?: "--"
      historyWeChatView.text = item.historyWeChat?.toString() ?: "--"
      posInversionRateView.text = item.posInversionRate.toPercent()
      posOpenCardView.text = item.posOpenCard?.toString() ?: "--"
      totalPosOpenCardCountView.text = item.totalPosOpenCard?.toString() ?: "--"
      totalPosMemberCountCountView.text = item.totalPosMemberCount?.toString() ?: "--"
      totalWeChatMemberCountCountView.text = item.totalWeChatMemberCount?.toString() ?: "--"
      totalMemberCountView.text = item.totalMemberCount?.toString() ?: "--"
      posView.text = item.pos?.toString() ?: "--"
      historyPosView.text = item.historyPos?.toString() ?: "--"
    }
  }

  fun replaceData(data: Collection<MemberDataTrend>) {
    // If the adapter's own list were passed in, clear would empty it before addAll ran, leaving no
    // rows. The check skips the copy and only redraws.
    if (data !== list) {
      list.clear()
      list.addAll(data)
    }
    notifyDataSetChanged()
  }

}
