/*
 * Declares a Retrofit service that asks the server for the latest app package for a platform and
 * current version, and emits the reply as an RxJava Single of UpdateInfo.
 */
package com.dortano.haoban.app.update.repository

import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.gson.gson
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    /**
     * 检测app更新
     */
    @GET("haoban-mobile-app-web/get-latest-app-package-info")
    fun checkUpdate(@Query("platform") platform: Int = 0, @Query("currentVersion") currentVersion: String): Single<UpdateInfo>

    companion object {
        // Built once, on first read: the base URL comes from the environment selected at that
        // moment and the HTTP client from Koin, so both must be ready before then.
        val api: Api by lazy {
            Retrofit.Builder()
                    .baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost)
                    .client(GlobalContext.get().koin.get())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(Api::class.java)
        }
    }
}
