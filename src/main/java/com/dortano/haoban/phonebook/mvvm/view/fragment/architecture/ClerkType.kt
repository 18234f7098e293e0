/*
 * Renders HBStaff rows for a MultiTypeAdapter. Each new row inflates the item_hb_staff
 * data-binding layout, each bind sets a StaffVO built from the staff, and a tap sends that staff
 * to the listener given at construction.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbStaffBinding

typealias OnClerkClick = ((HBStaff) -> Unit)

class ClerkType(val listener: OnClerkClick) : MultiTypeAdapter.IType<ClerkType.VH, HBStaff> {
    class VH(val binding: ItemHbStaffBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.dataBindingInflate(R.layout.item_hb_staff, false))
    }

    override fun onBindViewHolder(holder: VH, item: HBStaff) {
        holder.binding.staff = StaffVO.from(item)
        // The click listener is reset on every bind, so a recycled row reports the staff it now
        // shows.
        holder.itemView.setOnClickListener {
            listener(item)
        }
    }
}
