/*
 * Paged list of department or store groups. Tapping a row's lower-level control reports its
 * GroupVO to a LowerLevelListener, for example to open the next level. setSelected marks group ids
 * in checkedMap, which setData looks up by uniqueId.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffGroupSelectionBinding

/**
 * 员工选择二级列表  门店及部门列表adapter
 *
 */
class StaffSelectionStorePageAdapter<T> : BasePagedListAdapter<GroupVO<T>, ItemStaffGroupSelectionBinding>(
    R.layout.item_staff_group_selection
) {
    private var listener: LowerLevelListener<T>? = null
    /**
     * Keys are GroupVO uniqueIds. Only true values are ever stored, so a missing key means not
     * selected.
     */
    private val checkedMap = HashMap<String, Boolean>()

    /**
     * 二级列表  门店及部门列表  点击监听
     */
    fun setLowerLevelListenerListener(listener: LowerLevelListener<T>) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemStaffGroupSelectionBinding, data: GroupVO<T>, holder: RecyclerView.ViewHolder) {
        // The tap is reported only when a listener is set.
        viewBinding.lowerLevel.setOnClickListener {
            if (listener != null) {
                listener?.onLowerLevelClick(data);
            }
        }
        val checked = checkedMap.get(data.uniqueId);
    }

    /**
     * Only adds ids: earlier entries stay, a repeated id is set to true again, and an empty list
     * changes nothing.
     */
    fun setSelected(selectedIds: List<String>) {
        Stream.of(selectedIds).forEach { id -> checkedMap[id] = true }
    }

    interface LowerLevelListener<T> {
        fun onLowerLevelClick(iGroup: GroupVO<T>)

        fun onChecked(checked: Boolean, iGroup: GroupVO<T>)
    }
}
