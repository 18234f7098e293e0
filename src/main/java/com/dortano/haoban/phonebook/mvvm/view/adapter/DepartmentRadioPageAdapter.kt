/*
 * Binds GroupVO departments to item_department_radio rows, like the list-based radio adapter, but
 * the rows come from the paged base adapter. Each row sends taps on lowerLevel to
 * onLowerLevelClick and taps elsewhere to onClick of the one listener set through
 * setDepartmentRadioListener. Taps are ignored until a listener is registered.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemDepartmentRadioBinding

class DepartmentRadioPageAdapter<T> : BasePagedListAdapter<GroupVO<T>, ItemDepartmentRadioBinding>(
    R.layout.item_department_radio
) {

    //<editor-fold desc="监听">
    private var listener: DepartmentRadioListener<T>? = null

    fun setDepartmentRadioListener(listener: DepartmentRadioListener<T>) {
        this.listener = listener
    }

    interface DepartmentRadioListener<R> {

        /**
         * 点击下一级部门
         */
        fun onLowerLevelClick(data: GroupVO<R>)

        /**
         * 点击部门整项
         */
        fun onClick(data: GroupVO<R>)
    }
    //</editor-fold>

    override fun setData(
        viewBinding: ItemDepartmentRadioBinding,
        data: GroupVO<T>,
        holder: RecyclerView.ViewHolder
    ) {
        viewBinding.architecture = data
        // The child's own click listener takes taps on lowerLevel, so they do not also reach the
        // row's listener below.
        viewBinding.lowerLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onLowerLevelClick(data)
            }
        })
        // The row listener is set again on each bind so that it always carries the current page
        // item.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClick(data)
            }
        })
    }
}
