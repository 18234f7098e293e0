package com.dortano.haoban.base

import android.app.Application
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import org.robolectric.RuntimeEnvironment
import stubs.server.Store
import stubs.server.StubServer

/**
 * The test's HaoBanApplication (started against stubs/server, see FreshStart) with user-1 of ent-1 logged in
 * (token, user and enterprise as the log-in stores them).
 */
object BaseSide {

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        LoginInformation.clear()
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        LoginInformation.setUser(HBStaff(id = "user-1", staffId = "clerk-1", staffName = "张三"))
        LoginInformation.setEnterprise(HBEnterprise(enterpriseId = "ent-1", enterpriseName = "好办示范企业"))
        return app
    }

    /** Kept for other parts' tests; FreshStart restarts the server before each test, so no test needs it. */
    fun stop() {
        StubServer.stop()
    }

    /** Kept for other parts' tests: Views.kt's waitFor (the main looper until [done] holds, no clock step). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) = com.dortano.haoban.common.test.waitFor(timeoutMs, null, done)
}
