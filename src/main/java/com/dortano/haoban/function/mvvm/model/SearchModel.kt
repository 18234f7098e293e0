/*
 * Combines remote staff and shared-content searches through FunctionApi with a local Room store of
 * past searches. Network calls are returned as Retrofit builds them. Each history operation is
 * subscribed on the io scheduler, so the Room work runs off the caller's thread.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.SearchHistory
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.SearchSharedResponse
import com.dortano.haoban.function.mvvm.model.database.SearchHistoryDatabase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class SearchModel(application: Application): BaseModel(application) {
    private val functionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    /**
     * Unlike the lazy API, this is opened when the model is constructed, from a database named
     * searchHistory obtained through the repository manager.
     */
    private val searchHistoryDao = mRepositoryManager
        .obtainRoomDatabase(SearchHistoryDatabase::class.java, "searchHistory").userDao()

    fun search(keyWord: String): Single<List<HBStaff>> {
        return functionApi.searchPage(keyWord)
    }

    fun searchShared(keyword: String): Single<SearchSharedResponse> {
        // The first two search parameters are passed as null, and only the keyword is supplied.
        return functionApi.searchShare(null, null, keyword)
    }

    fun searchHistory(): Maybe<List<SearchHistory>> {
        return searchHistoryDao.getAll()
            .subscribeOn(Schedulers.io())
    }

    fun saveSearchHistory(history: SearchHistory): Completable {
        return searchHistoryDao.insertAll(history)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Clears every stored history entry, again on the io scheduler.
     */
    fun deleteAll(): Completable {
        return searchHistoryDao.deleteAll()
            .subscribeOn(Schedulers.io())
    }
}
