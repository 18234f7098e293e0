/*
 * Adapts the Paging library's page-keyed data source to Rx requests that return Resp<Page<Model>>,
 * and reports progress through the LiveData fields of the shared PageHelper. Subclasses supply the
 * two request factories. loadInitial and loadAfter unwrap each response to its list and run it
 * through the http builder. They turn its callbacks into init, refresh and load statuses. The load
 * status is shared state: once END is seen, later loadAfter calls stop, and every callback returns
 * early when the source has been invalidated.
 */
package com.dortano.haoban.common.repository

import androidx.paging.PageKeyedDataSource

import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.page.PageHelper.InitStatus
import com.dortano.haoban.common.page.PageHelper.RefreshState
import com.dortano.haoban.common.page.StatusAdapter.LoadStatus
import com.dortano.haoban.common.page.StatusAdapter.RefreshStatus
import com.dortano.haoban.common.repository.http.Http
import com.dortano.haoban.common.repository.http.http

import io.reactivex.Flowable

abstract class BizPageKeyedDataSource<Model>(protected val helper: PageHelper)
    : PageKeyedDataSource<Int, Model>() {
    /**
     * Left empty and never calls the callback, so only pages after the first can be loaded.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Model>) {
    }

    abstract fun createInitialRequest(params: LoadInitialParams<Int>): Flowable<Resp<Page<Model>>>

    abstract fun createLoadRequest(params: LoadParams<Int>): Flowable<Resp<Page<Model>>>

    final override fun loadInitial(params: LoadInitialParams<Int>,
                                   callback: LoadInitialCallback<Int, Model>) {
        // Unwraps the page. pageInfo is sent to the helper as a side effect and only the list goes
        // downstream; a failed response is rewrapped with Resp.error.
        val flowable = createInitialRequest(params).map { resp ->
            if (resp.isSuccessful) {
                // check is invalid before post
                if (!isInvalid) {
                    helper.mPageInfoLiveData.postValue(resp.result?.pageInfo)
                }
                Resp.success(resp.result?.list)
            } else {
                Resp.error(resp)
            }
        }
        // Resets the load status that loadAfter reads to decide whether to stop; postValue applies
        // it later on the main thread.
        helper.mLoadStatusLiveData.postValue(LoadStatus.IDLE)
        http<List<Model>> {
            f = flowable
            registerCallback(Int.MAX_VALUE, object : Http.Callback<List<Model>> {
                override fun onStart() {
                    if (isInvalid) return
                    helper.mInitStatusLiveData.postValue(InitStatus.LOADING)
                }

                override fun onSuccess(result: List<Model>) {
                    if (isInvalid) return
                    helper.mInitStatusLiveData.postValue(InitStatus.FINISH)
                    // An empty first page posts EMPTY and returns without calling
                    // callback.onResult.
                    if (result.isEmpty()) {
                        helper.mRefreshStatusLiveData.postValue(RefreshState(
                                state = RefreshStatus.EMPTY))
                    } else {
                        helper.mRefreshStatusLiveData.postValue(RefreshState(
                                state = RefreshStatus.NORMAL))
                        // Example: with requestedLoadSize 20, a first page of 12 items means no
                        // more data, so END is posted before the items are delivered.
                        if (result.size < params.requestedLoadSize) {
                            helper.mLoadStatusLiveData.postValue(LoadStatus.END)
                        }
                        // Previous key 0 is never used because loadBefore does nothing; next key 2
                        // makes the first loadAfter ask for page 2.
                        callback.onResult(result, 0, 2)
                    }
                }

                override fun onError(t: Throwable) {
                    if (isInvalid) return
                    helper.mRefreshStatusLiveData.postValue(RefreshState(t, RefreshStatus.ERROR))
                }

                override fun onEnd() {
                    if (isInvalid) return
                    helper.mInitStatusLiveData.postValue(InitStatus.FINISH)
                }
            })
        }
    }

    final override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Model>) {
        // Returns without calling the callback once a short page has set END.
        if (helper.mLoadStatusLiveData.value == LoadStatus.END) {
            return
        }
        val flowable = createLoadRequest(params).map { resp ->
            if (resp.isSuccessful) {
                Resp.success(resp.result?.list)
            } else {
                Resp.error(resp)
            }
        }
        http<List<Model>> {
            f = flowable
            registerCallback(Int.MAX_VALUE, object : Http.Callback<List<Model>> {
                override fun onStart() {
                    if (isInvalid) return
                    helper.mLoadStatusLiveData.postValue(LoadStatus.LOADING)
                }

                override fun onSuccess(result: List<Model>) {
                    if (isInvalid) return
                    // A short or empty page gives a null next key and END. Example: key 3,
                    // requestedLoadSize 20 and 20 items give next key 4 and SUCCESS.
                    if (result.isEmpty() || result.size < params.requestedLoadSize) {
                        callback.onResult(result, null)
                        helper.mLoadStatusLiveData.postValue(LoadStatus.END)
                    } else {
                        callback.onResult(result, params.key + 1)
                        helper.mLoadStatusLiveData.postValue(LoadStatus.SUCCESS)
                    }
                }

                override fun onError(t: Throwable) {
                    if (isInvalid) return
                    // Only the status changes on failure; the callback is not called.
                    helper.mLoadStatusLiveData.postValue(LoadStatus.FAIL)
                }
            })
        }
    }
}
