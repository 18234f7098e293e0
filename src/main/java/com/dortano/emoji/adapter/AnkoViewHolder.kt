/*
 * RecyclerView holder that keeps a typed component alongside its item view.
 */
package com.dortano.emoji.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AnkoViewHolder<ANKO>(val ankoComponent: ANKO, itemView: View) : RecyclerView.ViewHolder(itemView)
