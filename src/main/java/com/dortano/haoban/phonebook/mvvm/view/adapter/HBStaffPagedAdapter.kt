/*
 * Binds paged StaffVO items to item_hb_staff rows and passes a tapped item to one Kotlin function
 * set through setListener. Each tap also writes a debug log line through Timber before the
 * callback runs.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbStaffBinding
import timber.log.Timber

class HBStaffPagedAdapter<T> : BasePagedListAdapter<StaffVO<T>, ItemHbStaffBinding>(
    R.layout.item_hb_staff
) {

    //<editor-fold desc="监听">
    private var listener: ((StaffVO<T>) -> Unit)? = null

    /**
     * Setting a new function replaces the old one, and rows already bound use it on their next
     * tap.
     */
    fun setListener(listener: (StaffVO<T>) -> Unit) {
        this.listener = listener
    }
    //</editor-fold>

    override fun setData(
        viewBinding: ItemHbStaffBinding,
        data: StaffVO<T>,
        holder: RecyclerView.ViewHolder
    ) {
        viewBinding.staff = data
        // A new listener is set per bind, so the tap delivers the item currently in this recycled
        // row.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Timber.d("setData")
                listener?.invoke(data)
            }
        })
    }
}
