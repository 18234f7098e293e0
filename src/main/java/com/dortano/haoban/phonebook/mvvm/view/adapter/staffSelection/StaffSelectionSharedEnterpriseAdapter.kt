/*
 * Shows a list of enterprises, binding each EnterpriseVO to a row and passing the tapped one to a
 * single lambda. Taps that happen before setSharedEnterpriseListener is called do nothing.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import com.dortano.haoban.base.entitiy.vo.EnterpriseVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbEnterpriseBinding

/**
 * 员工选择二级列表　企业列表
 */
class StaffSelectionSharedEnterpriseAdapter<T> : BaseAdapter<EnterpriseVO<T>, ItemHbEnterpriseBinding>(
    R.layout.item_hb_enterprise
) {

    private var listener: ((enterPrise: EnterpriseVO<T>) -> Unit)? = null

    /**
     * 设置企业列表点击事件监听
     */
    fun setSharedEnterpriseListener(listener: (enterPrise: EnterpriseVO<T>) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemHbEnterpriseBinding, data: EnterpriseVO<T>, position: Int) {
        viewBinding.setEnterprise(data)
        // The data captured here is this bind's item, so a recycled view reports the enterprise it
        // currently shows.
        viewBinding.root.setOnClickListener {
            listener?.invoke(data)
        }
    }


}
