/*
 * Keeps paging state in LiveData and forwards it to list widgets once attach is called with a
 * lifecycle owner. Refresh and load statuses are copied into the status adapter. The initial-load
 * status drives the swipe-refresh spinner. A value set before attach still reaches the widgets,
 * because LiveData hands its latest value to a newly active observer.
 */
package com.dortano.haoban.customer.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.page.StatusAdapter

class PageHelper {

    enum class InitStatus {
        LOADING, FINISH
    }

    val mInitStatusLiveData = MutableLiveData<InitStatus>()

    val mRefreshStatusLiveData = MutableLiveData<StatusAdapter.RefreshStatus>()

    val mLoadStatusLiveData = MutableLiveData<StatusAdapter.LoadStatus>()

    val mPageInfoLiveData = MutableLiveData<Page.PI>()

    /**
     * Each call adds new observers, so attaching the same widgets twice makes them receive every
     * update twice.
     */
    fun attach(
        owner: LifecycleOwner,
        statusAdapter: StatusAdapter<*>? = null,
        refreshLayout: SwipeRefreshLayout? = null
    ) {
        // Either widget may be null, and only the ones passed in get observers.
        statusAdapter?.let {
            mRefreshStatusLiveData.observe(owner, object : Observer<StatusAdapter.RefreshStatus> {
                override fun onChanged(t: StatusAdapter.RefreshStatus) {
                    statusAdapter.mRefreshStatus = t
                }
            })

            mLoadStatusLiveData.observe(owner, object : Observer<StatusAdapter.LoadStatus> {
                override fun onChanged(t: StatusAdapter.LoadStatus) {
                    statusAdapter.mLoadStatus = t
                }
            })
        }

        refreshLayout?.let {
            mInitStatusLiveData.observe(owner, object : Observer<InitStatus> {
                override fun onChanged(t: InitStatus) {
                    // The spinner shows only while the status is LOADING, and FINISH hides it.
                    refreshLayout.isRefreshing = t == InitStatus.LOADING
                }
            })
        }
    }

}
