/*
 * List item type for staff rows, built from a check predicate and a change callback. On bind it
 * marks each row selected from the predicate. On click it toggles the row's selected state and
 * then reports the new state through the callback.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel

/**
 * 人员类型
 */
class ClerkType(val isChecked: (HBStaff) -> Boolean, val listener: (HBStaff, Boolean) -> Unit) :
    MultiTypeAdapter.IType<ClerkType.VH, HBStaff> {

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.dataBindingInflate(R.layout.item_staff_selection, false))
    }

    override fun onBindViewHolder(holder: VH, item: HBStaff) {
        holder.binding.staff = StaffVO.from(item)
        holder.itemView.isSelected = isChecked(item)
        holder.itemView.setOnClickListener {
            // The view's flag is flipped first, so the listener gets the state now shown, not the
            // value isChecked last returned.
            it.isSelected = !it.isSelected
            listener.invoke(item, it.isSelected)
        }
    }

    companion object {
        /**
         * Routes both callbacks to the given view model, so that model holds the checked state the
         * rows display.
         */
        fun create(vm: StaffSelectionViewModel): ClerkType =
            ClerkType(
                { staff -> vm.isChecked(staff) },
                { staff, isChecked -> vm.check(staff, isChecked) })
    }

    class VH(val binding: ItemStaffSelectionBinding) : RecyclerView.ViewHolder(binding.root)
}
