/*
 * Turns each HBStore into a data-bound item_hb_store row for MultiTypeAdapter and shows it as a
 * StoreVO. When a row is tapped, its store goes to the listener passed in.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbStoreBinding

class StoreType(val listener: (HBStore) -> Unit) : MultiTypeAdapter.IType<StoreType.VH, HBStore> {

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val binding = parent.dataBindingInflate(
            R.layout.item_hb_store
        ) as ItemHbStoreBinding

        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, item: HBStore) {
        holder.binding.store = StoreVO.from(item)

        // The click listener is set again on every bind, so a recycled holder reports the item it
        // shows now, not an earlier one.
        holder.itemView.setOnClickListener {
            listener.invoke(item)
        }
    }

    class VH(val binding: ItemHbStoreBinding) : RecyclerView.ViewHolder(binding.root)

}
