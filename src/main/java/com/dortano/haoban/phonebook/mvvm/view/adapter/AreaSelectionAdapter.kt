/*
 * Binds each HBArea in the given mutable list to an item_hb_area row and reports a tapped row
 * through one optional listener. Taps are ignored until setListener has been called.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import android.view.View
import com.dortano.haoban.base.entitiy.HBArea
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbAreaBinding

class AreaSelectionAdapter(
    data: MutableList<HBArea>
) : BaseAdapter<
        HBArea,
        ItemHbAreaBinding>(R.layout.item_hb_area, data) {

    //<editor-fold desc="监听">
    private var listener: AreaSelectionListener? = null

    fun setListener(listener: AreaSelectionListener) {
        this.listener = listener
    }

    interface AreaSelectionListener {
        fun onSelect(data: HBArea?)
    }
    //</editor-fold>

    override fun setData(viewBinding: ItemHbAreaBinding, data: HBArea, position: Int) {
        viewBinding.hbArea = data
        // Each bind sets a new click listener, so a recycled row always reports the area it
        // currently shows, not an earlier one.
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSelect(data)
            }
        })
    }
}
