/*
 * Declares the Retrofit calls for account settings: logout, FAQ detail and paging, the privacy
 * toggle, and phone-number and password changes. All are GETs with query arguments except the
 * password change, which is a form POST, so its values travel in the body rather than the URL. The
 * relative paths resolve against the base URL's path.
 */
package com.dortano.haoban.personalcenter.mvvm.model.api

import com.dortano.haoban.base.entitiy.PrivacySetting
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.common.arch.Page
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SettingApi {
    @GET("haoban-mobile-app-web/login/login-out")
    fun loginOut(): Completable

    @GET("haoban-mobile-app-web/faq/find-detail")
    fun faqDetail(@Query("faqId") faqId: String?): Single<Problem>

    /**
     * This call pages with pageNo, while the other APIs use pageNum. count is always sent, and a
     * null answer filter is left out of the query.
     */
    @GET("haoban-mobile-app-web/faq/find-page-list")
    fun faqList(@Query("pageNo") pageNo: Int,
                @Query("pageSize") pageSize: Int,
                @Query("count") count: Boolean,
                @Query("answer") answer: Boolean?): Single<Page<Problem>>

    /**
     * The privacy setting is sent as an Int flag, not a Boolean.
     */
    @GET("haoban-mobile-app-web/user-setting/set-privacy-setting")
    fun savePrivacySetting(@Query("isValidate") isValidate: Int): Completable

    @GET("haoban-mobile-app-web/user-setting/find-privacy-setting")
    fun getPrivacySetting(): Single<PrivacySetting>


    /**
     * type is always sent. A null phoneNumber, code or nationCode is dropped from the query, and
     * nationcode is sent in lowercase.
     */
    @GET("haoban-mobile-app-web/user-setting/user-change-phone")
    fun changePhoneNumber(@Query("phoneNumber") phoneNumber: String?,
                          @Query("code") code: String?,
                          @Query("type") type: Int,
                          @Query("nationcode") nationCode: String?): Completable

    /**
     * phoneNumber and nationCode default to null and are then left out of the form body, so a call
     * can send just the two password fields.
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/user-setting/user-change-password")
    fun changePassword(@Field("newPassword") newPassword: String?,
                       @Field("secondPassword") secondPassword: String?,
                       @Field("phoneNumber") phoneNumber: String? = null,
                       @Field("nationcode") nationCode: String? = null): Completable

}
