package com.dortano.haoban.base

import android.app.Application
import android.content.Context
import android.os.Looper
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.di.baseInterfaceModule
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.arms.modules.clientModule
import com.dortano.haoban.common.gson.getGson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * What the program's start sets up for base's jobs, until HaoBanApplication compiles: the application,
 * the server stand-in as the environment's API host, Koin with the client and base modules, and
 * user-1 of ent-1 logged in (token, user and enterprise as the log-in stores them).
 */
object BaseSide {

    private var port = 0

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        Haoban.application = app
        // as HaoBanApplication does: every refresh layout gets the app's header; without a header the
        // 2.x layout ends autoRefresh's opening animation back in None, and the list never loads
        com.scwang.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            com.dortano.haoban.common.widget.page.GlobalRefreshHeader(context)
        }
        // one port for the whole run: the app's Retrofit clients (ScanApi, GlobalBizApi) keep the base url they first saw
        port = StubServer.start(port)
        EnvironmentManager.SERVER_SWITCH_ENABLE = true
        val env = EnvironmentManager.Environment(StubServer.url, StubServer.url, "STUB", "stub", 0)
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString(EnvironmentManager.ENV_KEY, getGson().toJson(env)).commit()
        startKoin {
            androidContext(app)
            modules(listOf(clientModule, baseInterfaceModule))
        }
        LoginInformation.clear()
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        LoginInformation.setUser(HBStaff(id = "user-1", staffId = "clerk-1", staffName = "张三"))
        LoginInformation.setEnterprise(HBEnterprise(enterpriseId = "ent-1", enterpriseName = "好办示范企业"))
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
