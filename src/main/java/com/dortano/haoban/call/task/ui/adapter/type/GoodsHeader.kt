/*
 * Shows an order header row from item_goods_header. The left text joins the order number and clerk
 * name with one space, and the right text shows the order date.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class GoodsHeader : MultiTypeAdapter.IType<GoodsHeader.VH, GoodsHeader.Header> {
    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(R.layout.item_goods_header, false))
    }

    override fun onBindViewHolder(holder: VH, item: Header) {
        holder.bind(item)
    }

    data class Header(val orderNumber: String, val clerkName: String, val orderDate: String)

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tv_left = itemView.findViewById<TextView>(R.id.tv_left)
        val tv_right = itemView.findViewById<TextView>(R.id.tv_right)

        fun bind(item: Header) {
            tv_left.text = item.orderNumber
            // Assigning text before appending replaces whatever a recycled row last held. For
            // example, "123" and "abc" give "123 abc".
            tv_left.append(" ")
            tv_left.append(item.clerkName)

            tv_right.text = item.orderDate
        }
    }
}
