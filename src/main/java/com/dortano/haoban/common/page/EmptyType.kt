/*
 * Shows a single empty-state row in a MultiTypeAdapter: the row is inflated from the shared empty
 * layout, and binding sets its text and, if one is given, its image.
 */
package com.dortano.haoban.common.page

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter.IType

class EmptyType : IType<ViewHolder, EmptyType.Option> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        object : ViewHolder(parent.inflate(R.layout.layout_cst_global_empty, false)) {}

    override fun onBindViewHolder(holder: ViewHolder, item: Option) {
        holder.findViewById<TextView>(R.id.tv_empty).text = item.text
        if (item.resId != -1) {
            holder.findViewById<ImageView>(R.id.iv_empty).setImageResource(item.resId)
        }
    }

    /**
     * The defaults supply the placeholder text and a resId of -1, which leaves the layout's own
     * image.
     */
    class Option(val text: String = "暂无数据", val resId: Int = -1)

    companion object {

        /**
         * Registers this type for Option items, then gives the adapter a one-item list holding the
         * given option or a default one.
         */
        fun attach(adapter: MultiTypeAdapter, option: Option = Option()) {
            adapter.register(Option::class.java, EmptyType())
            adapter.setData(arrayListOf(option))
        }


    }
}
