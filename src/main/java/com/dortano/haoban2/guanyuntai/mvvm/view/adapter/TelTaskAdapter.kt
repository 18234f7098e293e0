/*
 * Lists clerks' phone tasks with a rank badge, avatar, clerk name, completion rate and task count.
 * While `expand` is false, only the first three rows are shown. Positions 0 to 2 each get their
 * own badge colour with `c9_color` text. Every later position shares `color_d3e9fe` with
 * `main_color_448cfa` text. Row backgrounds alternate by position.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemTelTaskView
import com.dortano.haoban2.guanyuntai.pojo.TelTask
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColorResource

class TelTaskAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemTelTaskView>>() {
    val list = mutableListOf<TelTask>()
    /**
     * Toggling this changes the row count, so the setter redraws the whole list.
     */
    var expand = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemTelTaskView> {
        val component = ItemTelTaskView()
        return AnkoViewHolder(component, component.createView(AnkoContext.create(parent.context, parent.context, false)))
    }

    override fun getItemCount(): Int {
        return if (expand) {
            list.size
        } else {
            // The collapsed count is min(size, 3): five tasks show 3 rows, and two tasks show 2.
            if (list.size < 3) list.size else 3
        }
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemTelTaskView>, position: Int) {
        val task = list[position]

        // The badge colour follows the row position, not `task.rank`, so it assumes the list
        // arrives in rank order.
        when (position) {
            0 -> {
                holder.ankoComponent.rankView.backgroundDrawable =
                    cornerDrawable(R.color.color_F22A2A, R.dimen.size_3)
            }
            1 -> {
                holder.ankoComponent.rankView.backgroundDrawable =
                    cornerDrawable(R.color.color_FF790C, R.dimen.size_3)
            }
            2 -> {
                holder.ankoComponent.rankView.backgroundDrawable =
                    cornerDrawable(R.color.color_FFB700, R.dimen.size_3)
            }
            else -> {
                holder.ankoComponent.rankView.backgroundDrawable =
                    cornerDrawable(R.color.color_d3e9fe, R.dimen.size_3)
            }
        }

        // Both branches assign a colour, so a recycled badge never keeps the colour from its
        // previous position.
        if (position < 3) {
            holder.ankoComponent.rankView.textColorResource = R.color.c9_color
        } else {
            holder.ankoComponent.rankView.textColorResource = R.color.main_color_448cfa
        }


        holder.ankoComponent.root.backgroundColorResource =
            if (position % 2 == 0) R.color.c9_color else R.color.color_f9fafb
        // The badge text comes from `task.rank`, while its colour comes from the position.
        holder.ankoComponent.rankView.text = "${task.rank}"
        holder.ankoComponent.avatarView.loadClerkAvatar(task.avatar)
        holder.ankoComponent.clerkView.text = task.clerkName
        holder.ankoComponent.completeRateView.text = task.completeRate.toPercent()
        holder.ankoComponent.totalTaskView.text = task.totalTask.toString()
    }

    fun replaceData(data: Collection<TelTask>) {
        // If the caller passes `list` itself, clearing it first would empty the source before
        // `addAll`, so the copy is skipped and the adapter only redraws.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
    }
}
