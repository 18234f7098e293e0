/*
 * Fetches record history lists from RecordApi as RxJava Singles, either without a record id or for
 * one given record id.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.RecordHistory
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class WorkArchivesModel(application: Application) : BaseModel(application) {
    /**
     * Created lazily from Koin's Retrofit, so Koin must be started before the first fetch.
     */
    private val api: RecordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>()
            .create(RecordApi::class.java)
    }

    /**
     * Passes null as the record id to the same API call.
     */
    fun getRecordHistory(): Single<List<RecordHistory>> = api.getRecordHistory(null)

    fun getRecordHistory(recordId: String): Single<List<RecordHistory>> = api.getRecordHistory(recordId)
}
