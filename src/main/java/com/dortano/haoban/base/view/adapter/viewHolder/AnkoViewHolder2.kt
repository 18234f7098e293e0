/*
 * Ties a RecyclerView holder to an AnkoLayout, so item data reaches the views through the layout's
 * own bind.
 */
package com.dortano.haoban.base.view.adapter.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * AnkoViewHolder2
 * @param ankoComponent 创建的viewComponent视图
 *
 * @param itemView 必须为创建的component用anko的createView生成而来
 */
class AnkoViewHolder2<ANKO : AnkoLayout<ItemData>,ItemData>(
    val ankoComponent: ANKO,
    itemView: View
) : RecyclerView.ViewHolder(itemView){

    /**
     * Delegates to the component, which updates the views it created.
     */
    fun bind(data: ItemData) {
        ankoComponent.bind(data)
    }

}
