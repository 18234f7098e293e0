/*
 * Adapts PhoneBookSearchVM.Contact items for MultiTypeAdapter. It inflates item_staff_out_search
 * into a ContactVH, lets the holder fill the views, and routes row clicks to the listener passed
 * to the constructor.
 */
package com.dortano.haoban.app.search.ui.type

import android.view.ViewGroup

import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ContactType(val listener: (contact: PhoneBookSearchVM.Contact) -> Unit) : MultiTypeAdapter.IType<ContactVH, PhoneBookSearchVM.Contact> {
    override fun onCreateViewHolder(parent: ViewGroup): ContactVH {
        return ContactVH(parent.inflate(R.layout.item_staff_out_search, false))
    }

    override fun onBindViewHolder(holder: ContactVH, item: PhoneBookSearchVM.Contact) {
        holder.bind(item)
        // The click listener is set again on every bind, so a recycled row reports the item it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener { listener(item) }
    }

    override fun onViewRecycled(holder: ContactVH) {
        super.onViewRecycled(holder)
    }
}
