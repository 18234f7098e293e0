/*
 * Shows SaleTrend records in a table whose first row holds totals computed from the whole list,
 * followed by one row per record. Positions are shifted by one: position 0 is the totals row and
 * position n shows list[n - 1]. Both row kinds share one ItemSaleTrend layout, so onBindViewHolder
 * resets the highlight colour on every bind. replaceData refreshes the list and redraws, which
 * also recomputes the totals.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details.ItemSaleTrend
import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource

class SaleTrendAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemSaleTrend>>() {
  val list = mutableListOf<SaleTrend>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemSaleTrend> {
    val item = ItemSaleTrend()
    val view = item.createView(AnkoContext.create(parent.context, parent.context, false))
    return AnkoViewHolder(item, view)
  }

  // the first row shows the totals of all items
  override fun getItemCount(): Int = list.size + 1

  override fun onBindViewHolder(holder: AnkoViewHolder<ItemSaleTrend>, position: Int) {
    with(holder.ankoComponent) {
      root.backgroundColorResource = if (position % 2 != 0) R.color.color_f9fafb else R.color.c9_color

      // Colours are assigned in both cases because holders are recycled. A holder that showed the
      // totals row would otherwise keep main_color_448cfa when it is reused for a record row.
      amountCfeeView.textColorResource = if (position == 0) R.color.main_color_448cfa else R.color.c2_color
      amountView.textColorResource = if (position == 0) R.color.main_color_448cfa else R.color.c2_color
      dailyTargetView.textColorResource = if (position == 0) R.color.main_color_448cfa else R.color.c2_color
      arriveRateView.textColorResource = if (position == 0) R.color.main_color_448cfa else R.color.c2_color

      when (position) {
        0 -> {
          // A null field counts as 0.0 in each sum. With an empty list the totals row still shows,
          // with every sum at 0.0. The three folds run again each time row 0 is bound.
          val amountCfeeTotal = list.fold(0.0) { total, item -> total + (item.amountCfee ?: 0.0) }
          amountCfeeView.text = amountCfeeTotal.format()
          val amountTotal = list.fold(0.0) { total, item -> total + (item.amount ?: 0.0) }
          amountView.text = amountTotal.format()
          val dailyTargetTotal = list.fold(0.0) { total, item -> total + (item.dailyTarget ?: 0.0) }
          dailyTargetView.text = dailyTargetTotal.format()

          // The total rate comes from the summed amounts, not from averaging the row rates.
          // Amounts 50 and 100 against targets 200 and 0 give 150 / 200 * 100 = 75.0, which is
          // formatted and given a % sign. A zero target sum would divide to infinity or NaN, so
          // 0.00% is shown instead.
          arriveRateView.text =
              if (dailyTargetTotal == 0.0) "0.00%" else "${(amountTotal / dailyTargetTotal * 100).format()}%"
        }
        else -> list[position - 1].run {
          amountCfeeView.text = amountCfee.format()
          amountView.text = amount.format()
          dailyTargetView.text = dailyTarget.format()
          // Each record row shows its stored arriveRate rather than recomputing it from amount and
          // dailyTarget.
          arriveRateView.text = arriveRate.toPercent()
        }
      }
    }
  }

  fun replaceData(data: Collection<SaleTrend>) {
    // The identity check stops clear from emptying the list when the adapter's own list is passed
    // back.
    if (data !== list) {
      list.clear()
      list.addAll(data)
    }
    notifyDataSetChanged()
  }
}
