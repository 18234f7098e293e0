/*
 * Shows the static score header row. Nothing is bound, and the nested Flag class carries no data,
 * so any Flag instance placed in the list stands for this header.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ScoreHeader : MultiTypeAdapter.IType<RecyclerView.ViewHolder, ScoreHeader.Flag> {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.item_task_score_header, false)
        return object : RecyclerView.ViewHolder(v) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Flag) {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * An empty marker type that serves as this header's item type.
     */
    class Flag
}
