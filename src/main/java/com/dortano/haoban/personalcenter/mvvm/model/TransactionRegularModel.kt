/*
 * Forwards a record id, remark and date to RecordApi's transactionRegular call and returns its
 * Completable for the caller to subscribe to.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi

import io.reactivex.Completable

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class TransactionRegularModel(application: Application) : BaseModel(application) {
    /**
     * Built on first use from the Retrofit in Koin, so Koin must already be started.
     */
    private val api: RecordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>()
            .create(RecordApi::class.java)
    }

    fun submit(recordId: String?, remark: String?, date: String?): Completable = api.transactionRegular(recordId, remark, date)
}
