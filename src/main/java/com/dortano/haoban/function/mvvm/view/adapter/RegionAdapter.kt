/*
 * Shows rows of any AbstractRegion subtype in the area layout and reports a tapped region through
 * a callback typed to that subtype.
 */
package com.dortano.haoban.function.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.AbstractRegion
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ItemAreaBinding

class RegionAdapter<T : AbstractRegion> :
    BaseAdapter<T, ItemAreaBinding>(R.layout.item_area) {


    private var listener: ((T) -> Unit)? = null

    fun setListener(listener: (T) -> Unit) {
        this.listener = listener
    }

    /**
     * Binds nothing to the row's fields; it only attaches a click handler that passes this
     * position's region to the listener.
     */
    override fun setData(viewBinding: ItemAreaBinding, data: T, position: Int) {


        viewBinding.root.setOnClickListener {
            listener?.invoke(data)
        }

    }
}
