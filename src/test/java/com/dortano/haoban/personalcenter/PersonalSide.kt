package com.dortano.haoban.personalcenter

import android.app.Application
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.personalcenter.di.main.personalCenterInterfaceModule
import org.koin.core.context.loadKoinModules
import stubs.server.PersonalCenterPart
import stubs.server.Store

/**
 * What the program's start sets up for the personal centre's jobs, until HaoBanApplication
 * compiles: base's set-up (server stand-in, Koin client and base modules, user-1 of ent-1 logged
 * in) plus this part's Koin modules, as HaoBanApplication's mainModule adds them.
 */
object PersonalSide {

    fun start(): Application = BaseSide.start().also { loadKoinModules(personalCenterInterfaceModule) }

    fun stop() = BaseSide.stop()

    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) = BaseSide.waitFor(timeoutMs, done)

    val user: Store.Record get() = Store.users.first { it["userId"] == "user-1" }

    /** user-1's HR record on the server. */
    val record: Store.Record get() = PersonalCenterPart.recordOf(user)

    /** Makes user-1 the enterprise's master administrator. */
    fun makeAdmin() {
        user["roleList"] = listOf(Store.Record("roleId" to "role-admin", "roleName" to "超级管理员", "roleCode" to "master_admin", "enterpriseId" to "ent-1"))
    }
}
