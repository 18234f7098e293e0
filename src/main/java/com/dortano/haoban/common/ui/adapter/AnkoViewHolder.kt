/*
 * Holds a component and uses its root view as the RecyclerView item view.
 */
package com.dortano.haoban.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.widget.anko.IComponent

class AnkoViewHolder<DATA, out T : IComponent<DATA>> constructor(val component: T)
    : RecyclerView.ViewHolder(component.root)
