/*
 * Shows a plain list of VerificationCancel cards, each built by ItemVerificationCancel. The nested
 * RecyclerView of each card draws from one pool shared by every card. replaceData loads the items
 * and redraws all rows, and a tap on a card passes that card's item to action.
 */
package com.dortano.haoban2.verification.mvvm.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.item.ItemVerificationCancel
import org.jetbrains.anko.AnkoContext

class VerificationCancelFromAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemVerificationCancel>>() {

    /**
     * While this is null, taps on cards do nothing.
     */
    var action: ((VerificationCancel) -> Unit)? = null

    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    private var list = mutableListOf<VerificationCancel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemVerificationCancel> {
        val component = ItemVerificationCancel()
        val view = component.createView(AnkoContext.create(parent.context))
        // Sharing the pool lets the nested lists of different cards reuse one another's item
        // views.
        component.recyclerView.setRecycledViewPool(recyclerViewPool)
        return AnkoViewHolder<ItemVerificationCancel>(component, view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemVerificationCancel>, position: Int) {
        holder.ankoComponent.bind(list[position])

        holder.ankoComponent.root.setOnClickListener {
            action?.invoke(list[position])
        }
    }

    fun replaceData(data: Collection<VerificationCancel>) {
        // Same identity guard as in ProductAdapter: clearing a list and then copying it onto
        // itself would leave it empty.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }

        notifyDataSetChanged()
    }
}
