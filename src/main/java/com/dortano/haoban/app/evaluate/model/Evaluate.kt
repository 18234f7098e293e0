/*
 * Holds one evaluation record: scores, content, member data and reply data, with the reply fields
 * declared var so they can change in place. Because memberName and replyClerkName are declared in
 * the body, the data-class equals, hashCode, copy and toString leave them out.
 */
package com.dortano.haoban.app.evaluate.model

import com.dortano.haoban.common.extension.ifNullOrEmpty

data class Evaluate(
        val createTime: Long,
        val enterpriseId: String,
        val evaluateContent: String?,
        var replyClerkImgUrl: String?,
        var clerkName: String?,
        val evaluateId: String,
        val evaluateScore: Float,
        val evaluateType: Int,
        val evaluatedId: String,
        val imageUrl: String,
        val memberId: String,
        val memberValueType: Int,
        var replyContent: String,
        var replyDate: Long?,
        var replyStatus: Int,
        val updateTime: Long,
        val receiptsDate: Long?,
        val scoresList: List<Score>
)
{
        /**
         * The getter passes the stored value through ifNullOrEmpty with "--" as the fallback.
         */
        val memberName: String? = null
                get() = field.ifNullOrEmpty("--")

        var replyClerkName: String? = null
                get() = field.ifNullOrEmpty("--")
}
