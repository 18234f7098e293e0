/*
 * Does the same tap-to-select work as StaffListAdapter but on BasePagedListAdapter, so setData
 * receives the ViewHolder instead of a position. Selection lives in checkedMap by uniqueId, so it
 * survives views being recycled between items.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionBinding

class StaffSelectionAdapter<T> : BasePagedListAdapter<StaffVO<T>, ItemStaffSelectionBinding>(R.layout.item_staff_selection) {

  private var listener: ((Boolean, StaffVO<T>) -> Unit)? = null

  private val checkedMap = HashMap<String?, Boolean>()

  fun setStaffListener(listener: (Boolean, StaffVO<T>) -> Unit) {
    this.listener = listener
  }

  /**
   * Only sets the given ids to true and leaves other entries alone; rows read the map when they
   * bind, so rows already on screen show the change only once they are bound again.
   */
  fun setSelected(selectedIds: MutableList<String>) {
    Stream.of(selectedIds).forEach {
      checkedMap[it] = true
    }
  }

  override fun setData(viewBinding: ItemStaffSelectionBinding, data: StaffVO<T>, holder: RecyclerView.ViewHolder) {
    viewBinding.staff = data
    viewBinding.root.setOnClickListener {
      it.isSelected = !it.isSelected
      // A staff whose uniqueId is null is stored under the null key, which the map type allows.
      checkedMap[data.uniqueId] = it.isSelected
      listener?.invoke(it.isSelected, data)
    }
    viewBinding.root.isSelected = checkedMap[data.uniqueId] ?: false
  }
}
