/*
 * Shows a list of strings as ItemReason rows and passes the string of a tapped row to action,
 * which may stay null so taps are ignored.
 */
package com.dortano.haoban.call.task.ui.act

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder2

class ReasonAdapter : BaseAnkoAdapter<String, ItemReason>({ ItemReason() }) {

    var action: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: AnkoViewHolder2<ItemReason, String>, position: Int) {
        super.onBindViewHolder(holder, position)

        // A new listener replaces the old one on every rebind, so a recycled row reports its
        // current position.
        holder.ankoComponent.root?.setOnClickListener {
            action?.invoke(list[position])
        }
    }
}
