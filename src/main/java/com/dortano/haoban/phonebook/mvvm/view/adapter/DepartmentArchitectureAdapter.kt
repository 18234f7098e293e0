/*
 * Shows GroupVO departments in item_hb_department rows and passes a tapped department to one
 * Kotlin function. Calling setDepartmentSelectedListener replaces any earlier function, and taps
 * do nothing while none is set.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbDepartmentBinding

class DepartmentArchitectureAdapter<T> : BaseAdapter<GroupVO<T>, ItemHbDepartmentBinding>(
    R.layout.item_hb_department
) {

    //<editor-fold desc="监听">
    private var listener: ((GroupVO<T>) -> Unit)? = null

    fun setDepartmentSelectedListener(listener: (GroupVO<T>) -> Unit) {
        this.listener = listener
    }
    //</editor-fold>

    override fun setData(viewBinding: ItemHbDepartmentBinding, data: GroupVO<T>, position: Int) {
        viewBinding.department = data
        // A new listener is set on every bind, so the callback gets the department last bound to
        // this recycled row.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.invoke(data)
            }
        })
    }
}
