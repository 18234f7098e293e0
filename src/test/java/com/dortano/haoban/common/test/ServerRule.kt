package com.dortano.haoban.common.test

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.gson.getGson
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * Starts stubs.server.StubServer on a free port (fresh seed data) and points the app at it: the
 * app reads its server from EnvironmentManager.mCurrentEnvironment, stored as JSON in the prefs
 * "config" under "environment_v2" (the environment switch must be on, as it is by default).
 * Also gives Haoban the test's application, as the application's onCreate does.
 *
 * Use it as `@get:Rule val server = ServerRule()` in a Robolectric test; [url] is the server's
 * base url ("http://127.0.0.1:<port>/").
 */
class ServerRule : ExternalResource() {

    val url: String get() = StubServer.url

    val app: Application get() = RuntimeEnvironment.getApplication()

    public override fun before() {
        StubServer.start()
        if (Haoban.application == null || Haoban.application !== app) Haoban.application = app
        EnvironmentManager.SERVER_SWITCH_ENABLE = true
        val env = EnvironmentManager.Environment(url, url, "stub", "本地桩服务", 0)
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString(EnvironmentManager.ENV_KEY, getGson().toJson(env))
            .commit()
    }

    public override fun after() {
        StubServer.stop()
    }
}
