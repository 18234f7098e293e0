/*
 * Binds IArchitecture items of any type argument to item_group_selection rows, each with a
 * checkbox and a lowerLevel view. Checkbox changes go to onChecked and taps on lowerLevel go to
 * onLowerLevelClick, both on the one LowerLevelListener set through setLowerLevelListenerListener.
 * Without that listener, both events are ignored.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.databinding.ItemGroupSelectionBinding

/**
 * 部门/员工的Adapter
 *
 * -> 可多选，可查看下级部门
 */
class GroupSelectionAdapter :
    BaseAdapter<IArchitecture<*>, ItemGroupSelectionBinding>(R.layout.item_group_selection) {

    //<editor-fold desc="监听">
    private var listener: LowerLevelListener? = null

    /**
     * Calling this again replaces the previous listener. Rows bound earlier also report to the new
     * one, because they read the field when the event fires.
     */
    fun setLowerLevelListenerListener(listener: LowerLevelListener) {
        this.listener = listener
    }

    interface LowerLevelListener {

        /**
         * 点击下级部门
         *
         * @param iGroup 点击的目标[IArchitecture]对象
         */
        fun onLowerLevelClick(iGroup: IArchitecture<*>)

        /**
         * Checkbox的选中状态(需要注意由[adapter][GroupSelectionAdapter]统一返回)
         *
         * @param checked 选中/取消
         * @param iGroup 目标[IArchitecture]对象
         */
        fun onChecked(checked: Boolean, iGroup: IArchitecture<*>)
    }
    //</editor-fold>

    override fun setData(
        viewBinding: ItemGroupSelectionBinding,
        data: IArchitecture<*>,
        position: Int
    ) {
        viewBinding.architecture = data
        // The checkbox reports every change of its checked state, passing isChecked as the new
        // state together with the item bound to this row. The listener is replaced on each bind,
        // so the item passed is the row's current one.
        viewBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onChecked(isChecked, data)
        }
        // A tap on lowerLevel reports the row's item so the caller can open its lower level.
        viewBinding.lowerLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onLowerLevelClick(data)
            }
        })
    }
}
