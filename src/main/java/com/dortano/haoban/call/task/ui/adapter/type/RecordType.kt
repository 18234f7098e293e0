/*
 * Binds a plain TaskRecord with the standard timeline row layout; the item is already the record,
 * so getRecord returns it.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.TaskDetailModel

class RecordType : BaseRecordType<TaskDetailModel.TaskRecord>() {
    override fun getLayoutId(): Int = R.layout.item_task_time_line

    override fun getRecord(data: TaskDetailModel.TaskRecord): TaskDetailModel.TaskRecord = data
}
