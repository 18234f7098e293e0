/*
 * Declares Retrofit endpoints for the daily report feature. They load, preview and page reports;
 * list clerks, stores and competitors; save reports and competitors; transmit a report to another
 * clerk; and upload images. Most calls carry enterprise, store and clerk ids in two forms, plain
 * and gic-prefixed, as query parameters. Retrofit omits null arguments from the query. Results
 * come back as Single, Flowable or Completable and run only when the caller subscribes.
 */
package com.dortano.haoban.daily.mvvm.model.api

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.daily.entity.Competitor
import com.dortano.haoban.daily.entity.Daily
import com.dortano.haoban.daily.entity.ShopGuide
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface DailyApi {
    /**
     * The two previewDailyReportDetail overloads hit the same path. This one sends only templateId
     * and returns raw JSON; the other adds the identity ids and parses the response into a Daily.
     */
    @GET("haoban-app-daily-mobile-web/daily/preview-daily-report-detail")
    fun previewDailyReportDetail(@Query("templateId") templateId: String?): Single<JsonObject>

    @GET("haoban-app-daily-mobile-web/daily/get-daily-report-detail")
    fun getDailyReportDetail(
        @Query("taskId") taskId: String?,
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?
    ): Single<Daily>

    @GET("haoban-app-member-mobile-web/distribute/app-get-clerk-list")
    fun listClerk(
        @Query("storeId") storeId: String?,
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("enterpriseId") enterpriseId: String?
    ): Flowable<List<ShopGuide>>

    @GET("haoban-app-daily-mobile-web/daily/preview-daily-report-detail")
    fun previewDailyReportDetail(
        @Query("templateId") templateId: String?,
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?
    ): Single<Daily>

    /**
     * Requests a URL chosen at runtime, with each map entry added as a query parameter; a relative
     * URL resolves against the Retrofit base URL.
     */
    @GET
    fun request(@Url url: String, @QueryMap map: Map<String, String>): Single<JsonObject>

    /**
     * pageSize and currentPage select the slice of results wrapped in the returned Page; overdue
     * and completed are sent as integers.
     */
    @GET("haoban-app-daily-mobile-web/daily/page-daily-report")
    fun pageDailyReport(
        @Query("overdue") overdue: Int?,
        @Query("completed") completed: Int?,
        @Query("storeId") storeId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("currentPage") currentPage: Int?,
        @Query("clerkId") clerkId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("gicEnterpriseId") gicEnterpriseId: String?
    ): Single<Page<Daily>>

    @GET("haoban-app-daily-mobile-web/daily/list-daily-report-competitor")
    fun listCompetitor(
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("storeId") storeId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("search") search: String?
    ): Single<List<Competitor>>

    /**
     * Saves through a GET with competitorName in the query string and returns the resulting
     * Competitor.
     */
    @GET("haoban-app-daily-mobile-web/daily/save-daily-report-competitor")
    fun saveCompetitor(
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("storeId") storeId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("competitorName") competitorName: String?
    ): Single<Competitor>

    /**
     * The vararg lets a caller send several image parts in one multipart request, and the response
     * is left as raw JSON for the caller to read.
     */
    @Multipart
    @POST("haoban-mobile-app-web/upload-img")
    fun uploadImage(@Part vararg file: MultipartBody.Part): Flowable<JsonObject>

    /**
     * dailyReportData is sent as a single query value, so the whole report is URL-encoded into the
     * request URL; the Completable only signals success or error.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("haoban-app-daily-mobile-web/daily/save-daily-report")
    fun saveDailyReport(
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("storeId") storeId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("taskId") taskId: String?,
        @Query("dailyReportId") dailyReportId: String?,
        @Query("dailyReportData") dailyReportData: String?
    ): Completable

    /**
     * Sends targetClerkId alongside the caller's own ids and completes with no payload.
     */
    @GET("haoban-app-daily-mobile-web/daily/transmit-save-daily-report")
    fun saveDailyReportClerk(
        @Query("targetClerkId") targetClerkId: String?,
        @Query("taskId") taskId: String?,
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("enterpriseId") enterpriseId: String?,
        @Query("gicStoreId") gicStoreId: String?,
        @Query("storeId") storeId: String?,
        @Query("gicClerkId") gicClerkId: String?,
        @Query("clerkId") clerkId: String?
    ): Completable

    /**
     * Returns the stores listed for userId within the given enterprise.
     */
    @GET("haoban-app-member-mobile-web/find-user-store-list")
    fun storeList(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("gicEnterpriseId") gicEnterpriseId: String?,
        @Query("userId") userId: String?
    ): Single<List<Store>>
}
