/*
 * Implements the adapter's IEnterpriseJoinApply with getters that return the same literal on every
 * call, so all instances show identical data. The avatar is an empty string, and handled() always
 * returns false.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter

/**
 * 返回固定数据的申请条目
 */
class StubEnterpriseJoinApply : EnterpriseJoinApplyAdapter.IEnterpriseJoinApply {
    override val avatar: String
        get() = ""
    override val handleResult: String
        get() = "已同意"
    override val name: String
        get() = "王芳"
    override val phoneNumber: String
        get() = "123123123123"
    override val reason: String
        get() = "wwwwwwww"

    override fun handled(): Boolean = false
}
