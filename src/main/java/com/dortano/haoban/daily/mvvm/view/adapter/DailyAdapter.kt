/*
 * Pages Daily tasks into ItemDailyLayout rows from a PagedList that PagedListAdapter diffs against
 * the previous one. Each row shows the task name, its date text and a status label that is hidden
 * for completed tasks. Taps pass the bound item to dailyAction and then to the analytics tracker.
 */
package com.dortano.haoban.daily.mvvm.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.daily.entity.Daily
import com.dortano.haoban.daily.mvvm.view.layout.item.ItemDailyLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoContext

/**
 * Both checks compare with equals, so a Daily whose fields changed is diffed as a removal plus an
 * insertion, not as an in-place update.
 */
class DailyAdapter : PagedListAdapter<Daily, AnkoViewHolder<ItemDailyLayout>>(object : DiffUtil.ItemCallback<Daily>() {
    override fun areItemsTheSame(oldItem: Daily, newItem: Daily): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Daily, newItem: Daily): Boolean = oldItem == newItem
}) {

    var dailyAction: ((Daily?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemDailyLayout> = ItemDailyLayout()
        .let { AnkoViewHolder(it, it.createView(AnkoContext.create(parent.context, false))) }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemDailyLayout>, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, so every field below is
        // read through safe calls.
        val daily = getItem(position)
        holder.ankoComponent.titleTextView.text = daily?.taskName
        holder.ankoComponent.dateTextView.text = daily?.createTime?.dateText
        // The label is shown for a null item or when completed is false or null, and only
        // completed == true hides it.
        holder.ankoComponent.finishStatusTextView.visibility = if (daily?.completed == true) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener { v ->
            dailyAction?.invoke(daily)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
