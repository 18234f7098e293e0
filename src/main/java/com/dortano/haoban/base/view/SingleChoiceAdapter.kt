/*
 * Keeps the selected key in the adapter rather than in the items, so a row is ticked by comparing
 * its key and the selection survives new data. A tap records the key and requests a redraw of
 * every row before it calls the listener.
 */
package com.dortano.haoban.base.view

import android.view.View
import androidx.core.util.Pair
import com.dortano.haoban.base.R
import com.dortano.haoban.base.databinding.ItemSimpleSelectionBinding
import com.dortano.haoban.base.view.adapter.BaseAdapter

/**
 * One row per (key, label) pair; the row whose key is the selected one shows its tick, a tap reports the pair.
 */
class SingleChoiceAdapter : BaseAdapter<Pair<String?, String?>, ItemSimpleSelectionBinding>(R.layout.item_simple_selection) {

    private var selectedKey: String? = null
    private var listener: ((String?, String?) -> Unit)? = null

    fun setOnSelectedListener(listener: (String?, String?) -> Unit) {
        this.listener = listener
    }

    fun setSelectedItem(key: String?) {
        selectedKey = key
        notifyDataSetChanged()
    }

    override fun setData(viewBinding: ItemSimpleSelectionBinding, data: Pair<String?, String?>, position: Int) {
        viewBinding.selection = data.second
        // Compared with equals, so a null key matches a null selection. INVISIBLE keeps the tick's
        // space, so labels don't shift.
        viewBinding.selected.visibility = if (data.first == selectedKey) View.VISIBLE else View.INVISIBLE
        // Set again on each bind, so the click reports this row's current pair.
        viewBinding.root.setOnClickListener {
            selectedKey = data.first
            notifyDataSetChanged()
            listener?.invoke(data.first, data.second)
        }
    }
}
