/*
 * Binds StaffVO rows in item_staff_selection and keeps each row's selection by uniqueId in
 * checkedMap, apart from the views. setSelected seeds chosen ids, a tap flips a row and reports
 * its new state, and every bind restores the row from the map.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionBinding

class StaffListAdapter<T> : BaseAdapter<StaffVO<T>, ItemStaffSelectionBinding>(R.layout.item_staff_selection) {

  // 回调
  private var listener: ((Boolean, StaffVO<T>) -> Unit)? = null

  private val checkedMap = HashMap<String?, Boolean>()

  fun setStaffListListener(listener: (Boolean, StaffVO<T>) -> Unit) {
    this.listener = listener
  }

  fun setSelected(selectedIds: MutableList<String>) {
    Stream.of(selectedIds).forEach {
      checkedMap[it] = true
    }
  }

  override fun setData(viewBinding: ItemStaffSelectionBinding, data: StaffVO<T>, position: Int) {
    viewBinding.staff = data
    viewBinding.root.setOnClickListener {
      // The view's selected flag is flipped first, so the map and the listener both get the new
      // state.
      it.isSelected = !it.isSelected
      checkedMap[data.uniqueId] = it.isSelected
      listener?.invoke(it.isSelected, data)
    }
    // Views are recycled, so this overwrites whatever state the view kept from its last item. For
    // example, after setSelected(["a"]) staff "a" binds as selected, and one tap stores a=false
    // and calls listener(false, staff).
    viewBinding.root.isSelected = checkedMap[data.uniqueId] ?: false
  }
}
