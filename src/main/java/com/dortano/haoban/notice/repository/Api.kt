/*
 * Declares the Retrofit endpoints of the announcement service and builds the client that
 * implements them. Each method maps to a relative path under baseUrl. The query methods send their
 * parameters in the URL, while queryNoticeList posts them as a form body. Every call returns a
 * Flowable of the server's Resp envelope, with list results wrapped in Page. get() builds one
 * Retrofit instance on first use, takes its OkHttpClient from Koin, and creates a new Api proxy on
 * each call.
 */
package com.dortano.haoban.notice.repository

import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.notice.model.Clerk
import com.dortano.haoban.notice.model.LabelGroup
import com.dortano.haoban.notice.model.Notice
import com.dortano.haoban.notice.model.NoticeItem
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    @GET("list-label")
    fun queryLabels(@Query("enterpriseId") enterpriseId: String): Flowable<Resp<List<LabelGroup>>>

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so passing null
     * for announcementId, pageNum or pageSize drops it from the request.
     */
    @GET("announcement-user-list")
    fun queryClerks(@Query("readStatus") readStatus: Int = 0,
                    @Query("announcementId") announcementId: String? = null,
                    @Query("pageNum") pageNum: Int? = 1,
                    @Query("pageSize") pageSize: Int? = 20)
            : Flowable<Resp<Page<Clerk>>>

    @GET("announcement-detail")
    fun queryNoticeDetail(@Query("announcementId") announcementId: String? = null,
                  @Query("userId") userId: String? = null)
            : Flowable<Resp<Notice>>

    @FormUrlEncoded
    @POST("announcement-list")
    fun queryNoticeList(@Field("enterpriseId") enterpriseId: String? = null,
                        @Field("userId") userId: String? = null,
                        @Field("filter") filter: String? = null,
                        @Field("pageNum") pageNum: Int? = 1,
                        @Field("pageSize") pageSize: Int? = 20)
            : Flowable<Resp<Page<NoticeItem>>>


    companion object {
        // Evaluated once, when the companion is first used. The trailing slash lets relative paths
        // such as list-label resolve under this segment rather than replacing it.
        private val baseUrl = "${baseUrlStr()}haoban-app-announcement-mobile-web/"

        private var retrofit: Retrofit? = null

        fun get(): Api {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(GlobalContext.get().koin.get<OkHttpClient>())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }

            return retrofit!!.create(Api::class.java)
        }
    }
}
