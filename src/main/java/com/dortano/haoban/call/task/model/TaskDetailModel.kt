/*
 * Holds one task's detail data, with nested types for the member, evaluation scores and operation
 * records, and turns raw values into display text. The member getters swap in a fallback when a
 * value is missing, and the status helpers map the integer taskStatus onto active, finished or
 * abandoned.
 */
package com.dortano.haoban.call.task.model

import com.dortano.haoban.common.extension.ifNullOrEmpty
import java.util.LinkedList

data class TaskDetailModel(
    val title: String,
    val taskDescription: String,
    val lastTime: Long,
    val taskStatus: Int,
    val executiveClerkId: String,
    val memberInfo: Mem,
    val orderInfoVO: Order?,
    val evaluateInfoVO: Evaluate?,
    val taskRecordList: LinkedList<TaskRecord>?
) {
    data class Mem(
        val attentionTime: String,
        val cardNum: String?,
        val clerkName: String?,
        val costFee: Float,
        val costTimes: Int,
        val imgUrl: String,
        val lastCostFee: Float,
        val mainClerkId: String,
        val memberAge: Int,
        val memberGender: Int,
        val memberGradeName: String,
        val memberId: String,
        val openCardTime: String,
        val phoneNumber: String?
    ) {
        // Not part of the constructor; filled in by deserialization
        private val memberName: String = ""
        private val birthday: String = ""

        fun getMemberName(): String {
            return memberName.ifNullOrEmpty("--")
        }

        fun getBirthday(): String {
            return birthday.ifNullOrEmpty("--")
        }

        fun getCarNum(): CharSequence {
            // The literal text "null" counts as missing here as well as a null or empty value, so
            // a cardNum of "null" yields "--".
            return if (!cardNum.isNullOrEmpty() && cardNum != "null") cardNum else "--"
        }

        fun getClerkNameSafely(): String {
            // This uses the same missing-value test as getCarNum, but the fallback is a fixed
            // Chinese placeholder instead of "--".
            return if (!clerkName.isNullOrEmpty() && clerkName != "null") clerkName else "暂无主导购"
        }
    }

    data class Evaluate(
        val evaluateContent: String?,
        val orderScoreList: List<Score>?
    )

    data class Score(
        val evaluateScore: Int,
        val ruleCode: String,
        val ruleName: String
    )

    data class TaskRecord(
        val optTime: String,
        val optContent: String
    )

    fun isActive(): Boolean {
        return taskStatus == 1
    }

    fun isFinished(): Boolean {
        // Both codes 2 and 5 count as finished. A status of 4 or 0 matches none of the three
        // helpers.
        return taskStatus == 2 || taskStatus == 5
    }

    fun isAbandoned(): Boolean {
        return taskStatus == 3
    }
}
