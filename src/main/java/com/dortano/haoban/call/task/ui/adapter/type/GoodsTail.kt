/*
 * Shows the summary row at the end of a goods list: a goods count and a total fee, each filled
 * into a string resource. An optional bottom margin is set once when each view is created.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class GoodsTail(private val bottomMargin: Int = 0) : MultiTypeAdapter.IType<GoodsTail.VH, GoodsTail.Tail> {
    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(R.layout.item_task_consume_record_goods_tail, false)
                .also {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
                })
    }

    override fun onBindViewHolder(holder: VH, item: Tail) {
        holder.bind(item)
    }

    data class Tail(val count: Int, val fee: String)

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tv_goods_count = itemView.findViewById<TextView>(R.id.tv_goods_count)
        val tv_total_amount = itemView.findViewById<TextView>(R.id.tv_total_amount)

        fun bind(item: Tail) {
            // count fills counts_of_goods, while fee is passed as text that is already formatted.
            tv_goods_count.text = itemView.resources.getString(R.string.counts_of_goods, item.count)
            tv_total_amount.text = itemView.resources.getString(R.string.actual_cost_str, item.fee)
        }
    }
}
