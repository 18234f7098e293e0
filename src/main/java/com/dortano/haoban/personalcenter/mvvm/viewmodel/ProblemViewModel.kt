/*
 * Exposes a paged list of Problem entries and a one-shot signal to close the screen. Pages come
 * from ProblemModel through HBPagingDataSource, which also reports load state into
 * pageStatusLiveData. Fetches run on a single background thread, which is shut down when the view
 * model is cleared.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.ProblemModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

import java.util.concurrent.Executors

class ProblemViewModel(application: Application, model: ProblemModel) : BaseViewModel<ProblemModel>(application, model) {
    enum class UIEvent {
        FINISH
    }

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    /**
     * Declared above faqPage because faqPage's initializer hands this executor to the builder;
     * with one thread, page fetches run one after another.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    var faqPage: LiveData<PagedList<Problem>> = loadProblemsLiveData()

    val pageStatusLiveData = PageStatusLiveData()

    fun finish() {
        uiEvent.value = (UIEvent.FINISH)
    }

    override fun onCleared() {
        super.onCleared()
        fetchExecutor.shutdown()
    }

    private fun loadFAQ(pageNum: Int, pageSize: Int): SingleSubscribeProxy<Page<Problem>> {
        // AutoDispose binds the subscription to this view model, so it is disposed when that scope
        // ends.
        return model.loadProblemPage(pageNum, pageSize)
                .`as`(AutoDispose.autoDisposable(this))
    }

    fun loadProblemsLiveData(): LiveData<PagedList<Problem>> {
        val dataSourceFactory = object : DataSource.Factory<Int, Problem>() {
            override fun create(): DataSource<Int, Problem> {
                // Each DataSource the factory creates passes page number and size to loadFAQ and
                // reports into the same pageStatusLiveData.
                return HBPagingDataSource({ pageNum, pageSize ->
                    loadFAQ(pageNum, pageSize)
                }, pageStatusLiveData)
            }

        }


        // The page size is 2, so each later page request asks for two problems.
        val pagedListLiveData: LiveData<PagedList<Problem>> =
                LivePagedListBuilder(dataSourceFactory, 2)
                        .setFetchExecutor(fetchExecutor)
                        .build()

        return pagedListLiveData
    }

}
