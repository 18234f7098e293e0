/*
 * Shows paged GoodsSearchVO results as ItemSearchGoods rows. The base page adapter diffs updates
 * with the callback below, and each bound row reports taps through action.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dortano.haoban.base.view.adapter.BaseAnkoPageAdapter
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsSearchVO

class GoodsDetailAdapter : BaseAnkoPageAdapter<GoodsSearchVO, ItemSearchGoods>(
    layoutCreator = { ItemSearchGoods() },
    // Items are never treated as the same, so every update rebinds
    callBack = object : DiffUtil.ItemCallback<GoodsSearchVO>() {
        // Because this returns false, DiffUtil pairs no old row with any new one, so each update
        // counts as removing every old row and inserting every new one.
        override fun areItemsTheSame(oldItem: GoodsSearchVO, newItem: GoodsSearchVO): Boolean = false

        override fun areContentsTheSame(oldItem: GoodsSearchVO, newItem: GoodsSearchVO): Boolean = false

    }
) {
    var action: ((GoodsSearchVO) -> Unit)? = null

    override fun onBindViewHolder(holder: AnkoViewHolder2<ItemSearchGoods, GoodsSearchVO>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.ankoComponent.root?.setOnClickListener {
            // When getItem returns null for the position, the tap is dropped; otherwise the item
            // goes to action if one is set.
            getItem(position)?.let { action?.invoke(it) }
        }
    }
}
