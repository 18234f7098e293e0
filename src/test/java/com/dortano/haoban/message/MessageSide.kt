package com.dortano.haoban.message

import android.app.Application
import android.os.Looper
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The test's HaoBanApplication (started against stubs/server, see FreshStart) with a logged-in user (its token, user
 * and enterprise, as the post-login set-up stores) and an empty im database, as on a new install.
 */
object MessageSide {

    fun start(userId: String = "user-1"): Application {
        val app = RuntimeEnvironment.getApplication()
        // a fresh install: the im database lives as long as the process, the server's data only as long as one test
        io.reactivex.Completable.fromAction { com.dortano.haoban.im.IMCenter.imDatabase.clearAllTables() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        val user = Store.users.first { it["userId"] == userId }
        LoginInformation.saveToken(Store.login(user))
        LoginInformation.setEnterprise(HBEnterprise(enterpriseId = user.str("enterpriseId"), enterpriseName = "好办示范企业"))
        LoginInformation.setUser(HBStaff(id = userId, staffName = user.str("clerkName")))
        return app
    }

    fun stop() {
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

    /** Another user's device: posts a form to the server as that user and returns the result. */
    fun post(path: String, token: String?, form: Map<String, String>): com.google.gson.JsonElement? {
        val c = URL(StubServer.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        token?.let { c.setRequestProperty("token", it) }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        val envelope = JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
        check(envelope["errorCode"].asString == "1") { envelope["message"].asString }
        return envelope["result"]
    }
}
