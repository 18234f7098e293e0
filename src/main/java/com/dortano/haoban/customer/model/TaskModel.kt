/*
 * Holds one phone task and maps its numeric status to a Chinese label and a display color.
 */
package com.dortano.haoban.customer.model

import android.graphics.Color

data class TaskModel(
    var telTaskId: String?,
    var operationTime: Long?,
    var taskTitle: String?,
    var taskStatus: Int?,
    var description: String?
) {
    val stateDesc: String
        get() = when (taskStatus) {
            // Statuses 2 and 5 both count as done and 3 as given up. Null or any other code counts
            // as in progress and shows red.
            2, 5 -> "已完成"
            3 -> "已放弃"
            else -> "进行中"
        }
    val stateColor: Int
        get() = when (taskStatus) {
            2, 5 -> Color.parseColor("#448cfa")
            3 -> Color.parseColor("#A5AFB8")
            else -> Color.RED
        }

}
