/*
 * Adds a fixed header row to a multi-type RecyclerView list. Title instances mark where it goes,
 * and its holder only shows the inflated layout.
 */
package com.dortano.haoban.phonebook

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ShareEnterpriseTitle :
    MultiTypeAdapter.IType<RecyclerView.ViewHolder, ShareEnterpriseTitle.Title> {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // An anonymous holder is enough because nothing in the row is ever looked up or changed.
        return object :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_contact_share_enterprise_title, false)) {}
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Title) {
        // Static title; nothing to bind
    }

    /**
     * Has no fields. Only its type matters to the adapter.
     */
    class Title
}
