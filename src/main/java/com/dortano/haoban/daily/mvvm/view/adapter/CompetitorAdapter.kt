/*
 * Shows a list of Competitor entries, one brand name per row, using ItemCompetitorLayout inside an
 * AnkoViewHolder. The caller fills it with replaceData and sets action to receive the tapped
 * competitor. Each tap is also reported to the Sensors analytics click tracker.
 */
package com.dortano.haoban.daily.mvvm.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.daily.entity.Competitor
import com.dortano.haoban.daily.mvvm.view.layout.item.ItemCompetitorLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoContext

class CompetitorAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemCompetitorLayout>>() {
    /**
     * The adapter keeps its own copy of the rows, and replaceData refills this list in place.
     */
    private var list: MutableList<Competitor> = mutableListOf()

    var action: ((Competitor) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemCompetitorLayout> = ItemCompetitorLayout()
        .let { AnkoViewHolder(it, it.createView(AnkoContext.create(parent.context, parent.context, false))) }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemCompetitorLayout>, position: Int) {
        holder.ankoComponent.brandName.text = list[position].competitorName
        // The listener looks up list[position] when the row is tapped, not when it is bound, and
        // it reports analytics after action runs.
        holder.ankoComponent.rootView.setOnClickListener { v ->
            action?.invoke(list[position])
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun replaceData(data: Collection<Competitor>) {
        // If data is this same list, clearing it first would empty it before addAll could copy
        // anything, so that case only refreshes.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
