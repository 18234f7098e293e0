/*
 * Binds a timeline record wrapped in RecordFirst. The base type gets the first-row layout and the
 * unwrapped rec, and this type then shows or hides the line view according to lineVisible.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct
import com.dortano.haoban.common.extension.findViewById

class RecordFirstType : BaseRecordType<CallTaskDetailAct.RecordFirst>() {
    override fun getLayoutId(): Int = R.layout.item_task_time_line_first

    override fun getRecord(data: CallTaskDetailAct.RecordFirst): TaskDetailModel.TaskRecord = data.rec

    override fun onBindViewHolder(holder: VH, item: CallTaskDetailAct.RecordFirst) {
        super.onBindViewHolder(holder, item)
        val line: View = holder.findViewById(R.id.line)
        // INVISIBLE keeps the line's space, so the row layout does not shift.
        line.visibility =
            if (item.lineVisible) View.VISIBLE else View.INVISIBLE
    }
}
