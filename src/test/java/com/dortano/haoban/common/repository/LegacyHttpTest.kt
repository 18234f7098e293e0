/*
 * These tests call Api directly, with Retrofit pointed at StubServer.url and the app's own async
 * call adapter and Gson converter. http<T>{} takes the Flowable in f and routes each outcome to
 * doOnSuccess, doOnError or doOnEmptySuccess. Those callbacks arrive on the main thread, so
 * waitFor runs the looper until they land. errorTexts checks getExceptionMessage's texts without
 * any network.
 */
package com.dortano.haoban.common.repository

import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.repository.http.http
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory
import com.dortano.haoban.common.test.waitFor
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import java.net.SocketTimeoutException

/** The legacy Flowable<Resp<T>> DSL (http{}) against stubs/server, and its error texts. */
@RunWith(RobolectricTestRunner::class)
class LegacyHttpTest {

    interface Api {
        @FormUrlEncoded
        @POST("haoban-mobile-app-web/login/phone-login")
        fun login(@Field("phoneNumber") phone: String, @Field("code") password: String, @Field("type") type: Int = 0): Flowable<Resp<String>>

        @POST("haoban-mobile-app-web/login/token-login")
        fun tokenLogin(@Header("token") token: String): Flowable<Resp<Any>>
    }

    /**
     * Lazy, so the service is built on first use inside a test, once StubServer.url belongs to the
     * running server.
     */
    private val api by lazy {
        Retrofit.Builder().baseUrl(StubServer.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(Api::class.java)
    }

    @Test
    fun successBusinessErrorAndEmptyResult() {
        var token: String? = null
        http<String> {
            // The right code: the test expects a token starting with "token-", which is used again
            // below.
            f = api.login("13800000000", "abc123")
            doOnSuccess { token = it }
        }
        waitFor { token != null }
        assertTrue(token!!.startsWith("token-"))

        var error: Throwable? = null
        http<String> {
            // A wrong code: the server's business error comes back as BizException, carrying the
            // server's own message.
            f = api.login("13800000000", "wrong")
            doOnError { error = it }
        }
        waitFor { error != null }
        assertTrue(error is BizSubscriber.BizException)
        assertEquals("账号或密码错误", getExceptionMessage(error))

        // a success without a result: only doOnEmptySuccess hears of it
        var empty = false
        http<Any> {
            // This needs the token from the first step, so the order of the steps matters.
            f = api.tokenLogin(token!!)
            doOnSuccess { throw AssertionError("no result to give") }
            doOnEmptySuccess { empty = true }
        }
        waitFor { empty }
        assertTrue(empty)
    }

    @Test
    fun errorTexts() {
        assertEquals("服务器连接超时", getExceptionMessage(SocketTimeoutException()))
        assertEquals("服务异常：返回数据为NULL", getExceptionMessage(BizSubscriber.NullException()))
        // A business error whose Resp carries no message gets the fallback text.
        assertEquals("服务异常：没有返回异常信息", getExceptionMessage(BizSubscriber.BizException(Resp<Any>(0, null, null))))
        // A null throwable gets the general network text.
        assertEquals("网络已走丢，点击屏幕重新加载", getExceptionMessage(null))
    }
}
