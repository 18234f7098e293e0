/*
 * Binds each SharedEnterprise to a row and reports a tap with that row's enterprise to a single
 * EnterpriseSelectedListener. The listener is read when the tap happens, so it can be set before
 * or after binding. Without a listener, taps do nothing.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbSharedEnterpriseBinding

/**
 * 共享的企业通讯录的adapter
 */
class SharedPhoneBookAdapter :
    BaseAdapter<SharedEnterprise, ItemHbSharedEnterpriseBinding>(R.layout.item_hb_shared_enterprise) {

    /**
     * Holds at most one listener, and each setEnterpriseSelectedListener call replaces it.
     */
    private var listener: EnterpriseSelectedListener? = null

    fun setEnterpriseSelectedListener(listener: EnterpriseSelectedListener) {
        this.listener = listener
    }

    override fun setData(
        viewBinding: ItemHbSharedEnterpriseBinding,
        data: SharedEnterprise,
        position: Int
    ) {
        viewBinding.enterprise = data
        viewBinding.root.setOnClickListener {
            listener?.onEnterpriseSelected(data)
        }
    }

    /**
     * The parameter is nullable, but this adapter always passes the non-null item that was bound
     * to the row.
     */
    interface EnterpriseSelectedListener {

        /**
         * 企业被选中
         *
         * @param enterprise SharedEnterprise
         */
        fun onEnterpriseSelected(enterprise: SharedEnterprise?)
    }
}
