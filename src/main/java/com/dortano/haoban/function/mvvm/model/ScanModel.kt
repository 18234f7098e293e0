/*
 * Wraps three ScanApi calls on a scanned QR code: a permission check, a web login, and a lookup of
 * a shared enterprise. Each returns the Retrofit Rx type unchanged, with no scheduler set here.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.function.mvvm.model.api.ScanApi

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ScanModel(application: Application): BaseModel(application) {
    /**
     * Resolved lazily from Koin's global Retrofit, so the first request must come after Koin has
     * started.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ScanApi::class.java)
    }

    fun checkPermission(qrCode: String?): Single<Boolean> {
        return api.checkPermission(qrCode)
    }

    fun webLogin(qrCode: String?): Completable {
        return api.webLogin(qrCode)
    }

    fun getShareEnterprise(id: String?): Single<SharedEnterprise> {
        return api.findEnterpriseByQRCode(id)
    }
}
