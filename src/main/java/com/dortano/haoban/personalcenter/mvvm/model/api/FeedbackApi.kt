/*
 * Declares the Retrofit calls for user feedback: creating an issue, loading the user's
 * departments, listing issues, reading one issue, and paging and sending messages on it. Every
 * call is a form-encoded POST that returns an RxJava2 type, and a Completable signals success
 * without a body. The companion object builds a single shared instance that callers reach through
 * FeedbackApi.api. On first access, Koin must already be started, because the instance takes its
 * OkHttpClient from the global Koin context.
 */
package com.dortano.haoban.personalcenter.mvvm.model.api

import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.gson.gson
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory
import com.dortano.haoban.personalcenter.mvvm.model.Department
import com.dortano.haoban.personalcenter.mvvm.model.IssueDetail
import com.dortano.haoban.personalcenter.mvvm.model.IssueMessage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackApi {

    @FormUrlEncoded
    @POST("/haoban-mobile-app-web/issue/create-issue")
    fun create(@Field("userId") userId: String,
               @Field("issueType") issueType: Int,
               @Field("issueDetail") issueDetail: String,
               @Field("issueTime") issueTime: String,
               @Field("phoneNumber") phoneNumber: String? = null,
               @Field("enterpriseId") enterpriseId: String? = null,
               @Field("enterpriseName") enterpriseName: String? = null,
               @Field("wechatNumber") wechatNumber: String? = null,
               @Field("storeId") storeId: String? = null,
               @Field("issueImageList") issueImageList: String? = null,
               @Field("groupId") groupId: String? = null,
               @Field("storeName") storeName: String? = null,
               @Field("groupName") groupName: String? = null,
               @Field("contactPhone") contactPhone: String? = null
    ): Completable

    /**
     * Both keys are optional, and a call with no arguments sends an empty form.
     */
    @FormUrlEncoded
    @POST("/haoban-mobile-app-web/issue/get-user-detail")
    fun getDepartmentList(@Field("userId") userId: String? = null,
                          @Field("enterpriseId") enterpriseId: String? = null)
            : Maybe<List<Department>>

    /**
     * userId is nullable but has no default, so callers must pass it explicitly, even when the
     * value is null.
     */
    @FormUrlEncoded
    @POST("/haoban-mobile-app-web/issue/find-issue-list")
    fun issueList(@Field("userId") userId: String?): Single<List<IssueListItem>>

    @FormUrlEncoded
    @POST("/haoban-mobile-app-web/issue/find-issue-detail")
    fun issueDetail(@Field("issueId") issueId: String? = null): Single<IssueDetail>

    /**
     * pageNum and pageSize have no defaults, so every call names the page it wants. The result is
     * wrapped in the common Page model, not returned as a bare list.
     */
    @FormUrlEncoded
    @POST("/haoban-mobile-app-web/issue/find-message-list")
    fun messageList(@Field("issueId") issueId: String? = null,
                    @Field("pageNum") pageNum: Int,
                    @Field("pageSize") pageSize: Int)
            : Single<Page<IssueMessage>>

    @FormUrlEncoded
    @POST("/haoban-mobile-app-web/issue/send-message")
    fun sendMessage(@Field("issueId") issueId: String? = null,
                    @Field("userId") userId: String? = null,
                    @Field("message") message: String): Completable

    companion object {
        /**
         * Kotlin's lazy builds this once, on the first access, and synchronizes that first access.
         * The base URL is read from the current environment at that moment, so switching
         * environments later does not change this instance. Each path above starts with "/", so
         * Retrofit resolves it from the host root and drops any path segment in the base URL.
         */
        val api by lazy {
            Retrofit.Builder()
                .baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost)
                .client(GlobalContext.get().koin.get<OkHttpClient>())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(FeedbackApi::class.java)
        }
    }

}
