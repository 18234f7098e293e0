/*
 * Gives the base record type the last-row timeline layout and the record unwrapped from
 * RecordLast, and adds no binding of its own.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct

class RecordLastType : BaseRecordType<CallTaskDetailAct.RecordLast>() {
    override fun getLayoutId(): Int = R.layout.item_task_time_line_last

    override fun getRecord(data: CallTaskDetailAct.RecordLast): TaskDetailModel.TaskRecord = data.rec

}
