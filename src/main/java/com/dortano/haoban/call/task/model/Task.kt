/*
 * Task is a Parcelable record that only requires taskId and taskType. Computed properties turn the
 * integer isCompleted flag into a boolean and a display State, and those properties are not
 * written to the Parcel.
 */
package com.dortano.haoban.call.task.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Task(
        val taskId: String,
        val taskType: Int,
        val createTime: String? = null,
        val isOverTime: Int? = null,
        val isCompleted: Int? = null,
        val title: String? = null,
        val taskDescription: String? = null,
        val memberName: String? = null,
        val cardNum: String? = null,
        val memberImgUrl: String? = null): Parcelable {

    class State(val desc: String,
                val backgroundColor: Int,
                val textColor: Int)

    /**
     * True only when isCompleted is 1, so a value such as 2 reads as not completed here but still
     * gets the completed State.
     */
    val completed: Boolean
        get() = this.isCompleted == 1

    // Only an explicit 0 counts as not completed; null is shown as completed
    val state: State
        get() = if (this.isCompleted != null && this.isCompleted == 0) {
            State("未完成", 0xFFFFEFE2.toInt(), 0xFFFF943E.toInt())
        } else {
            State("完成", 0xFF448CFA.toInt(), Color.WHITE)
        }

    /**
     * These are taskType values, and Task itself never checks taskType against them.
     */
    companion object {
        const val EVALUATE = 0

        const val CALL_TASK = 1

        const val INVALID_TASK = -1
    }
}
