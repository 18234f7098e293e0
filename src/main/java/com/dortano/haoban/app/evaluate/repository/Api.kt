/*
 * Declares the HTTP endpoints for listing evaluations and sending replies, each returning a
 * Flowable of a Resp wrapper that Gson fills from JSON. The companion builds one Retrofit on the
 * first get() and keeps it, so later calls reuse its base URL, client and factories.
 */
package com.dortano.haoban.app.evaluate.repository

import com.dortano.haoban.app.evaluate.model.Evaluate
import com.dortano.haoban.app.evaluate.model.ReplyModel
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    /**
     * Pages start at pageNum 1 with 20 items by default; Retrofit leaves any null query value out
     * of the URL.
     */
    @GET("evaluate-list")
    fun evaluateList(@Query("storeId") storeId:String? = "",
                     @Query("gicStoreId") gicStoreId:String? = "",
                     @Query("gicEnterpriseId") gicEnterpriseId:String? = "",
                     @Query("enterpriseId") enterpriseId:String? = "",
                     @Query("gicClerkId") gicClerkId:String? = "",
                     @Query("clerkId") clerkId:String? = "",
                     @Query("evaluateType") evaluateType:Int = 0,
                     @Query("evaluateStatus") evaluateStatus:Int = 0,
                     @Query("contentStatus") contentStatus:Int = 0,
                     @Query("pageNum") pageNum:Int = 1,
                     @Query("pageSize") pageSize:Int = 20) : Flowable<Resp<Page<Evaluate>>>


    @GET("evaluate-replay")
    fun reply(@Query("evaluateId") evaluateId:String? = "",
              @Query("replyContent") replyContent:String? = "",
              @Query("userId") userId:String? = "",
              @Query("gicEnterpriseId") gicEnterpriseId:String? = "",
              @Query("enterpriseId") enterpriseId:String? = "",
              @Query("gicClerkId") gicClerkId:String? = "",
              @Query("clerkId") clerkId:String? = "") : Flowable<Resp<ReplyModel>>

    companion object {
        // The trailing slash makes relative paths such as evaluate-list resolve under this segment
        // instead of replacing it.
        private val baseUrl = "${baseUrlStr()}haoban-app-evaluation-web/"

        private var retrofit:Retrofit? = null

        fun get() : Api{
            if (retrofit == null) {
                retrofit = Retrofit.Builder().run {
                    baseUrl(baseUrl)
                    // Koin must be started before the first get(), since the client is taken from
                    // its global container.
                    client(GlobalContext.get().koin.get<OkHttpClient>())
                    // createAsync runs each request on OkHttp's own threads, so the network call
                    // does not need subscribeOn.
                    addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    addConverterFactory(GsonConverterFactory.create())
                    build()
                }
            }

            // Makes a new proxy on each call, backed by the cached Retrofit.
            return retrofit!!.create(Api::class.java)
        }
    }
}
