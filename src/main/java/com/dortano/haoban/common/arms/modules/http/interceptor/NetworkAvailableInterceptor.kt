/*
 * Supplies OkHttp interceptors: one rejects calls with NetworkError when the device reports no
 * active network, the other wraps a GlobalHttpHandler in RequestInterceptor at level ALL.
 */
package com.dortano.haoban.common.arms.modules.http.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.callAdapter.NetworkError
import com.dortano.haoban.common.repository.http.GlobalHttpHandler
import com.dortano.haoban.common.repository.http.RequestInterceptor
import okhttp3.Interceptor
import okhttp3.Response

internal fun isNetworkConnected(): Boolean {
    val cm = Haoban.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Connected here means only that the system reports an active network, and reachability is not
    // tested.
    return cm.activeNetworkInfo != null
}

/**
 * 网络可用状态拦截器
 *
 * 拦截请求，在网络不可用时抛出异常
 */
fun networkAvailableInterceptor(): Interceptor = Interceptor { chain ->
    if (!isNetworkConnected()) throw NetworkError(HBApp.getString(R.string.network_error))

    // Reached only when connected, so offline calls fail before any request leaves the client.
    chain.proceed(chain.request())
}

fun requestInterceptor(handler: GlobalHttpHandler): Interceptor = RequestInterceptor(handler, RequestInterceptor.Level.ALL)
