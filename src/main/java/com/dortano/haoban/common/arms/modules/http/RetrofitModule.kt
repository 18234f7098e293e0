/*
 * Builds the HTTP stack. okHttp assembles an OkHttpClient from interceptors and an optional
 * GlobalHttpHandler hook, and retrofit puts that client behind a base URL with the given adapter
 * and converter factories. baseUrl supplies the host from the current environment, and Koin holds
 * one shared RepositoryManager.
 */
package com.dortano.haoban.common.arms.modules.http

import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.arms.modules.http.interceptor.networkAvailableInterceptor
import com.dortano.haoban.common.arms.modules.http.interceptor.requestInterceptor
import com.dortano.haoban.common.arms.modules.respository.RepositoryManager
import com.dortano.haoban.common.repository.http.GlobalHttpHandler
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val repositoryManagerModule = module {
  // single makes Koin build this once, and the four get() calls resolve the constructor arguments
  // from other registered definitions.
  single { RepositoryManager(get(), get(), get(), get()) }
}

fun retrofit(client: OkHttpClient, url: HttpUrl, adapterFactory: CallAdapter.Factory, convertFactory: Converter.Factory): Retrofit {
  return Retrofit.Builder()
      .client(client)
      .baseUrl(url)
      .addCallAdapterFactory(adapterFactory)
      .addConverterFactory(convertFactory)
      .build()
}

fun okHttp(interceptor: Interceptor, interceptors: List<Interceptor>?, handler: GlobalHttpHandler?): OkHttpClient {
  val builder = OkHttpClient.Builder()
      .connectTimeout(60, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .addNetworkInterceptor(interceptor)
  // The hook is added before the list, so the handler can rewrite each request before the other
  // application interceptors see it. The network interceptor still runs last, next to the wire.
  handler?.let {
    builder.addInterceptor(object : Interceptor {
      override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(it.onHttpRequestBefore(chain, request))
      }
    })
  }
  interceptors?.forEach {
    builder.addInterceptor(it)
  }
  return builder.build()
}

fun baseUrlStr(): String {
  return EnvironmentManager.mCurrentEnvironment.apiServerHost
}

fun baseUrl(): HttpUrl {
  // The host is read again on every call, so a changed environment only affects clients built
  // afterwards. An unparsable host makes parse return null, and !! then throws.
  return HttpUrl.parse(baseUrlStr())!!
}

fun interceptors(handler: GlobalHttpHandler): List<Interceptor> {
  return listOf(networkAvailableInterceptor(), requestInterceptor(handler))
}
