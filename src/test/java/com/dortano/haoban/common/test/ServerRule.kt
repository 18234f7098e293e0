package com.dortano.haoban.common.test

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * The test's application and stubs.server.StubServer, which FreshStart started (fresh seed data) and pointed the app
 * at before the application was made; stopped after the test.
 *
 * Use it as `@get:Rule val server = ServerRule()` in a Robolectric test; [url] is the server's
 * base url ("http://127.0.0.1:<port>/").
 */
class ServerRule : ExternalResource() {

    val url: String get() = StubServer.url

    val app: Application get() = RuntimeEnvironment.getApplication()

    public override fun after() {
        StubServer.stop()
    }
}
