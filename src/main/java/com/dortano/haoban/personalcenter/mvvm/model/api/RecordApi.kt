/*
 * Declares the Retrofit calls for staff records. They cover history, templates, record detail and
 * saving, departure, regularization and transfer actions, paged staff lists, and the user's own
 * profile. Most calls are GETs that carry every argument as a URL query, and that includes the
 * state-changing ones. The paths have no leading slash, so Retrofit resolves them against the base
 * URL's own path rather than the host root.
 */
package com.dortano.haoban.personalcenter.mvvm.model.api

import com.dortano.haoban.base.entitiy.RecordHistory
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.personalcenter.mvvm.model.StaffInfo
import com.dortano.haoban.personalcenter.mvvm.model.api.archives.StaffCountResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecordApi {

    @GET("haoban-mobile-app-web/record/app-history-record-list.json")
    fun getRecordHistory(@Query("userId") userId: String?): Single<List<RecordHistory>>

    @GET("haoban-mobile-app-web/record/app-employee-show-field-detail")
    fun phoneBookRecordTemplate(@Query("clerkId") clerkId: String) : Single<List<RecordTemplate>>

    @GET("haoban-mobile-app-web/record/app-find-record-template")
    fun getRecordTemplate(): Single<List<RecordTemplate>>

    /**
     * The same endpoint serves getStaffRecord below. This call sends the key recordId, while that
     * one sends id.
     */
    @GET("haoban-mobile-app-web/record/app-employee-detail.json")
    fun getRecordTemplateValues(@Query("recordId") recordId: String?): Single<StaffRecord>

    @GET("haoban-mobile-app-web/record/app-employee-detail.json")
    fun getStaffRecord(@Query("id") id: String?): Single<StaffRecord>

    @FormUrlEncoded
    @POST("haoban-mobile-app-web/record/app-save-record-detail.json")
    fun saveRecordDetail(@FieldMap staffRecord: Map<String, String?>,
                         @Field("jsonString") customField: String,
                         @Field("recordId") recordId: String?): Completable

    /**
     * This shares its endpoint with departure below. Here fireReason is a required String, while
     * departure sends it as a nullable Int. Retrofit omits any null query value, so a null
     * fireDate or remark is simply not sent.
     */
    @GET("haoban-mobile-app-web/record/app-fire-work.json")
    fun transactionDepature(@Query("recordId") recordId: String?,
                            @Query("fireDate") fireDate: String?,
                            @Query("remark") note: String?,
                            @Query("fireReason") fireReason: String): Completable

    @GET("haoban-mobile-app-web/record/app-fire-work.json")
    fun departure(@Query("recordId") recordId: String?,
                  @Query("fireDate") fireDate: String?,
                  @Query("remark") remark: String?,
                  @Query("fireReason") departureReason: Int?): Completable

    @GET("haoban-mobile-app-web/record/app-become-regular.json")
    fun transactionRegular(@Query("recordId") recordId: String?,
                           @Query("remark") note: String?,
                           @Query("correctionDate") correctionDate: String?): Completable

    /**
     * Retrofit sends each List query as repeated keys, so clerkType [1, 2] becomes
     * clerkType=1&clerkType=2. A null list or null string sends nothing for that filter.
     */
    @GET("haoban-mobile-app-web/record/app-find-on-work-employee-record-page.json")
    fun loadActiveStaffPage(@Query("startDate") startDate: String?,
                            @Query("endDate") endDate: String?,
                            @Query("enterpriseId") enterpriseId: String?,
                            @Query("pageNum") curPage: Int,
                            @Query("pageSize") pageSize: Int,
                            @Query("clerkType") clerkType: List<Int>?,
                            @Query("clerkStatus") clerkStatus: List<Int>?,
                            @Query("sortType") sortType: String?,
                            @Query("sortColumn") sortColumn: String?,
                            @Query("searchParam") searchParam: String?,
                            @Query("chooseClerkIdList")  chooseClerkIdList: List<String>?,
                            @Query("chooseGroupIdList")  chooseGroupIdList: List<String>?,
                            @Query("chooseStoreIdList")  chooseStoreIdList: List<String>?,
                            @Query("requestProject")  requestProject: String?): Single<Page<StaffRecord>>

    /**
     * This hits the same endpoint as loadActiveStaffPage but sends only paging and the search
     * text. Every other filter is absent, and searchParam here must not be null.
     */
    @GET("haoban-mobile-app-web/record/app-find-on-work-employee-record-page.json")
    fun searchActiveStaffPage(@Query("pageNum") curPage: Int,
                              @Query("pageSize") pageSize: Int,
                              @Query("searchParam") searchParam: String)
            : Single<Page<StaffRecord>>

    @GET("haoban-mobile-app-web/record/app-employee-count-detail.json")
    fun getStaffCountDetail()
            : Single<StaffCountResponse>

    /**
     * The detail comes back as a plain String-to-String map, not a typed model, so callers read
     * its fields by key.
     */
    @GET("haoban-mobile-app-web/record/change-work-detail")
    fun changeWorkDetail(@Query("historyId") historyId: String?): Single<Map<String, String>>

    @GET("haoban-mobile-app-web/record/change-fire-work")
    fun departureEdit(@Query("userId") userId: String?,
                      @Query("fireDate") fireDate: String?,
                      @Query("fireReason") fireReason: String?,
                      @Query("remark") remark: String?): Completable

    /**
     * status is a non-null Int, so it is always sent, while a null historyId or date is dropped
     * from the query.
     */
    @GET("haoban-mobile-app-web/employee/updateTransferTime")
    fun changeWork(@Query("historyId") historyId: String?,
                   @Query("tranferDate") tranferDate: String?,
                   @Query("status") status: Int): Completable

    @GET("haoban-mobile-app-web/record/fire-work-detail")
    fun departureDetail(@Query("userId") userId: String?): Single<Map<String, String>>

    /**
     * The result is a Maybe, so subscribers should handle completion without a value as well as
     * true or false.
     */
    @GET("haoban-mobile-app-web/is-gicenterprise-related")
    fun isGicRelated(@Query("businessId") businessId: String?,
                     @Query("type") type: Int,
                     @Query("enterpriseId") enterpriseId: String?): Maybe<Boolean>

    @GET("haoban-mobile-app-web/record/invite-complete-clerk-report")
    fun inviteComplete(@Query("userId") userId: String): Completable

    @GET("haoban-mobile-app-web/info/app-employee-info.json")
    fun getStaffInformation(): Single<StaffInfo>

    /**
     * Each null argument is omitted from the query, so only the fields the caller sets are sent.
     * sex is an Int code.
     */
    @GET("haoban-mobile-app-web/info/app-save-employee-info.json")
    fun saveStaffInformation(@Query("headPic") headPic: String?,
                             @Query("nickName") name: String?,
                             @Query("birthday") birthDay: String?,
                             @Query("wechatNumber") wechatNumber: String?,
                             @Query("qqNumber") qqNumber: String?,
                             @Query("sex") sex: Int?): Completable

    /**
     * This uses the same path as saveStaffInformation but sends the fields as a POST form body.
     * The map type allows no null values.
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/info/app-save-employee-info.json")
    fun saveStaff(@FieldMap args: Map<String, String>) : Completable
}
