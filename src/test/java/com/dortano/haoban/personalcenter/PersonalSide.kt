package com.dortano.haoban.personalcenter

import android.app.Application
import com.dortano.haoban.base.BaseSide
import stubs.server.PersonalCenterPart
import stubs.server.Store

/** Base's set-up (user-1 of ent-1 logged in) and what the personal centre's tests read off the server. */
object PersonalSide {

    fun start(): Application = BaseSide.start()

    val user: Store.Record get() = Store.users.first { it["userId"] == "user-1" }

    /** user-1's HR record on the server. */
    val record: Store.Record get() = PersonalCenterPart.recordOf(user)

    /** Makes user-1 the enterprise's master administrator. */
    fun makeAdmin() {
        user["roleList"] = listOf(Store.Record("roleId" to "role-admin", "roleName" to "超级管理员", "roleCode" to "master_admin", "enterpriseId" to "ent-1"))
    }
}
