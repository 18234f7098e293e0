/*
 * Declares a second Retrofit service with one form-encoded POST that transfers tasks to another
 * clerk. It uses the project's own RxJava2 adapter and Gson converter packages rather than the
 * retrofit2 ones. The service is built once on first access of instance, and that access fixes the
 * host.
 */
package com.dortano.haoban.call.task.repository

import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory

import io.reactivex.Completable

import okhttp3.OkHttpClient

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * taskTransfer returns Completable, so callers learn only success or failure. Any response body is
 * not exposed, and null fields are left out of the form.
 */
interface Api2 {

    companion object {
        /**
         * Kotlin's lazy runs this builder only once. Koin must already be running when instance is
         * first read.
         */
        val instance by lazy {
            Retrofit.Builder().baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost)
                    .client(
                            GlobalContext.get().koin.get<OkHttpClient>()
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api2::class.java)
        }
    }

    /**
     * 任务转让
     */
    @FormUrlEncoded
    @POST("haoban-app-tel-task-mobile-web/task/app-task-transfer")
    fun taskTransfer (
            @Field("taskIds") taskIds: String? = null,
            @Field("clerkId") clerkId: String? = null,
            @Field("executiveClerkId") executiveClerkId: String? = null

    ):Completable

}
