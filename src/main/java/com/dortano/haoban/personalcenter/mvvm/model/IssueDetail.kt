/*
 * Holds the fields of one issue and derives display values from its integer codes: a colour and
 * label for the status, and a description for the type. Unknown codes fall back to a default.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.graphics.Color

data class IssueDetail constructor(
        val issueId: String,
        val nikeName: String,
        val issueType: Int,
        val issueDetail: String,
        val issueStatus: Int,
        val issueTime: String,

        val storeGroupName: String? = null,
        val wechatNumber: String? = null,
        val enterpriseName: String? = null,
        val phoneNumber: String? = null,
        val storeName: String? = null,
        val groupName: String? = null,
        val contactPhone: String? = null,
        val issueImageList: Array<String>? = null
) {

    data class State constructor(val color: Int, val state: String)

    /**
     * Evaluated on every read, so each access builds a new State. For example, issueStatus 3
     * matches no listed code and gets the else branch's colour and label.
     */
    val issueState: State
        get() = when (issueStatus) {
            0 -> State(Color.parseColor("#1FDBDD"), "未解决")
            1 -> State(Color.parseColor("#448CFA"), "待解决")
            2 -> State(Color.parseColor("#A5AFB8"), "已解决")
            else -> State(Color.parseColor("#FF5153"), "未知状态")
        }

    val issueTypeDesc: String
        get() = when (issueType) {
            0 -> "功能异常：功能故障或不可用"
            1 -> "产品建议：用的不爽，我有建议"
            2 -> "安全问题：密码、隐私等"
            else -> "其它问题"
        }
}
