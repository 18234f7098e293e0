/*
 * A RecyclerView adapter that lists stores by name and brand with single selection.
 * SingleChooseHelper tracks which holder is selected and toggles its check icon. Each click
 * publishes the selected store to storeLiveData, or null when nothing ends up selected.
 */
package com.dortano.haoban.base.biz.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.R
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import kotlinx.android.synthetic.main.item_customer_choose_store.view.*

class ChooseStoreAdapter: RecyclerView.Adapter<ChooseStoreAdapter.ViewHolder>() {

    // Assigning a new list redraws every row.
    var data: List<Store> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Holds the currently selected store; it holds null after a click that does not select.
    val storeLiveData = MutableLiveData<Store>()

    val helper = object : SingleChooseHelper<ChooseStoreAdapter.ViewHolder>() {
        override fun onUnSelect(vh: ViewHolder) {
            vh.itemView.iv_selected.visibility = View.INVISIBLE
        }

        override fun onSelect(vh: ViewHolder) {
            vh.itemView.iv_selected.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_customer_choose_store, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads by adapterPosition rather than the position argument.
        val d = data[holder.adapterPosition]
        holder.itemView.tv_store_name.text = d.storeName
        holder.itemView.tv_brand_name.text = d.brandName
        helper.bind(holder)
        holder.itemView.setOnClickListener {
            // trySelect's result decides the value: true posts this row's store, otherwise null is
            // posted.
            if (helper.trySelect(holder))
                storeLiveData.value = d
            else storeLiveData.value = null
        }
    }

    class ViewHolder(v: View): RecyclerView.ViewHolder(v)
}
