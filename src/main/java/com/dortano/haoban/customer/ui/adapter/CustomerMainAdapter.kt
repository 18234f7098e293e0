/*
 * Shows a paged list of customers. PagedListAdapter feeds each loaded Customer to
 * onBindViewHolder, which fills a ViewHolder and routes taps to onItemClickListener. Row identity
 * for diffing is memberId, and a row is redrawn when its Customer no longer equals the old one.
 * The activity is passed to each holder only to format its string resources.
 */
package com.dortano.haoban.customer.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.Customer

class CustomerMainAdapter(val activity: Activity, val onItemClickListener: (Customer) -> Unit) : PagedListAdapter<Customer, CustomerMainAdapter.ViewHolder>(CUSTOMER_COMPARATOR) {

    companion object {
        val CUSTOMER_COMPARATOR: DiffUtil.ItemCallback<Customer> = object : DiffUtil.ItemCallback<Customer>() {
            // Two entries with the same memberId are treated as the same row, so an update changes
            // or moves that row rather than removing one and inserting another.
            override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean =
                oldItem.memberId == newItem.memberId

            override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean {
                // Uses equals, so what counts as changed content depends on Customer's equals.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_customer_main, false), activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item at a bound position must already be loaded, because a null from getItem makes
        // the !! throw.
        val customer = getItem(position)!!
        holder.bind(customer)
        // The listener is replaced on every bind and captures this customer, so a reused row
        // reports the customer it currently shows.
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(customer)
        }
    }

    class ViewHolder(v: View, val activity: Activity) : RecyclerView.ViewHolder(v) {
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val tv_card_num = itemView.findViewById<TextView>(R.id.tv_card_num)
        val tv_lastCostTime = itemView.findViewById<TextView>(R.id.tv_lastCostTime)
        val tv_costTimes = itemView.findViewById<TextView>(R.id.tv_costTimes)
        val tv_costFee = itemView.findViewById<TextView>(R.id.tv_costFee)
        val tv_clerkName = itemView.findViewById<TextView>(R.id.tv_clerkName)
        val iv_avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val v_chat = itemView.findViewById<View>(R.id.v_chat)

        fun bind(c: Customer) {
            tv_name.text = c.memName
            // Card number, last cost time, cost count and fee are each formatted into a string
            // resource through the activity.
            tv_card_num.text = activity.getString(R.string.cst_card_num, c.carNum)
            tv_lastCostTime.text = activity.getString(R.string.recently_consume_date, c.lastCostTime)
            tv_costTimes.text = activity.getString(R.string.all_cost_time, c.costTimes)
            tv_costFee.text = activity.getString(R.string.price_rmb, c.costFee)
            tv_clerkName.text = c.clerkName
            // canChat is compared with true, so null counts as no chat. INVISIBLE keeps the icon's
            // space, so the row's layout does not shift.
            v_chat.visibility = if (c.canChat == true) View.VISIBLE else View.INVISIBLE
            iv_avatar.loadCustomerAvatar(c.thirdImgUrl)
        }
    }
}
