/*
 * Binds regular staff entries to item_regular_staff rows by handing each item to the layout's
 * regularStaff variable.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ItemRegularStaffBinding

class RegularStaffAdapter : BaseAdapter<RegularStaffAdapter.IRegularStaff, ItemRegularStaffBinding>(R.layout.item_regular_staff) {

    override fun setData(viewBinding: ItemRegularStaffBinding, data: IRegularStaff, position: Int) {
        viewBinding.regularStaff = data
    }

    /**
     * The binding sees only this interface, so any type that implements it can be shown.
     */
    interface IRegularStaff {
        fun getName(): String
        fun getPosition(): String
        fun getAvatarUrl(): String
        fun getPositiveTime(): Long
    }
}
