/*
 * A checkbox list over TypeAdapter.Type rows. Each bound row writes its checkbox state back into
 * its item's isSelected and reports the whole list plus the changed item to the listener set by
 * setSelectedListener.
 */
package com.dortano.haoban.base.view.adapter

import com.dortano.haoban.base.R
import com.dortano.haoban.base.databinding.ItemMultiCheckboxBinding

class MultiCheckboxAdapter :
        BaseAdapter<TypeAdapter.Type, ItemMultiCheckboxBinding>(R.layout.item_multi_checkbox) {

    private var listener: ((List<TypeAdapter.Type>, TypeAdapter.Type) -> Unit)? = null

    fun setSelectedListener(listener: (List<TypeAdapter.Type>, TypeAdapter.Type) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemMultiCheckboxBinding, data: TypeAdapter.Type, position: Int) {
        // The row's state is bound before the listener is set, so binding it calls no listener.
        viewBinding.checkbox.setOnCheckedChangeListener(null)
        viewBinding.type = data
        viewBinding.executePendingBindings()
        viewBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            // The list passed is the adapter's own mDataSource, so the listener sees every item's
            // current isSelected.
            listener?.invoke(mDataSource, data)
        }
    }

}
