/*
 * Shows one task record row. Subclasses choose the layout and pull a TaskDetailModel.TaskRecord
 * out of their own item type, and the shared VH writes that record's content and time into two
 * text views. Every subclass layout must therefore contain tv_content and tv_date.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

@JvmDefaultWithoutCompatibility
abstract class BaseRecordType<T> : MultiTypeAdapter.IType<BaseRecordType.VH, T> {
    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(getLayoutId(), false))
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bind(getRecord(item))
    }

    abstract fun getLayoutId(): Int
    /**
     * Called on every bind. The returned record's optContent and optTime are shown unchanged.
     */
    abstract fun getRecord(data: T): TaskDetailModel.TaskRecord

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tv_content = itemView.findViewById<TextView>(R.id.tv_content)
        val tv_date = itemView.findViewById<TextView>(R.id.tv_date)

        fun bind(rec: TaskDetailModel.TaskRecord) {
            tv_content.text = rec.optContent
            tv_date.text = rec.optTime
        }
    }
}
