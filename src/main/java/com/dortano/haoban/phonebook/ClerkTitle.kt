/*
 * Provides the clerk header row for a MultiTypeAdapter: onCreateViewHolder inflates the header
 * layout, and each bind points its tv_add view at the listener given to the constructor.
 */
package com.dortano.haoban.phonebook

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ClerkTitle(val listener: () -> Unit) :
    MultiTypeAdapter.IType<ClerkTitle.VH, ClerkTitle.Option> {
    /**
     * Option holds no data; an instance only marks the header's place in the adapter's item list.
     */
    class Option

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(R.layout.item_contact_clerk_title, false))
    }

    override fun onBindViewHolder(holder: VH, item: Option) {
        holder.itemView.findViewById<View>(R.id.tv_add).setOnClickListener {
            listener()
        }
    }

    class VH(v: View) : RecyclerView.ViewHolder(v)
}
