/*
 * Adapter over strings that always shows at least one row. Row clicks pass the row's text to the
 * listener, but only while edit mode is on.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemContentBinding

class ContentAdapter(
) : BaseAdapter<String, ItemContentBinding>(R.layout.item_content) {

    private var editMode: Boolean = false
    private var listener: ((String?) -> Unit)? = null

    fun setClickListenerListener(listener: (String?) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // An empty source still reports one row, so position 0 reaches the fallback in getItem.
        return if (super.getItemCount() <= 0) {
            1
        } else super.getItemCount()
    }

    override fun getItem(position: Int): String {
        // Any position past the data, such as 0 on an empty list, returns an empty string without
        // calling super.
        return if (position >= mDataSource.size) {
            ""
        } else super.getItem(position)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun setData(viewBinding: ItemContentBinding,
                         data: String,
                         position: Int
    ) {
        viewBinding.content = data
        viewBinding.root.setOnClickListener {
            // editMode is read when the click happens, so setEditMode affects rows that are
            // already bound without rebinding them.
            if (listener != null && editMode)
                listener?.invoke(data)
        }
    }

}
