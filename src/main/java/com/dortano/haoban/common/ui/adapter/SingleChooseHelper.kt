/*
 * Tracks one selected adapter position across recycled holders, calling onSelect or onUnSelect as
 * holders are bound or tapped; selection starts at position 0.
 */
package com.dortano.haoban.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class SingleChooseHelper<VH : RecyclerView.ViewHolder>(var choosePosition: Int = 0) {
    private var chooseVH: VH? = null

    fun bind(vh: VH) {
        if (choosePosition == vh.adapterPosition) {
            chooseVH = vh
            onSelect(vh)
        } else {
            onUnSelect(vh)
        }
    }

    fun trySelect(vh: VH): Boolean {
        if (choosePosition == vh.adapterPosition) {
            return false
        }

        // The old holder may since show another row, so it is unselected only while it still shows
        // the chosen position.
        if (chooseVH != null && chooseVH!!.adapterPosition == choosePosition) {
            onUnSelect(chooseVH!!)
        }

        choosePosition = vh.adapterPosition
        chooseVH = vh

        onSelect(vh)
        return true
    }

    fun reset() {
        chooseVH = null
        choosePosition = 0
    }

    protected abstract fun onSelect(vh: VH)

    protected abstract fun onUnSelect(vh: VH)
}
