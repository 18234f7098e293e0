/*
 * Pairs a RecyclerView holder's item view with the Anko component that produced it.
 */
package com.dortano.haoban.base.view.adapter.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AnkoViewHolder<ANKO>(
    val ankoComponent: ANKO,
    itemView: View
) : RecyclerView.ViewHolder(itemView)
