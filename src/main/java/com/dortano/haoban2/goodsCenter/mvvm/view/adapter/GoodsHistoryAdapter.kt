/*
 * Lists GoodsSearchHistory entries as ItemGoodsHistoryLayout rows and passes the tapped entry to
 * the optional action callback.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory

class GoodsHistoryAdapter : BaseAnkoAdapter<GoodsSearchHistory, ItemGoodsHistoryLayout>(layoutCreator = {
    ItemGoodsHistoryLayout()
}) {

    var action: ((GoodsSearchHistory) -> Unit)? = null

    override fun onBindViewHolder(holder: AnkoViewHolder2<ItemGoodsHistoryLayout, GoodsSearchHistory>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each bind replaces the row's click listener, so a recycled view reports the entry at its
        // latest bound position, read from list when tapped.
        holder.itemView.setOnClickListener {
            action?.invoke(list[position])
        }
    }
}
