/*
 * Shows a paged list of customers, with name, card number and clerk name in each row. Rows are
 * matched by memberId and compared for content by full equality, so a member whose fields changed
 * is rebound in its existing row.
 */
package com.dortano.haoban.customer.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.Customer

class AllotCSTAdapter : PagedListAdapter<Customer, AllotCSTAdapter.VH>(CUSTOMER_COMPARATOR) {
    companion object {
        val CUSTOMER_COMPARATOR = object : DiffUtil.ItemCallback<Customer>() {
            override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean = oldItem.memberId == newItem.memberId
        }
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The three TextViews are looked up on every bind instead of being cached in the holder.
         */
        fun bind(cst: Customer) {
            itemView.findViewById<TextView>(R.id.tv_name).text = cst.memberName
            itemView.findViewById<TextView>(R.id.tv_card_num).text = cst.cardNum
            itemView.findViewById<TextView>(R.id.tv_clerk_name).text = cst.clerkName
        }
    }

    /**
     * Every row inflates item_allot_cst; the adapter has a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent.inflate(R.layout.item_allot_cst, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
    }
}
