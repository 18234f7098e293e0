/*
 * Declares the Retrofit endpoints for linking face IDs to members and for querying face records,
 * and builds one shared client for them. Bind, detail and the open check send form fields by POST,
 * while the other lookups send query parameters by GET. The list and log calls take pageNum and
 * pageSize, which default to the first page of 20 items. Binding returns a Completable that
 * signals only success or failure, while every other call emits a single parsed value. All calls
 * go through the lazily built instance.
 */
package com.dortano.haoban.customer.repository.http

import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory
import com.dortano.haoban.customer.model.FaceIdDetail
import com.dortano.haoban.customer.model.FaceIdModel
import com.dortano.haoban.customer.model.FaceIdStatistics
import com.dortano.haoban.customer.model.VisitStoreRecord

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.OkHttpClient

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every identifier parameter defaults to null, and Retrofit omits a null field or query value.
 * Callers can therefore pass only the identifiers they have, such as gicEnterpriseId alone for
 * isFaceIdOpen. Each store and enterprise id is sent twice, once with the gic prefix and once
 * without, as separate parameters.
 */
interface FaceIdApi {

    /**
     * 绑定人脸ID和会员关系
     */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/face-bind")
    fun faceIdBind(
            @Field("gicStoreId") gicStoreId: String? = null,
            @Field("storeId") storeId: String? = null,
            @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Field("enterpriseId") enterpriseId: String? = null,
            @Field("faceId") faceId: String? = null,
            @Field("memberId") memberId: String? = null
    ): Completable

    /**
     * 查询绑定的人脸ID和会员关系
     */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/find-face-detail")
    fun faceIdDetail(
            @Field("gicStoreId") gicStoreId: String? = null,
            @Field("storeId") storeId: String? = null,
            @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Field("enterpriseId") enterpriseId: String? = null,
            @Field("faceId") faceId: String? = null,
            @Field("memberId") memberId: String? = null
    ): Single<FaceIdDetail>

    /**
     * 查询人脸ID是否开启
     */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/is-open-face")
    fun isFaceIdOpen(
            @Field("gicEnterpriseId") gicEnterpriseId: String? = null
    ): Single<Boolean>

    /**
     * 查询人脸是否已经绑定会员
     */
    @GET("haoban-app-member-mobile-web/face-is-bind")
    fun queryFaceIdIsBind(
            @Query("gicStoreId") gicStoreId: String? = null,
            @Query("storeId") storeId: String? = null,
            @Query("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Query("enterpriseId") enterpriseId: String? = null,
            @Query("memberId") memberId: String? = null
    ): Single<Boolean>

    /**
     * 查询人脸列表
     */
    @GET("haoban-app-member-mobile-web/query-face-list")
    fun queryFaceIdList(
            @Query("gicStoreId") gicStoreId: String? = null,
            @Query("storeId") storeId: String? = null,
            @Query("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Query("enterpriseId") enterpriseId: String? = null,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 20
    ): Single<Page<FaceIdModel>>

    /**
     * 查询人脸详情（会员到店记录）
     */
    @GET("haoban-app-member-mobile-web/query-face-log")
    fun queryFaceIdLog(
            @Query("gicStoreId") gicStoreId: String? = null,
            @Query("storeId") storeId: String? = null,
            @Query("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Query("enterpriseId") enterpriseId: String? = null,
            @Query("faceId") faceId: String? = null,
            @Query("startTime") startTime: String? = null,
            @Query("endTime") endTime: String? = null,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 20
    ): Single<Page<VisitStoreRecord>>

    /**
     * 查询人脸ID统计信息
     */
    @GET("haoban-app-member-mobile-web/query-face-log-total")
    fun queryFaceIdStatistics(
            @Query("gicStoreId") gicStoreId: String? = null,
            @Query("storeId") storeId: String? = null,
            @Query("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Query("enterpriseId") enterpriseId: String? = null,
            @Query("faceId") faceId: String? = null,
            @Query("startTime") startTime: String? = null,
            @Query("endTime") endTime: String? = null
    ): Single<List<FaceIdStatistics>>

    companion object {
        // The instance is built on first access and then reused, so the base URL comes from
        // whichever environment is current at that moment; switching environments later does not
        // rebuild it. Koin must already be started and able to provide an OkHttpClient before
        // first access.
        val instance: FaceIdApi by lazy {
            // The RxJava2 adapter turns each call into its declared Completable or Single, and the
            // Gson converter parses response bodies into the model types; both factories come from
            // the common retrofit package.
            Retrofit.Builder()
                    .baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost)
                    .client(GlobalContext.get().koin.get<OkHttpClient>())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(FaceIdApi::class.java)
        }
    }
}
