/*
 * Binds GroupVO departments to item_department_radio rows, each with two tap targets: the
 * lowerLevel view and the whole row. Each target reports to its own method of the single
 * DepartmentRadioListener given to setDepartmentRadioListener. With no listener set, both kinds of
 * tap are dropped.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemDepartmentRadioBinding

/**
 * 部门选择的Adapter
 *
 * -> 带单选按钮
 */
class DepartmentRadioAdapter<T> : BaseAdapter<GroupVO<T>, ItemDepartmentRadioBinding>(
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

    override fun setData(viewBinding: ItemDepartmentRadioBinding, data: GroupVO<T>, position: Int) {
        viewBinding.architecture = data
        // lowerLevel has its own click listener, so Android delivers taps on it to
        // onLowerLevelClick, not to the row's onClick.
        viewBinding.lowerLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onLowerLevelClick(data)
            }
        })
        // Tapping anywhere else in the row reports the whole department. Both listeners are
        // replaced on every bind, so recycled rows never report stale data.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClick(data)
            }
        })
    }
}
