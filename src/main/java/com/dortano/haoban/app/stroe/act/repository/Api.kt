/*
 * Declares the Retrofit endpoints for store activities: typed detail and paged list calls, plus
 * request, which sends any URL and query map and returns raw JSON. get() builds one Retrofit on
 * first use with the OkHttpClient from Koin, and creates a service proxy from it on each call.
 */
package com.dortano.haoban.app.stroe.act.repository

import com.dortano.haoban.app.stroe.act.model.ActShort
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface Api {
    @GET("store-activity-detail")
    fun activityDetail(
        @Query("activityId")activityId: String?
    ): Flowable<Resp<ActShort>>

    /**
     * Omitted arguments ask for the first page of 20 items, with empty store and clerk ids.
     */
    @GET("store-activity-list")
    fun activityList(
        @Query ("storeId") storeId: String? = "",
        @Query("clerkId") clerkId: String? = "",
        @Query("pageNum") pageNum: Int =1,
        @Query("pageSize")pageSize:Int=20
    ): Flowable<Resp<Page<ActShort>>>

    /**
     * Retrofit resolves a relative url against baseUrl and uses an absolute url as given.
     */
    @GET
    fun request(
        @Url url: String,
        @QueryMap map: Map<String,String>
    ): Single<JsonObject>

    companion object {
        private var retrofit: Retrofit? = null

        private val baseUrl = baseUrlStr()+"haoban-app-announcement-mobile-web/"

        fun get() = if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(GlobalContext.get().koin.get<OkHttpClient>())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                retrofit!!.create(Api::class.java)
        } else {
            retrofit!!.create(Api::class.java)
        }
    }
}
