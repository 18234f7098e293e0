/*
 * Retrofit interface declaring the account HTTP endpoints: WeChat-code login, token login,
 * verification-code phone login, saving a user profile, listing and switching enterprises, reading
 * enterprise settings, update checks and login logging. Each method returns an RxJava Single,
 * Maybe or Completable, so the request runs when the stream is subscribed and errors arrive
 * through it. Paths have no leading slash, so Retrofit resolves them under the base URL's path.
 */
package com.dortano.haoban.account.mvvm.model.api

import android.os.Build
import com.dortano.haoban.account.mvvm.model.EnterpriseDetail
import com.dortano.haoban.account.mvvm.model.Update
import com.dortano.haoban.account.mvvm.model.api.response.LoginEnterpriseInformation
import com.dortano.haoban.base.entitiy.Wechat
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.function.mvvm.model.api.response.UserInfoResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {

    @GET("haoban-mobile-app-web/login/wx-login")
    fun loginByCode(@Query("code") code: String?): Single<String>

    @GET("haoban-mobile-app-web/login/token-login")
    fun tokenLogin(): Completable

    @GET("haoban-mobile-app-web/info/app-user-info")
    fun userInfoResponse(): Single<UserInfoResponse>

    @GET("haoban-mobile-app-web/get-latest-app-package-info")
    fun checkUpdate(@Query("platform") platform: Int = 0, @Query("currentVersion") currentVersion: String): Single<Update>

    @FormUrlEncoded
    @POST("haoban-mobile-app-web/login/add-login-log")
    fun loginLog(
            @Field("operator") operator: String,
            @Field("connectionType") connectionType: String,
            @Field("appVersion") appVersion: String = "2.1.82",
            @Field("systemVersion") systemVersion: String = Build.VERSION.RELEASE,
            @Field("systemType") systemType: String = "Android",
            @Field("deviceModel") deviceModel: String = "${Build.BRAND}-${Build.MODEL}",
            @Field("deviceDateTime") deviceDateTime: Long = System.currentTimeMillis(),
            @Field("screenWidth") screenWidth: Int = HBApp.resources.displayMetrics.widthPixels,
            @Field("screenHeight") screenHeight: Int = HBApp.resources.displayMetrics.heightPixels
    ): Completable

    @GET("haoban-mobile-app-web/login/save-user")
    fun saveUser(
            @Query("phoneNumber") phoneNumber: String?,
            @Query("openid") openId: String?,
            @Query("nickname") nickName: String?,
            @Query("sex") sex: String?,
            @Query("headimgurl") headImgurl: String?,
            @Query("unionid") unionId: String?,
            @Query("nationcode") nationCode: String?
    ): Single<String>

    @GET("haoban-mobile-app-web/login/get-weixin-user")
    fun getWeChatMessageByCode(@Query("code") code: String?): Single<Wechat>

    @GET("haoban-mobile-app-web/login/enterprise-list")
    fun enterpriseList(): Maybe<LoginEnterpriseInformation>

    @GET("haoban-mobile-app-web/login/change-enterprise")
    fun changeEnterprise(@Query("enterpriseId") enterpriseId: String?): Completable

    @GET("haoban-mobile-app-web/contact/get-contact-setting")
    fun isContactHidden(@Query("enterpriseId") enterpriseId: String?): Maybe<MutableMap<String, String>>

    @GET("haoban-mobile-app-web/department/topDepartment")
    fun getEnterpriseDetail(@Query("enterpriseId") enterpriseId: String?): Maybe<EnterpriseDetail>

    @GET("haoban-mobile-app-web/login/send-code")
    fun requestVerifyCode(
            @Query("phoneNumber") phoneNumber: String?,
            @Query("type") type: Int,
            @Query("nationcode") nationCode: String?
    ): Completable


    @GET("haoban-mobile-app-web/login/phone-login")
    fun loginByPhoneNumber(
            @Query("phoneNumber") phoneNumber: String?,
            @Query("code") code: String?,
            @Query("type") type: Int,
            @Query("nationcode") nationCode: String?
    ): Single<String>

    @GET("haoban-mobile-app-web/login/check-code")
    fun verifyCode(
            @Query("phoneNumber") phoneNumber: String?,
            @Query("code") code: String?,
            @Query("type") type: Int,
            @Query("nationcode") nationCode: String?
    ): Completable
}
