package com.dortano.haoban.message

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.app.update.CheckUpdateService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity
import com.dortano.haoban.common.test.waitFor
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The test's HaoBanApplication (started against stubs/server, see FreshStart) with a logged-in user (its token, user
 * and enterprise, as the post-login set-up stores); FreshStart gives the im part a new install's state.
 */
object MessageSide {

    fun start(userId: String = "user-1"): Application {
        val app = RuntimeEnvironment.getApplication()
        val user = Store.users.first { it["userId"] == userId }
        LoginInformation.saveToken(Store.login(user))
        LoginInformation.setEnterprise(HBEnterprise(enterpriseId = user.str("enterpriseId"), enterpriseName = "好办示范企业"))
        LoginInformation.setUser(HBStaff(id = userId, staffName = user.str("clerkName")))
        return app
    }

    /** What the log-in leaves: its IM set-up (session and message listener, LoginModel.imActions), then HomeActivity on the Messages tab. */
    fun home(app: Application): HomeActivity {
        var done: Any? = null
        LoginModel(app).imActions().subscribe({ done = Unit }, { done = it })
        waitFor { done != null }
        check(done == Unit) { "$done" }
        // what binding the manifest's CheckUpdateService gives under Robolectric (HomeActivity binds it)
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** user-b's device opens a chat with user-1 (the server makes it on first use); its conversation id. */
    fun userBStartsChat(): String = post("haoban-mobile-app-web/get-single-message", Store.login(Store.users.first { it["userId"] == "user-b" }),
        mapOf("toAccId" to "user-1", "toAccName" to "张三", "type" to "0"))!!.asJsonObject["messageId"].asString

    /** user-b's device sends [text] to user-1 through the IM cloud: its own signature, then a text in the app's message form. */
    fun userBSends(conversationId: String, id: String, text: String) {
        val token = Store.login(Store.users.first { it["userId"] == "user-b" })
        val sign = post("haoban-mobile-app-web/get-acc-sign", token, emptyMap())!!.asJsonObject["userSig"].asString
        val data = """{"userMessageId":"$id","messageId":"$conversationId","msgType":"text","msgContent":"$text","fromAccountId":"user-b"}"""
        post("tim-cloud/login", null, mapOf("identifier" to "user-b", "userSig" to sign))
        post("tim-cloud/send", null, mapOf("identifier" to "user-b", "userSig" to sign, "peer" to "user-1", "data" to data))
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
