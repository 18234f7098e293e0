/*
 * Sends one request that builds a shared-contact relation from a QR code id and returns the linked
 * enterprise as a Single.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.function.mvvm.model.api.FunctionApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ShareInviteModel(
    application: Application
) : BaseModel(application) {

    // The API is created from the Retrofit instance registered in Koin
    private val functionApi: FunctionApi by lazy {
        // Lazy, so Koin is queried only when buildRelation first runs, and Retrofit must be
        // registered by then.
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    /**
     * Nothing is sent until the Single is subscribed, and a null id drops the qrCodeId query
     * parameter.
     */
    fun buildRelation(qrCodeId: String?): Single<HBEnterprise> {
        return functionApi.buildRelation(qrCodeId)
    }

}
