/*
 * Binds paged StoreVO items to item_hb_store rows and passes a tapped store to one Kotlin function
 * set through setStoreSelectedListener. Until that function is set, taps are ignored.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbStoreBinding

class HBStoreAdapter<T> : BasePagedListAdapter<StoreVO<T>, ItemHbStoreBinding> {

    /**
     * The no-argument constructor gives the base class only the row layout.
     */
    constructor(): super(R.layout.item_hb_store)

    /**
     * This deprecated constructor accepts a list, but like the other it passes only the layout to
     * the base class.
     */
    @Deprecated("")
    constructor(data: List<StoreVO<T>>? = null) : super(R.layout.item_hb_store)

    //<editor-fold desc="监听">
    private var listener: ((StoreVO<T>) -> Unit)? = null

    fun setStoreSelectedListener(listener: (StoreVO<T>) -> Unit) {
        this.listener = listener
    }
    //</editor-fold>

    override fun setData(
        viewBinding: ItemHbStoreBinding,
        data: StoreVO<T>,
        holder: RecyclerView.ViewHolder
    ) {
        viewBinding.store = data
        // The click listener is replaced on every bind, so the callback gets the store currently
        // shown in this recycled row.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.invoke(data)
            }
        })
    }
}
