/*
 * Wraps four RecordApi calls. Two read and edit one user's departure details, and two read and
 * change a record identified by historyId. Detail reads return string maps, and edits complete
 * without a value.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class DepartureEditModel(application: Application) : BaseModel(application) {

    private val api by lazy { GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java) }

    fun getDepartureDetail(userId: String?): Single<Map<String, String>> {

        return api.departureDetail(userId)
    }

    fun editDepartureDetail(userId: String?, date: String?): Completable {
        // Only userId and date are sent, and the two remaining API arguments are always null here.
        return api.departureEdit(userId, date, null, null)
    }

    fun changeWorkDetail(historyId: String?): Single<Map<String, String>> {
        return api.changeWorkDetail(historyId)
    }

    fun changeWork(historyId: String?, date: String?, status: Int): Completable {
        return api.changeWork(historyId, date, status)
    }
}
