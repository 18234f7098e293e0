/*
 * Declares the HTTP endpoints behind the monthly report screens as a Retrofit service interface,
 * with each method mapped to a path that resolves against the client's base URL. The report
 * methods return an RxJava Maybe, so no request is sent until a caller subscribes, and each
 * subscription sends its own request. Most report calls share the same scope arguments
 * (enterprise, store, clerk) plus either a single date or a dateType with start and end dates.
 * Store rank detail pages are parsed into RankPage, which converts them to the shared Page type.
 */
package com.dortano.haoban2.guanyuntai.mvvm.model.api

import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.DynamicManagementResponse
import com.dortano.haoban2.guanyuntai.pojo.ErrorMonitorResponse
import com.dortano.haoban2.guanyuntai.pojo.ManagementDetail
import com.dortano.haoban2.guanyuntai.pojo.ManagementTrendRank
import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import com.dortano.haoban2.guanyuntai.pojo.RankItem
import com.dortano.haoban2.guanyuntai.pojo.SaleAmountResponse
import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersRateResponse
import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersTrend
import com.dortano.haoban2.guanyuntai.pojo.SaleStructureResponse
import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import com.dortano.haoban2.guanyuntai.pojo.StoreRankZone
import com.dortano.haoban2.guanyuntai.pojo.TelTask

import io.reactivex.Maybe

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Path strings have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it.
 */
interface MonthApi {
    /**
     * Sends no query parameters and parses the reply into one DateRange.
     */
    @GET("haoban-data-mobile-web/monthly/lately-date-range")
    fun dateRange(): Maybe<DateRange>

    @GET("haoban-data-mobile-web/monthly/tel-task-summary")
    fun telSummary(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String?
    ): Maybe<List<TelTask>>

    @GET("haoban-data-mobile-web/monthly/lately-date-zone")
    fun latelyDateZone()

    @FormUrlEncoded
    @POST("haoban-mobile-app-web/employee/is-manager")
    fun isManager(
        @Field("userId") userId: String,
        @Field("enterpriseId") enterpriseId: String
    ): Maybe<Boolean>

    /**
     * The last four parameters default to null, and Retrofit drops null query values from the URL.
     * For example, dynamicManagement(e, s, null, date = d) sends only enterpriseId, storeId and
     * date, while passing dateType, startDate and endDate sends a range instead.
     */
    @GET("haoban-data-mobile-web/monthly/eco-dynamic-management")
    fun dynamicManagement(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<DynamicManagementResponse>

    /**
     * The date parameter has no default here, so callers must name it explicitly. A null date is
     * still allowed and is then left out of the URL.
     */
    @GET("haoban-data-mobile-web/monthly/error-monitor")
    fun errorMonitor(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String?
    ): Maybe<ErrorMonitorResponse>

    /**
     * Uses the same seven query arguments as dynamicManagement, but the reply is parsed as a list
     * of points.
     */
    @GET("haoban-data-mobile-web/monthly/eco-dynamic-trend")
    fun dynamicTrend(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<List<ManagementDetail>>


    /**
     * Takes the same query shape and returns ranking rows as a list.
     */
    @GET("haoban-data-mobile-web/monthly/eco-dynamic-trend-rank")
    fun dynamicTrendRank(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<List<ManagementTrendRank>>


    /**
     * Returns one summary object for the chosen scope and period.
     */
    @GET("haoban-data-mobile-web/monthly/member-summary")
    fun memberSummary(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<MemberSummaryResponse>

    /**
     * Returns a list of points for the same scope and period as memberSummary.
     */
    @GET("haoban-data-mobile-web/monthly/member-trend")
    fun memberTrend(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<List<MemberDataTrend>>

    /**
     * Returns one object, using the same seven query arguments.
     */
    @GET("haoban-data-mobile-web/monthly/sales-amount")
    fun saleAmount(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<SaleAmountResponse>

    /**
     * Returns one object, using the same seven query arguments.
     */
    @GET("haoban-data-mobile-web/monthly/sales-orders-rate")
    fun salesOrdersRate(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<SaleOrdersRateResponse>

    /**
     * Returns a list, using the same seven query arguments.
     */
    @GET("haoban-data-mobile-web/monthly/sales-orders-trend")
    fun salesOrdersTrend(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<List<SaleOrdersTrend>>

    /**
     * Returns one object, using the same seven query arguments.
     */
    @GET("haoban-data-mobile-web/monthly/sales-structure")
    fun salesStructure(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<SaleStructureResponse>

    /**
     * Returns a list, using the same seven query arguments.
     */
    @GET("haoban-data-mobile-web/monthly/sales-trend")
    fun salesTrend(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String? = null,
        @Query("dateType") dateType: Int? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Maybe<List<SaleTrend>>

    /**
     * Accepts only a single date, with no range arguments and no defaults.
     */
    @GET("haoban-data-mobile-web/monthly/store-rank")
    fun storeRank(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("clerkId") clerkId: String?,
        @Query("date") date: String?
    ): Maybe<List<RankItem>>

    /**
     * A paged query: pageNum and pageSize select the page, and every filter argument is sent as
     * given unless it is null. The reply is parsed into RankPage from this package, whose toPage()
     * builds the shared Page form.
     */
    @GET("haoban-data-mobile-web/monthly/store-rank-detail")
    fun storeRankDetail(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("itemId") itemId: String?,
        @Query("zoneId") zoneId: String?,
        @Query("pageNum") pageNum:Int?,
        @Query("pageSize") pageSize:Int?,
        @Query("storeName") storeName:String?,
        @Query("date") date:String?,
        @Query("keyWord") keyWord:String?
    ):Maybe<RankPage>

    /**
     * Takes no date, unlike storeRank and storeRankDetail, and is scoped only by enterprise, store
     * and item.
     */
    @GET("haoban-data-mobile-web/monthly/store-rank-zone")
    fun storeRankZone(
        @Query("enterpriseId") enterpriseId: String?,
        @Query("storeId") storeId: String?,
        @Query("itemId") itemId: String?
    ):Maybe<List<StoreRankZone>>
}
