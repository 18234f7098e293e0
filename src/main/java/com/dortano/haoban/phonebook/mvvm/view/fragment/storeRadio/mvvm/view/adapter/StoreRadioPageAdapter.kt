/*
 * Paged counterpart that binds HBStore items into item_store_radio_store rows with a single
 * row-tap callback. The callback is looked up at click time, so it does nothing until setListener
 * is called.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStoreRadioStoreBinding

class StoreRadioPageAdapter : BasePagedListAdapter<HBStore, ItemStoreRadioStoreBinding>(R.layout.item_store_radio_store) {

    private var rootClickListener: ((HBStore) -> Unit)? = null

    fun setListener(rootClickListener: (HBStore) -> Unit) {
        this.rootClickListener = rootClickListener
    }

    /**
     * Handlers are set again on each bind, so a recycled holder passes the store it now displays.
     */
    override fun setData(viewBinding: ItemStoreRadioStoreBinding, data: HBStore, holder: RecyclerView.ViewHolder) {
        viewBinding.storeRadio = data
        viewBinding.root.setOnClickListener {
            rootClickListener?.invoke(data)
        }
    }
}
