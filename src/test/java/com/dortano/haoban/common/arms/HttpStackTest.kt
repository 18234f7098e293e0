/*
 * Tests the HTTP stack that clientModule sets up, taken as the Retrofit from the app's Koin and
 * run against the stub server. Through a login endpoint, a good answer's envelope is unwrapped to
 * its result, while a business failure comes out as ServerBusinessError with the server's message.
 * With no active network the call fails with NetworkError. The last test calls HBConvertFactory's
 * body converter directly to pin down how errorCode, result and message map to a value, null or
 * one of the two error types.
 */
package com.dortano.haoban.common.arms

import android.content.Context
import android.net.ConnectivityManager
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.clientModule
import com.dortano.haoban.common.arms.modules.http.callAdapter.NetworkError
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerConnectError
import com.dortano.haoban.common.arms.modules.http.conver.HBConvertFactory
import com.dortano.haoban.common.test.awaitOnMain
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The HTTP stack of clientModule (as the app's Koin gives it) against stubs/server, and the envelope it unwraps. */
@RunWith(RobolectricTestRunner::class)
class HttpStackTest {

    /**
     * The password travels in the "code" field, and type defaults to 0.
     */
    interface LoginApi {
        @FormUrlEncoded
        @POST("haoban-mobile-app-web/login/phone-login")
        fun login(@Field("phoneNumber") phone: String, @Field("code") password: String, @Field("type") type: Int = 0): Single<String>
    }

    private fun api() = GlobalContext.get().koin.get<Retrofit>().create(LoginApi::class.java)

    @Test
    fun envelopeGivesTheDataOrTheServersBusinessError() {
        // The stub accepts this pair and returns a token string as the envelope's result.
        val ok = api().login("13800000000", "abc123").test().awaitOnMain()
        ok.assertNoErrors()
        assertTrue(ok.values().single().startsWith("token-"))

        val bad = api().login("13800000000", "wrong").test().awaitOnMain()
        // A rejected login emits exactly one error, whose type and message come from the envelope.
        val e = bad.errors().single()
        assertTrue(e is ServerBusinessError)
        assertEquals("账号或密码错误", (e as ServerBusinessError).msg)
    }

    @Test
    fun noNetworkFailsBeforeSending() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadowed ConnectivityManager now reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null)
        val r = api().login("13800000000", "abc123").test().awaitOnMain()
        val e = r.errors().single()
        assertTrue(e is NetworkError)
        // The error text is the app's network_error string, not a server message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), e.message)
    }

    @Test
    fun envelopeRules() {
        // A converter for plain String bodies, with no annotations and no Retrofit instance.
        val converter = HBConvertFactory.create().responseBodyConverter(String::class.java, arrayOf(), null)
        fun read(json: String) = converter.convert(ResponseBody.create(MediaType.parse("application/json"), json))
        // errorCode "1" unwraps result as the value.
        assertEquals("x", read("""{"result":"x","errorCode":"1","message":"success"}"""))
        // A null result with errorCode "1" converts to null rather than failing.
        assertNull(read("""{"result":null,"errorCode":"1"}"""))
        // An empty errorCode fails with ServerConnectError, even when a result is present.
        assertTrue(runCatching { read("""{"result":"x","errorCode":""}""") }.exceptionOrNull() is ServerConnectError)
        // Any other code fails with ServerBusinessError, which carries both the code and the
        // message.
        val biz = runCatching { read("""{"errorCode":"1001","message":"登录已失效"}""") }.exceptionOrNull() as ServerBusinessError
        assertEquals("1001", biz.code)
        assertEquals("登录已失效", biz.msg)
        // no message: the default text
        assertEquals("服务异常：没有返回异常信息", (runCatching { read("""{"errorCode":"0"}""") }.exceptionOrNull() as ServerBusinessError).msg)
    }
}
