/*
 * Renders a section title row for PhoneBookSearchVM.Title. It inflates layout_search_title into an
 * anonymous ViewHolder, and each bind writes the item's title into tv_title.
 */
package com.dortano.haoban.app.search.ui.type

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class TitleType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, PhoneBookSearchVM.Title> {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_search_title, false)) {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: PhoneBookSearchVM.Title) {
        // The holder keeps no view references, so tv_title is looked up again on every bind.
        holder.findViewById<TextView>(R.id.tv_title).text = item.title
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
