/*
 * Lists Goods as ItemGoods rows and forwards a tap on a row to the optional action callback.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods

class GoodsAdapter : BaseAnkoAdapter<Goods, ItemGoods>(layoutCreator = { ItemGoods() }) {

    var action: ((Goods) -> Unit)? = null

    override fun onBindViewHolder(holder: AnkoViewHolder2<ItemGoods, Goods>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener reads the list at the position captured in this bind; if action is unset,
        // the tap is ignored.
        holder.itemView.setOnClickListener {
            action?.invoke(list[position])
        }
    }
}
