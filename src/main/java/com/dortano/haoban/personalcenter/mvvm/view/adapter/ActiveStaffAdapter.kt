/*
 * Binds paged staff records into list rows and sends a tapped row's record to one optional
 * callback.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemHbActiveStaffBinding

class ActiveStaffAdapter : BasePagedListAdapter<StaffRecord, ItemHbActiveStaffBinding>(R.layout.item_hb_active_staff) {
    private var listener: ((StaffRecord) -> Unit)? = null

    fun setStaffClickListener(listener: (StaffRecord) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemHbActiveStaffBinding, data: StaffRecord, holder: RecyclerView.ViewHolder) {
        viewBinding.record = data
        // The click handler is attached on every bind and reads the listener only at tap time, so
        // a callback set after rows are bound still gets taps; with no callback a tap does
        // nothing.
        viewBinding.root.setOnClickListener {
            if (listener != null) {
                listener?.invoke(data)
            }
        }
    }
}
