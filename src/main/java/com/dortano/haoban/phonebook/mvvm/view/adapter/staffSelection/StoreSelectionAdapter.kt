/*
 * Paged list of stores in which tapping a row toggles its selected look and reports the new state,
 * together with the StoreVO, to a lambda. The state is kept in a SparseBooleanArray keyed by
 * adapter position. setData reads it back on each bind, so a recycled view shows the state stored
 * for the position it now holds.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import android.util.SparseBooleanArray

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStoreSelectionBinding

/**
 *   门店选择 adapter
 */
class StoreSelectionAdapter<T> : BasePagedListAdapter<StoreVO<T>, ItemStoreSelectionBinding>(
    R.layout.item_store_selection
) {
    private var listener: ((checked: Boolean, iGroup: StoreVO<T>) -> Unit)? = null
    /**
     * Maps adapter position to selected. A position that was never tapped reads as false.
     */
    private val checkedMap = SparseBooleanArray()

    fun setStaffListener(listener: (checked: Boolean, iGroup: StoreVO<T>) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemStoreSelectionBinding, data: StoreVO<T>, holder: RecyclerView.ViewHolder) {
        viewBinding.store = data
        // For example, after the row at position 3 is tapped once, any view bound at position 3
        // shows as selected until it is tapped again.
        viewBinding.root.isSelected = checkedMap[holder.adapterPosition, false]
        viewBinding.root.setOnClickListener {
            // The view's own selected flag is the value toggled, and the map is then updated from
            // it.
            it.isSelected = !it.isSelected
            checkedMap.put(holder.adapterPosition, it.isSelected)
            // The listener receives the state after the toggle, so true means the store has just
            // been selected.
            listener?.invoke(it.isSelected, data);
        }
    }


}
