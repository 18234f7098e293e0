/*
 * Shows StaffVO entries in item_hb_staff rows and reports a tapped row to one OnStaffListener set
 * through setOnStaffListener. Until a listener is set, taps do nothing.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbStaffBinding

class HBStaffAdapter<T> : BaseAdapter<StaffVO<T>, ItemHbStaffBinding>(R.layout.item_hb_staff) {

    //<editor-fold desc="监听">
    private var listener: OnStaffListener<T>? = null

    fun setOnStaffListener(listener: OnStaffListener<T>) {
        this.listener = listener
    }

    interface OnStaffListener<R> {
        /**
         * The adapter passes the bound StaffVO itself, which is never null.
         */
        fun onOnStaff(staffVO: StaffVO<R>?)
    }
    //</editor-fold>

    override fun setData(viewBinding: ItemHbStaffBinding, data: StaffVO<T>, position: Int) {
        viewBinding.staff = data
        // The click listener is replaced on every bind, so a recycled row reports the staff entry
        // it now shows.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onOnStaff(data)
            }
        })
    }
}
