/*
 * Retrofit service for the QR-scan endpoints: checking and confirming a web login, and looking up
 * or linking a shared enterprise by QR code id. The companion builds one Retrofit instance on
 * first use from baseUrlStr(), the OkHttpClient registered in Koin's global context, and the
 * project's call adapter and converter factories. It then reuses that instance for every later
 * call.
 */
package com.dortano.haoban.base.biz.repository

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.arms.modules.http.callAdapter.HBCallAdapterFactoryWrapper
import com.dortano.haoban.common.arms.modules.http.conver.HBConvertFactory
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ScanApi {

    /**
     * 扫一扫登陆校验
     */
    @GET("haoban-mobile-app-web/login/web-login-check")
    fun checkPermission(@Query("qrcode") qrcode: String?): Single<Boolean>

    /**
     * 扫一扫授权登陆
     */
    @GET("haoban-mobile-app-web/login/web-login")
    fun webLogin(@Query("qrcode") qrcode: String?): Completable

    /**
     * 根据二维码内信息拉取共享网信息
     */
    @GET("haoban-mobile-app-web/shared-contact/find-qrcode-shared-enterprise-info")
    fun findEnterpriseByQRCode(@Query("qrCodeId") qrCode: String?): Single<SharedEnterprise>

    /**
     * 建立双方的门店通更可关系
     */
    @GET("haoban-mobile-app-web/shared-contact/build-shared-contact-relation")
    fun buildRelation(@Query("qrCodeId") qrCodeId: String?): Single<HBEnterprise>

    companion object {

        // Built once, so the base URL and client are fixed at the first get() and later changes to
        // baseUrlStr() are not seen.
        private var retrofit: Retrofit? = null

        fun get(): ScanApi {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(baseUrlStr())
                        .client(GlobalContext.get().koin.get<OkHttpClient>())
                        .addCallAdapterFactory(HBCallAdapterFactoryWrapper.create(RxJava2CallAdapterFactory.create()))
                        .addConverterFactory(HBConvertFactory.create())
                        .build()
            }
            // Only the Retrofit instance is cached; each get() creates a new service proxy from
            // it.
            return checkNotNull(retrofit?.create(ScanApi::class.java))
        }
    }
}
