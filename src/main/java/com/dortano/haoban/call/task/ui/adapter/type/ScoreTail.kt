/*
 * Renders one line of text as a list row: onCreateViewHolder inflates the tail layout, and
 * onBindViewHolder writes the Content string into it.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ScoreTail : MultiTypeAdapter.IType<RecyclerView.ViewHolder, ScoreTail.Content> {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Content) {
        // The layout's root view is cast directly to TextView, so the tail layout must have a
        // TextView at its root.
        val tv = holder.itemView as TextView
        tv.text = item.content
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            parent.inflate(R.layout.item_task_consume_record_tail, false)
        ) {
        }
    }

    data class Content(val content: String)
}
