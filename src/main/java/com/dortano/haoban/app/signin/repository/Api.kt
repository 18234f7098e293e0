/*
 * Declares the sign-in web service endpoints for getting the server time, signing in and signing
 * out. Each call returns an RxJava Flowable that wraps the reply in Resp. Every query parameter
 * defaults to null, and Retrofit leaves null @Query values out of the URL. The companion builds
 * the Retrofit instance on the first get() call and reuses it after that.
 */
package com.dortano.haoban.app.signin.repository

import com.dortano.haoban.app.signin.model.ServerTime
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.model.Resp

import io.reactivex.Flowable

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    @GET("sign/app-get-date")
    fun getServerTime(@Query("haobanClerkId") haobanClerkId: String? = null): Flowable<Resp<ServerTime>>

    @GET("sign/app-sign-in")
    fun signIn(
        @Query("haobanStoreId") haobanStoreId: String? = null,
        @Query("haobanClerkId") haobanClerkId: String? = null,
        @Query("brandId") brandId: String? = null,
        @Query("signLongitude") signLongitude: Double? = null,
        @Query("signLatitude") signLatitude: Double? = null
    ): Flowable<Resp<Long>>

    @GET("sign/app-sign-out")
    fun signOut(
        @Query("haobanStoreId") haobanStoreId: String? = null,
        @Query("haobanClerkId") haobanClerkId: String? = null,
        @Query("brandId") brandId: String? = null,
        @Query("signLongitude") signLongitude: Double? = null,
        @Query("signLatitude") signLatitude: Double? = null
    ): Flowable<Resp<Long>>

    companion object {
        private var retrofit: Retrofit? = null
        // baseUrlStr() runs once, when the companion is initialised. The trailing slash is needed
        // because Retrofit requires a base URL ending in "/" and resolves the relative endpoint
        // paths against it.
        private val baseUrl = baseUrlStr() + "haoban-app-sign-mobile-web/"
        fun get(): Api {
            // Built lazily on first use with the shared OkHttpClient from Koin
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(GlobalContext.get().koin.get())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            // create() makes a new proxy on every call, even though the Retrofit instance is
            // shared.
            return retrofit!!.create(Api::class.java)
        }
    }
}
