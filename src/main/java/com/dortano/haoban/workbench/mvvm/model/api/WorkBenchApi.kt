/*
 * Retrofit declarations of the workbench endpoints, each path relative to the Retrofit base URL
 * and each result returned as an RxJava stream.
 */
package com.dortano.haoban.workbench.mvvm.model.api

import com.dortano.haoban.base.entitiy.Advertisement
import com.dortano.haoban.base.entitiy.InnerApplication

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface WorkBenchApi {

    @GET("haoban-mobile-app-web/application-list")
    fun applicationList(@Query("enterpriseId") enterpriseId: String): Maybe<List<InnerApplication>>

    @GET("haoban-mobile-app-web/advertisement/find-list")
    fun advertisementList(): Single<List<Advertisement>>

    /**
     * Completable reports only success or error, and any response body is ignored.
     */
    @GET("haoban-mobile-app-web/login/change-enterprise")
    fun changeEnterprise(@Query("enterpriseId") enterpriseId: String): Completable
}
