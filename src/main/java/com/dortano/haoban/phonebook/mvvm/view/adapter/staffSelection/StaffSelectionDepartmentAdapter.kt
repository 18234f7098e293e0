/*
 * Binds GroupVO departments into item_staff_group_selection rows; tapping a row's lowerLevel view
 * passes that group to LowerLevelListener.onLowerLevelClick. Ids given to setSelected are stored
 * as true in checkedMap, which setData looks up by the group's uniqueId.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffGroupSelectionBinding

class StaffSelectionDepartmentAdapter<T> : BaseAdapter<GroupVO<T>, ItemStaffGroupSelectionBinding>(R.layout.item_staff_group_selection) {

  // 下一级回调
  private var listener: LowerLevelListener<T>? = null

  private val checkedMap = HashMap<String, Boolean>()

  fun setLowerLevelListenerListener(listener: LowerLevelListener<T>) {
    this.listener = listener
  }

  fun setSelected(selectedIds: MutableList<String>) {
    Stream.of(selectedIds).forEach {
      checkedMap[it] = true
    }
  }

  override fun setData(viewBinding: ItemStaffGroupSelectionBinding, data: GroupVO<T>, position: Int) {

    viewBinding.lowerLevel.setOnClickListener { listener?.onLowerLevelClick(data) }
    val checked = checkedMap[data.uniqueId]
  }

  /**
   * Supplied by the caller through setLowerLevelListenerListener; a later call replaces the
   * earlier one, and with none set, taps on lowerLevel do nothing.
   */
  interface LowerLevelListener<T> {
    fun onLowerLevelClick(iGroup: GroupVO<T>)
    fun onChecked(checked: Boolean, iGroup: GroupVO<T>)
  }
}
