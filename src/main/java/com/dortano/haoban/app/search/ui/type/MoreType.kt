/*
 * Renders the "more" row of the phone book search list from PhoneBookSearchVM.More, inflating
 * layout_search_more into an anonymous holder. Binding writes no content. It only sets a click
 * handler that passes the item's tye value, typed as SearchType, to the constructor listener.
 */
package com.dortano.haoban.app.search.ui.type

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

/**
 * SearchType is only an alias for Int, so any Int value is accepted wherever a SearchType is
 * expected.
 */
typealias SearchType = Int

class MoreType(val listener: (type: SearchType) -> Unit) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, PhoneBookSearchVM.More> {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_search_more, false)) {
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: PhoneBookSearchVM.More) {
        holder.itemView.setOnClickListener {
            listener(item.tye)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
