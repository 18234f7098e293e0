/*
 * Holds one message in an issue thread and derives display text from userType and createTime.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import com.dortano.haoban.common.extension.formatDate
import com.dortano.haoban.common.extension.ifNullOrEmpty

data class IssueMessage constructor(
        val issueId: String,
        val name: String? = null,
        val message: String,
        val createTime: Long,
        val userImageUrl: String,
        val userType: Int
) {
    val isCustomerServiceExecutive: Boolean
        get() = userType == 1

    val createTimeStr: String
        get() = createTime.formatDate()

    val typeStr: String
        get() = if (userType == 0) "回复" else "反馈"

    /**
     * When userType is 0, this shows the sender's name, or "--" if the name is null or empty. Any
     * other userType shows a fixed label.
     */
    val personName: String
        get() = if (userType == 0) name.ifNullOrEmpty("--") else "客服"

}
