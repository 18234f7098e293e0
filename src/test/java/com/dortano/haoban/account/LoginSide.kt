package com.dortano.haoban.account

import android.app.Application
import android.telephony.TelephonyManager
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.HBApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The log-in side as a new user finds it: the test's HaoBanApplication (started against stubs/server, see FreshStart)
 * on a phone with a SIM card, nobody logged in.
 */
object LoginSide {

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        // a phone with a SIM card: the log-in reports its carrier
        // (the log-in asks HBApp, the first application of this process)
        shadowOf(HBApp.getSystemService(TelephonyManager::class.java)).setSimOperatorName("中国移动")
        LoginInformation.clear()
        return app
    }

    /** Kept for other parts' tests; FreshStart restarts the server before each test, so no test needs it. */
    fun stop() {
        StubServer.stop()
    }

    /** Kept for other parts' tests: Views.kt's waitFor (the main looper until [done] holds, no clock step). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) = com.dortano.haoban.common.test.waitFor(timeoutMs, null, done)
}
