/*
 * Pages VerificationCancel records into history rows. Each row is an ItemVerificationCancelHistory
 * whose inner card is bound from the item and whose date line shows the creation time. Taps on a
 * card go to the action callback, and the nested lists of all rows share one view pool.
 */
package com.dortano.haoban2.verification.mvvm.view.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import org.jetbrains.anko.AnkoContext

class VerificationCancelAdapter : PagedListAdapter<VerificationCancel, AnkoViewHolder<ItemVerificationCancelHistory>>(
    object : DiffUtil.ItemCallback<VerificationCancel>() {
        /**
         * Both checks use equals, so an item whose equals result changes counts as a new item
         * rather than an update of the old one.
         */
        override fun areItemsTheSame(oldItem: VerificationCancel, newItem: VerificationCancel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VerificationCancel, newItem: VerificationCancel): Boolean {
            return oldItem == newItem
        }
    }) {

    var action: ((VerificationCancel) -> Unit)? = null

    // Handed to the nested RecyclerView of every row, so inner item views can be reused across
    // rows.
    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemVerificationCancelHistory> {
        val component = ItemVerificationCancelHistory()
        val view = component.createView(AnkoContext.create(parent.context))
        component.layout.recyclerView.setRecycledViewPool(recyclerViewPool)
        return AnkoViewHolder(component, view)
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemVerificationCancelHistory>, position: Int) {
        // May be null for a not-yet-loaded placeholder, so each use below is null-safe.
        val item = getItem(position)

        holder.ankoComponent.layout.bind(item)

        holder.ankoComponent.layout.root.setOnClickListener {
            // A tap on a null item, or with no action set, does nothing.
            item?.let { action?.invoke(it) }
        }

        holder.ankoComponent.layout.recyclerView.isFocusable = false

        // A null item or createTime sets the text to null, which shows as empty.
        holder.ankoComponent.dateText.text = item?.createTime?.toDate("yyyy-MM-dd HH:mm")
    }
}
