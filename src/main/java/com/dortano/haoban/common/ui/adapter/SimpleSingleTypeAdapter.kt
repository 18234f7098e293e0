/*
 * A single-type adapter whose holders are plain views inflated from the subclass's layout. View
 * creation is final, so subclasses supply only the layout id and onBind.
 */
package com.dortano.haoban.common.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.inflate

abstract class SimpleSingleTypeAdapter<T>(val data: List<T>) : SingleTypeAdapter<RecyclerView.ViewHolder, T>(data) {
    override final fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(parent.inflate(getLayoutId(), false)) {}
    }

    abstract fun getLayoutId(): Int
}
