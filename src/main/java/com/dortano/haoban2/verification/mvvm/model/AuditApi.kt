/*
 * Declares the Retrofit GET endpoints for verification records: a paged list, a total count,
 * verifying a code with an origin, looking up a scanned code, and fetching one record's detail.
 * Every call also takes a map whose entries are sent as extra query parameters. Results arrive as
 * RxJava Single, except the scan lookup, which is a Maybe and so may complete with no list.
 */
package com.dortano.haoban2.verification.mvvm.model

import com.dortano.haoban.common.arch.Page
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Method paths share one service prefix. A null page, size, code, origin or id argument is left
 * out of the request rather than sent empty.
 */
interface AuditApi {

    /**
     * 分页查询核销记录
     */
    @GET("haoban-app-evaluation-web/verification-logs")
    fun verificationLogs(@Query("pageNumber") page: Int?,
                         @Query("pageSize") pageSize: Int?
                         , @QueryMap map:Map<String,String>): Single<Page<VerificationCancel>>


    /**
     * 获取核销记录总数
     */
    @GET("haoban-app-evaluation-web/verification-count")
    fun verificationCount(@QueryMap map:Map<String,String>): Single<Int>


    /**
     * 扫码核销
     */
    @GET("haoban-app-evaluation-web/verification")
    fun verification(
        @Query("writeOffCode") writeOffCode: String?,
        @Query("origin") origin: Int?,
        @QueryMap map:Map<String,String>
    ): Single<String?>

    /**
     * 二维码扫码结果
     */
    @GET("haoban-app-evaluation-web/scan")
    fun scanResult(@Query("writeOffCode") writeOffCode: String?,
        @QueryMap map:Map<String,String>): Maybe<List<VerificationCancel>?>


    /**
     * 核销详情
     */
    @GET("haoban-app-evaluation-web/verification-log-info")
    fun verificationDetail(@Query("recordId") id:String?,
                          @QueryMap map:Map<String,String>): Single<VerificationCancel>



}
