/*
 * Shows an error row in a MultiTypeAdapter, inflated from the shared error layout, whose text and
 * tap action come from the bound Option.
 */
package com.dortano.haoban.common.page

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter.IType

class ErrorType : IType<ViewHolder, ErrorType.Option> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        object : ViewHolder(parent.inflate(R.layout.layout_cst_global_error, false)) {}

    override fun onBindViewHolder(holder: ViewHolder, item: Option) {
        holder.findViewById<TextView>(R.id.tv_error).text = item.text
        // The click listener is set on every bind, so a reused row calls the listener of the item
        // it now shows.
        holder.itemView.setOnClickListener {
            item.listener.invoke()
        }
    }

    class Option(val listener: () -> Unit, val text: String)
}
