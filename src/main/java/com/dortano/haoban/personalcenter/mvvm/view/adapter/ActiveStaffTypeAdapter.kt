/*
 * Shows pairs of integers as rows and reports the tapped pair to one callback.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemActiveStaffTypeBinding

class ActiveStaffTypeAdapter : BaseAdapter<Pair<Int, Int>, ItemActiveStaffTypeBinding>(R.layout.item_active_staff_type) {

    private var listener: ((Pair<Int, Int>) -> Unit)? = null

    fun setOnItemClickListenerListener(listener: (Pair<Int, Int>) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemActiveStaffTypeBinding, data: Pair<Int, Int>, position: Int) {
        viewBinding.activeStaff = data
        // The handler is attached only if a callback exists when the row binds, so the listener
        // must be set before data is shown; rows bound earlier get no click handler until they
        // rebind.
        if(listener != null) {
            viewBinding.root.setOnClickListener {
                listener?.invoke(data)
            }
        }

    }
}
