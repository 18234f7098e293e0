/*
 * Lists items that expose a title and a number, binding each into a work message row with no click
 * handling.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemWorkMessageBinding

class WorkInformationAdapter : BaseAdapter<WorkInformationAdapter.IWorkInformation, ItemWorkMessageBinding>(R.layout.item_work_message) {

    override fun setData(viewBinding: ItemWorkMessageBinding, data: IWorkInformation, position: Int) {
        viewBinding.workMessage = data
    }

    /**
     * Any type that implements this can be shown; both values are strings, so a numeric count must
     * be turned into text before it reaches the adapter.
     */
    interface IWorkInformation {
        val title: String
        val number: String
    }
}
