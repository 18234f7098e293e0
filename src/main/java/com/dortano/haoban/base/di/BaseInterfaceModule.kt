/*
 * Registers a Koin module that binds an OkHttp interceptor and a global HTTP handler. The
 * interceptor adds login headers to each outgoing request. The handler reads each response body
 * and logs the user out when the body's errorCode is 4 or 19. The interceptor reads
 * LoginInformation on every request, so the headers follow the current session.
 * tokenTimeoutInterceptor only logs and rethrows, and the shown module does not bind it.
 */
package com.dortano.haoban.base.di

import com.dortano.haoban.base.BaseApplication
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.repository.http.GlobalHttpHandler
import com.dortano.haoban.common.ui.dialog.Toast
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject
import org.koin.dsl.module
import timber.log.Timber

/**
 * single keeps one shared instance of each for the life of the Koin container.
 */
val baseInterfaceModule = module {
    single<Interceptor> { tokenInterceptor() }
    single<GlobalHttpHandler> { haobanHttpHandler() }
}

/**
 * 自定义token拦截器
 */
fun tokenInterceptor() = Interceptor { chain: Interceptor.Chain ->
    val token: String? = LoginInformation.token
    // These values are read again for every request, so a login change applies to the next call.
    val corpId: String? = LoginInformation.enterpriseLiveData.value?.enterpriseId
    val userId: String? = LoginInformation.user?.id

    val request = chain.request()
        .newBuilder()
        .apply {
            // A null or empty value adds no header, so a logged-out request goes out with none of
            // the three.
            if (!token.isNullOrEmpty()) {
                addHeader("token", token)
            }

            if (!corpId.isNullOrEmpty()) {
                addHeader("sign", corpId)
            }

            if (!userId.isNullOrEmpty()) {
                addHeader("userId", userId)
            }
        }
        .build()
    chain.proceed(request)
}

/**
 * 记录请求异常并重新抛出
 */
fun tokenTimeoutInterceptor() = Interceptor { chain: Interceptor.Chain ->
    try {
        chain.proceed(chain.request())
    } catch (e: Exception) {
        Timber.w("Http Error: $e")
        throw e
    }
}


/**
 * 通过此接口可以请求结果返回后，分析结果，异常情况全局处理等
 */
fun haobanHttpHandler() = object : GlobalHttpHandler {
    override fun onHttpResultResponse(
        httpResult: String?,
        chain: Interceptor.Chain,
        response: Response
    ): Response {

        try {
            // A null body parses as "{}", so optInt returns its default of -1 and nothing happens.
            val json = JSONObject(httpResult ?: "{}")
            val errorCode = json.optInt("errorCode", -1)
            if (errorCode == 4 || errorCode == 19) { // 4,19：token失效
                // The isLogin check runs on the UI thread, so only a response that arrives while
                // the user is still logged in triggers logout and the toast.
                HBApp.runOnUiThread {
                    if (LoginInformation.isLogin()) {
                        (HBApp as BaseApplication).logout()
                        Toast.makeErrorToast(HBApp, json.optString("message"), 0).show()
                    }
                }
            }
        } catch (e: Exception) {
            // A body that is not JSON throws here and is swallowed, and the original response is
            // still returned.
            e.printStackTrace()
        }

        return response
    }

    // Requests pass through unchanged.
    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {

        return request
    }
}
