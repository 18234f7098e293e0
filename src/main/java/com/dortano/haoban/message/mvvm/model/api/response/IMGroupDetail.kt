/*
 * Holds group name fields; groupText shows info, or "--" when info is null.
 */
package com.dortano.haoban.message.mvvm.model.api.response

data class IMGroupDetail(
    var nickName: String?,
    var name: String?,
    var info: String?
) {
    fun groupText(): String {
        return info ?: "--"
    }
}
