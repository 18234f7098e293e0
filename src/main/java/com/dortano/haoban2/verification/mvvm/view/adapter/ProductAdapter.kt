/*
 * Shows a list of Product rows, each built by ItemProduct and bound together with the shared
 * verifyCancel value. Data comes in only through replaceData, which swaps the list contents and
 * redraws every row.
 */
package com.dortano.haoban2.verification.mvvm.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban2.verification.mvvm.model.pojo.Product
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.item.ItemProduct
import org.jetbrains.anko.AnkoContext

class ProductAdapter : RecyclerView.Adapter<AnkoViewHolder<ItemProduct>>() {

    private var list = mutableListOf<Product>()

    /**
     * Passed to every row's bind. Setting it on its own redraws nothing until replaceData or
     * another notify call runs.
     */
    var verifyCancel: VerificationCancel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemProduct> {
        val component = ItemProduct()
        val view = component.createView(AnkoContext.create(parent.context, parent.context))
        return AnkoViewHolder<ItemProduct>(component, view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<ItemProduct>, position: Int) {
        holder.ankoComponent.bind(list[position], verifyCancel)
    }

    fun replaceData(data: Collection<Product>) {
        // Skips the copy when given this same list, since clearing it first would leave nothing to
        // add back.
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }

        // Refreshes all rows without any diffing.
        notifyDataSetChanged()
    }
}
