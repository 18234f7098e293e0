/*
 * Adapts IComponent-based views to MultiTypeAdapter.IType: each new holder gets its own component
 * from the subclass, and each bind passes the item and the holder's adapter position to that
 * component.
 */
package com.dortano.haoban.common.ui.adapter

import android.view.ViewGroup

import com.dortano.haoban.common.widget.anko.IComponent

import org.jetbrains.anko.AnkoContext

abstract class AnkoType<DATA, COMPONENT : IComponent<DATA>>
    : MultiTypeAdapter.IType<AnkoViewHolder<DATA, COMPONENT>, DATA> {

    override fun onCreateViewHolder(parent: ViewGroup): AnkoViewHolder<DATA, COMPONENT> {
        val component = onCreateComponent(parent)
        // Runs before the holder is built, since the holder takes component.root as its item view.
        component.createView(AnkoContext.create(parent.context, false))
        return AnkoViewHolder(component)
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<DATA, COMPONENT>, item: DATA) {
        holder.component.bindView(item, holder.adapterPosition)
    }

    override fun onViewRecycled(holder: AnkoViewHolder<DATA, COMPONENT>) {
        super.onViewRecycled(holder)
    }

    abstract fun onCreateComponent(parent: ViewGroup): COMPONENT
}
