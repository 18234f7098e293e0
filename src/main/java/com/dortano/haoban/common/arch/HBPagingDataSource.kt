/*
 * Feeds a PageKeyedDataSource from Rx Singles built by a caller-supplied function of page number
 * and page size. loadInitial asks for page 1, and loadAfter asks for the key returned by the
 * previous result. Each load posts a status code to pageStatusLiveData: 0 on subscribe, then 1 on
 * success, 3 for an empty first page, or an error message. refresh invalidates the source, and its
 * second form replaces the request function first.
 */
package com.dortano.haoban.common.arch

import androidx.paging.PageKeyedDataSource

import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class HBPagingDataSource<T> @JvmOverloads constructor(private var singleCreator: (page: Int, pageSize: Int) -> SingleSubscribeProxy<Page<T>>?, val pageStatusLiveData: PageStatusLiveData = PageStatusLiveData()) : PageKeyedDataSource<Int, T>() {

    private var pageSize = -1

    fun refresh() {
        invalidate()
    }

    fun refresh(singleCreator: (page: Int, pageSize: Int) -> SingleSubscribeProxy<Page<T>>?) {
        this.singleCreator = singleCreator
        invalidate()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        // If the creator returns null, no request is made and the callback is never called.
        singleCreator.invoke(1, params.requestedLoadSize)?.subscribe(object : SingleObserver<Page<T>> {
            override fun onSubscribe(d: Disposable) {
                pageStatusLiveData.postValue(0)

            }

            override fun onSuccess(ts: Page<T>) {
                pageSize = 0
                // Without pageInfo, null keys end paging both ways. Otherwise the list is placed
                // at position 0 of total items, with keys pageNumber-1 and pageNumber+3, so
                // pageNumber 1 gives keys 0 and 4.
                if (ts.pageInfo == null) {
                    callback.onResult(ts.list ?: listOf(), null, null)
                } else {
                    callback.onResult(ts.list ?: listOf(), 0,
                            ts.pageInfo?.total ?: 0,
                            ts.pageInfo!!.pageNumber - 1, ts.pageInfo!!.pageNumber + 3)
                }
                // A null list still posts 1, and only an empty non-null list posts 3.
                if (ts.list != null && ts.list!!.size == 0) {
                    pageStatusLiveData.postValue(3)
                } else {
                    pageStatusLiveData.postValue(1)
                }
            }

            override fun onError(e: Throwable) {
                // A throwable with no message posts an empty error, and the Paging callback is not
                // invoked.
                pageStatusLiveData.setError(e.message ?: "")
                e.printStackTrace()
            }

        })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {

        if (pageSize > 0 && params.key > pageSize) {
            return
        }
        singleCreator.invoke(params.key, params.requestedLoadSize)?.subscribe(object : SingleObserver<Page<T>> {

            override fun onSubscribe(d: Disposable) {
                pageStatusLiveData.postValue(0)
            }

            override fun onSuccess(tPage: Page<T>) {
                // A page without pageInfo returns without calling the callback.
                tPage.pageInfo?:return
                // A key past the reported page yields an empty list; for example, key 5 answered
                // with pageNumber 4 gives no items and next key 5.
                if (params.key > tPage.pageInfo!!.pageNumber) {
                    callback.onResult(ArrayList(), tPage.pageInfo!!.pageNumber+1)
                }  else{
                    callback.onResult(tPage.list!!, tPage.pageInfo!!.pageNumber + 1)
                }
                pageStatusLiveData.postValue(1)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                pageStatusLiveData.setError(e.message ?: "")
            }

        })
    }

    /**
     * Nothing loads backwards, because this callback is never invoked.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {

    }

}

/**
 * Alias for a PageKeyedDataSource keyed by Int page numbers.
 */
typealias HBPageDataSource<CatT> = PageKeyedDataSource<Int, CatT>
