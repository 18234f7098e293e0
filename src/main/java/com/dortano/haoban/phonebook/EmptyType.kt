/*
 * Provides the empty-contacts row for a MultiTypeAdapter. An anonymous ViewHolder wraps the empty
 * layout, and each bind points its create_enterprise view at the listener. Option holds no data
 * and only marks where the row goes.
 */
package com.dortano.haoban.phonebook

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class EmptyType(val listener: () -> Unit) :
    MultiTypeAdapter.IType<RecyclerView.ViewHolder, EmptyType.Option> {
    class Option

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_contacts_empty, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Option) {
        holder.itemView.findViewById<View>(R.id.create_enterprise).setOnClickListener {
            listener()
        }
    }
}
