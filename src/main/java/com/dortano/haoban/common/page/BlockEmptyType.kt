/*
 * Renders an Option as a row inflated from the block-empty layout for a MultiTypeAdapter: binding
 * writes the option's text into the tip view and sets the image only when one is given.
 */
package com.dortano.haoban.common.page

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter.IType

class BlockEmptyType : IType<ViewHolder, BlockEmptyType.Option> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        object : ViewHolder(parent.inflate(R.layout.layout_global_block_empty, false)) {}

    override fun onBindViewHolder(holder: ViewHolder, item: Option) {
        holder.findViewById<TextView>(R.id.tv_tip).text = item.text
        // An imageResId of -1, the default, leaves the layout's own image in place.
        if (item.imageResId != -1) {
            holder.findViewById<ImageView>(R.id.iv_empty).setImageResource(item.imageResId)
        }
    }

    data class Option(
        val text: String,
        val imageResId: Int = -1
    )

}
