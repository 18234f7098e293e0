/*
 * Shows a fixed timeline tail row. The layout is inflated into a holder that caches no views, and
 * nothing is bound because the bind step reads nothing from the item.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class RecordTailType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, CallTaskDetailAct.RecordTail> {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.item_task_time_line_tail, false)
        return object : RecyclerView.ViewHolder(v) {

        }
    }

    /**
     * Left empty because every tail row looks the same, whatever the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CallTaskDetailAct.RecordTail) {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
