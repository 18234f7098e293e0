/*
 * Submits a departure for an id within an enterprise through RecordApi, with an optional remark
 * and reason code, as a Completable. The service is built lazily from Koin's Retrofit and is
 * publicly exposed.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi

import io.reactivex.Completable

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ForDepartureModel(application: Application) : BaseModel(application) {

    val api: RecordApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java) }

    fun submitDeparture(id: String?, enterpriseId: String?, remark: String?, fireReason : Int?): Completable {
        return api.departure(id, enterpriseId, remark, fireReason)
    }
}
