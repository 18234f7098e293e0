/*
 * Renders TitleType.Option entries as section headers in a MultiTypeAdapter. Each header is a
 * TextView built in code rather than inflated, with 14sp text, a fixed colour and dp padding.
 * onBindViewHolder sets the text and resets the top padding. It uses Option.paddingTop when one is
 * given and 16dp when it is not.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class TitleType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, TitleType.Option> {

    /**
     * paddingTop is passed to setPadding as raw pixels, not dp. The value -1 means "use the
     * default 16dp top padding".
     */
    data class Option(val title: String, val paddingTop: Int = -1)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(0xFFA5AFB8.toInt())

                /**
                 * The default padding is 12dp on the left and right, 16dp on top and 10dp at the
                 * bottom.
                 */
                setPadding(
                    context.dp2px(12).toInt(),
                    context.dp2px(16).toInt(),
                    context.dp2px(12).toInt(),
                    context.dp2px(10).toInt()
                )
            }) {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Option) {
        (holder.itemView as TextView).text = item.title
        // Holders are recycled, so the top padding must be set on every bind. For example, a
        // holder that showed Option("A", 0) with no top padding returns to 16dp when it is rebound
        // to Option("B"). Left, right and bottom padding stay as they were set at creation.
        if (item.paddingTop != -1) {
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                item.paddingTop,
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
            )
        } else {
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                holder.itemView.context.dp2px(16).toInt(),
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
            )
        }
    }

}
