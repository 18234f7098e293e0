/*
 * Declares QR code endpoints: one looks up the enterprise behind a shared-contact code, one
 * performs a web login with a code, and one returns a Boolean check for a code.
 */
package com.dortano.haoban.function.mvvm.model.api

import com.dortano.haoban.base.entitiy.shared.SharedEnterprise

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ScanApi {

    @GET("haoban-mobile-app-web/shared-contact/find-qrcode-shared-enterprise-info")
    fun findEnterpriseByQRCode(
        @Query("qrCodeId") qrCode: String?
    ): Single<SharedEnterprise>

    @GET("haoban-mobile-app-web/login/web-login")
    fun webLogin(
        @Query("qrcode") qrcode: String?
    ): Completable

    /**
     * Uses the same qrcode parameter name as webLogin, not the qrCodeId name used above.
     */
    @GET("haoban-mobile-app-web/login/web-login-check")
    fun checkPermission(
        @Query("qrcode") qrcode: String?
    ): Single<Boolean>

}
