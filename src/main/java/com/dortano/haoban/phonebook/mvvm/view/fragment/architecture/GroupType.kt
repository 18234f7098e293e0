/*
 * A MultiTypeAdapter row type that shows any item as a department entry through data binding. The
 * item is turned into a GroupVO, set as the binding's department variable, and a click anywhere on
 * the row hands the original item to the listener.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbDepartmentBinding

class GroupType<T>(val listener: (T) -> Unit) : MultiTypeAdapter.IType<GroupType.VH, T> {

    class VH(val binding: ItemHbDepartmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, item: T) {
        val vo = GroupVO.from(item)

        holder.binding.department = vo

        holder.itemView.setOnClickListener(View.OnClickListener {
            // The listener gets the raw item, not the GroupVO built from it.
            listener.invoke(item)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val binding = parent.dataBindingInflate<ItemHbDepartmentBinding>(R.layout.item_hb_department)
        return VH(binding)
    }
}
