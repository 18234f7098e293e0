/*
 * Declares Retrofit endpoints under haoban-mobile-app-web for shared-contact searches, staff
 * search, user info, record template preview, verification codes, image upload and relation
 * building. Each method returns an RxJava Single or Completable, so a request goes out only when
 * the result is subscribed. Retrofit leaves a query parameter out of the URL when its argument is
 * null.
 */
package com.dortano.haoban.function.mvvm.model.api

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.function.mvvm.model.api.response.SearchSharedResp
import com.dortano.haoban.function.mvvm.model.api.response.SearchSharedResponse
import com.dortano.haoban.function.mvvm.model.api.response.UserInfoResponse
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FunctionApi {

    /**
     * relationId and groupId default to null, so callers can pass only keyword by name and send
     * neither filter.
     */
    @GET("haoban-mobile-app-web/shared-contact/search-shared-contact")
    fun searchShare(
        @Query("relationId") relationId: String? = null,
        @Query("groupId") groupId:String? = null,
        @Query("keyword") keyword: String?
    ): Single<SearchSharedResponse>

    /**
     * Same parameters as searchShare, but the result holds Staff entries rather than SharedEntity
     * values.
     */
    @GET("haoban-mobile-app-web/shared-contact/search-shared-clerk")
    fun searchShareStaff(
        @Query("relationId") relationId: String? = null,
        @Query("groupId") groupId:String? = null,
        @Query("keyword") keyword: String?
    ): Single<SearchSharedResp>

    /**
     * The query name here is keyWord, while the shared-contact searches use keyword.
     */
    @GET("haoban-mobile-app-web/employee/searchpage")
    fun searchPage(
        @Query("keyWord") keyWord: String?
    ): Single<List<HBStaff>>

    @GET("haoban-mobile-app-web/info/app-user-info")
    fun userInfoResponse(): Single<UserInfoResponse>

    /**
     * The result is returned as a raw JsonObject, so callers read its fields themselves.
     */
    @GET("haoban-mobile-app-web/record/app-find-record-template-preview")
    fun getPreviewData(
        @Query("enterpriseId") enterpriseId: String?
    ): Single<JsonObject>


    /**
     * type is a non-null Int, so it is sent with every request, and the Completable reports only
     * success or failure.
     */
    @GET("haoban-mobile-app-web/login/send-code")
    fun requestVerifyCode(
        @Query("phoneNumber") phoneNumber: String?,
        @Query("type") type: Int,
        @Query("nationcode") nationCode: String?
    ): Completable

    /**
     * The vararg lets one POST carry any number of multipart parts.
     */
    @Multipart
    @POST("haoban-mobile-app-web/upload-img")
    fun uploadImage(
        @Part vararg file: MultipartBody.Part
    ): Single<List<ImageUploadResponse>>

    @GET("haoban-mobile-app-web/shared-contact/build-shared-contact-relation")
    fun buildRelation(
        @Query("qrCodeId") qrCodeId: String?
    ): Single<HBEnterprise>

}
