/*
 * Holds the LiveData streams that page-loading code posts to, for first-load status, refresh
 * status, load-more status and page info. attach wires the first three streams to whichever
 * widgets are passed, and each observer is bound to the owner's lifecycle. A swipe or pull-refresh
 * widget follows the first-load status. A StatusAdapter follows refresh and load status. A
 * StateLayout switches between its loading, error and normal states.
 */
package com.dortano.haoban.common.page

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortano.haoban.common.R
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.widget.StateLayout
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout

@Deprecated(message = "使用PageHelper2代替")
class PageHelper {
    val mInitStatusLiveData = MutableLiveData<InitStatus>()
    val mRefreshStatusLiveData = MutableLiveData<RefreshState>()
    val mLoadStatusLiveData = MutableLiveData<StatusAdapter.LoadStatus>()
    /**
     * attach never observes this stream.
     */
    val mPageInfoLiveData = MutableLiveData<Page.PI>()

    /**
     * Only non-null targets get observers. Each call adds a new set of observers, so calling
     * attach twice on the same targets handles every update twice.
     */
    fun attach(
        owner: LifecycleOwner,
        statusAdapter: StatusAdapter<*>? = null,
        srl: SwipeRefreshLayout? = null,
        refreshLayout: RefreshLayout? = null,
        stateLayout: StateLayout? = null
    ) {
        if (statusAdapter != null) {
            mRefreshStatusLiveData.observe(owner, Observer {
                if (statusAdapter is DefaultStatusAdapter) {
                    // Only an Activity or Fragment owner supplies resources. Any other owner
                    // passes null to getExceptionMessage.
                    val resources = when (owner) {
                        is Activity -> owner.resources
                        is Fragment -> owner.resources
                        else -> null
                    }
                    // errorText is assigned before mRefreshStatus, so the message is already in
                    // place when the status changes.
                    statusAdapter.errorText = getExceptionMessage(it.message, resources)
                }
                statusAdapter.mRefreshStatus = it.state
            })

            mLoadStatusLiveData.observe(owner, Observer {
                statusAdapter.mLoadStatus = it
            })
        }

        if (srl != null) {
            mInitStatusLiveData.observe(owner, Observer {
                // The spinner shows only while the status is LOADING. FINISH hides it.
                srl.isRefreshing = it == InitStatus.LOADING
            })
        }

        if (refreshLayout != null) {
            mInitStatusLiveData.observe(owner, Observer {
                if (it == InitStatus.LOADING) {
                    refreshLayout.smoothScrollToRefreshPosition()
                } else {
                    refreshLayout.finishRefresh()
                }
            })
        }

        if (stateLayout != null) {
            mInitStatusLiveData.observe(owner, Observer {
                // Only LOADING is handled here. After loading, the refresh-status observer below
                // decides between the error and normal states.
                if (it == InitStatus.LOADING) {
                    // loading state
                    stateLayout.mCurrentState = 4
                }
            })

            mRefreshStatusLiveData.observe(owner, Observer {
                // ERROR selects state 3 and fills in its tv_error text. NORMAL selects state 1.
                // Any other status leaves the layout as it is.
                if (it.state == StatusAdapter.RefreshStatus.ERROR) {
                    // error state
                    stateLayout.mCurrentState = 3
                    val state = stateLayout.get(3)
                    // The error text is filled in only when state 3 is a SimpleState whose view
                    // exists and contains tv_error. Otherwise only the state switch happens.
                    if (state is StateLayout.SimpleState) {
                        val view = state.view
                        if (view != null) {
                            view.findViewById<TextView>(R.id.tv_error)?.apply {
                                // Here resources comes from the TextView receiver of apply, not
                                // from the owner as in the adapter path above.
                                text = getExceptionMessage(
                                    it.message,
                                    resources
                                )
                            }
                        }
                    }
                } else if (it.state == StatusAdapter.RefreshStatus.NORMAL) {
                    // normal state
                    stateLayout.mCurrentState = 1
                }
            })
        }
    }

    enum class InitStatus {
        LOADING,
        FINISH
    }

    /**
     * message carries the failure for an ERROR state and defaults to null for the other states.
     */
    data class RefreshState(val message: Throwable? = null, val state: StatusAdapter.RefreshStatus)
}
