/*
 * Binds each IStoreRadio item into an item_store_radio row and forwards two kinds of taps to
 * callbacks the owner registers. setListener stores both callbacks, and setData, called by
 * BaseAdapter for each row, sets the binding variable and installs click handlers. The handlers
 * read the callback fields only when tapped, so taps before setListener do nothing.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStoreRadioBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment

class StoreRadioAdapter : BaseAdapter<AbstractStoreRadioFragment.IStoreRadio, ItemStoreRadioBinding>(
    R.layout.item_store_radio
) {
    private var rootClickListener: ((AbstractStoreRadioFragment.IStoreRadio) -> Unit)? = null
    private var lowerListener: ((AbstractStoreRadioFragment.IStoreRadio) -> Unit)? = null

    /**
     * Replaces both callbacks; rows that are already bound pick up the new ones without rebinding.
     */
    fun setListener(rootClickListener: (AbstractStoreRadioFragment.IStoreRadio) -> Unit, lowerlistener: (AbstractStoreRadioFragment.IStoreRadio) -> Unit) {
        this.rootClickListener = rootClickListener
        lowerListener = lowerlistener
    }

    override fun setData(
        viewBinding: ItemStoreRadioBinding,
        data: AbstractStoreRadioFragment.IStoreRadio,
        position: Int
    ) {
        viewBinding.storeRadio = data
        // The lowerLevel control and the row root get separate handlers; under standard Android
        // click handling, a tap on lowerLevel is consumed there and does not also reach the root
        // handler.
        viewBinding.lowerLevel.setOnClickListener {
            lowerListener?.invoke(data)
        }

        // Handlers are set again on every bind, so a recycled row reports the item it now shows.
        viewBinding.root.setOnClickListener {
            rootClickListener?.invoke(data)
        }
    }
}
