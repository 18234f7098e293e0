/*
 * Holds one row of the issue list and turns its numeric status and type codes into display text,
 * and the status code into a color.
 */
package com.dortano.haoban.personalcenter.mvvm.model.api

data class IssueListItem(
        val issueId: String,
        val issueStatus: Int,
        val issueType: Int,
        val createTime: Long,
        val enterpriseId: String) {
    data class State(val color: String, val state: String)

    /**
     * Codes 0 to 2 map to fixed color and label pairs. Any other code, such as 3 or -1, gets the
     * fallback pair.
     */
    fun getIssueState(): State {
        return when (issueStatus) {
            0 -> State("#1FDBDD", "未解决")
            1 -> State("#448CFA", "待解决")
            2 -> State("#A5AFB8", "已解决")
            else -> State("#FF5153", "未知状态")
        }
    }

    fun getIssueTypeDesc(): String {
        return when (issueType) {
            0 -> "功能异常：功能故障或不可用"
            1 -> "产品建议：用的不爽，我有建议"
            2 -> "安全问题：密码、隐私等"
            else -> "其它问题"
        }
    }
}
