/*
 * Binds enterprise join applications to item_enterprise_join_apply rows: BaseAdapter calls setData
 * for each item, which hands it to the layout's apply variable.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyBinding

class EnterpriseJoinApplyAdapter : BaseAdapter<EnterpriseJoinApplyAdapter.IEnterpriseJoinApply, ItemEnterpriseJoinApplyBinding>(R.layout.item_enterprise_join_apply) {

    override fun setData(viewBinding: ItemEnterpriseJoinApplyBinding, data: IEnterpriseJoinApply, position: Int) {
        // Only the binding variable is set here; everything shown is read from the interface by
        // the layout.
        viewBinding.apply = data
    }

    /**
     * 企业加入申请
     */
    interface IEnterpriseJoinApply {
        fun handled(): Boolean
        val phoneNumber: String
        val name: String
        val reason: String
        val avatar: String
        val handleResult: String
    }
}
