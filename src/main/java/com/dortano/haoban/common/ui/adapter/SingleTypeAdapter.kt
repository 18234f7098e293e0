/*
 * Binds each position's element of the given list through onBind; the list is kept without
 * copying, and the item count is its current size.
 */
package com.dortano.haoban.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class SingleTypeAdapter<VH : RecyclerView.ViewHolder, T>(private val data: List<T>)
    : RecyclerView.Adapter<VH>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBind(holder, data[position])
    }

    abstract fun onBind(holder: VH, item: T)
}
