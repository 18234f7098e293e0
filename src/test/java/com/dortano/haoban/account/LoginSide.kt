package com.dortano.haoban.account

import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import com.dortano.AccountApplication
import com.dortano.haoban.account.di.main.accountInterfaceModule
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.di.baseInterfaceModule
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.clientModule
import com.dortano.haoban.common.gson.getGson
import com.dortano.haoban.workbench.di.main.workbenchInterfaceModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * What the program's start would set up for the log-in side and the workbench, until
 * HaoBanApplication compiles: the application, the server stand-in as the environment's API host
 * (through the app's own environment setting), Koin with the modules these parts use, and the
 * account service.
 */
object LoginSide {

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        Haoban.application = app
        // a phone with a SIM card: the log-in reports its carrier
        // (the log-in asks HBApp, the first application of this process)
        shadowOf(HBApp.getSystemService(TelephonyManager::class.java)).setSimOperatorName("中国移动")
        StubServer.start()
        EnvironmentManager.SERVER_SWITCH_ENABLE = true
        val env = EnvironmentManager.Environment(StubServer.url, StubServer.url, "STUB", "stub", 0)
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString(EnvironmentManager.ENV_KEY, getGson().toJson(env)).commit()
        startKoin {
            androidContext(app)
            modules(listOf(clientModule, baseInterfaceModule, accountInterfaceModule, workbenchInterfaceModule))
        }
        AccountApplication().onCreate(app)
        LoginInformation.clear()
        return app
    }

    fun stop() {
        stopKoin()
        StubServer.stop()
    }

    /** Runs the main looper until [done] holds (the app's calls answer on the main thread). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
