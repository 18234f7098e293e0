/*
 * Drives a SwipeRefreshLayout's spinner from an integer page status stream. A handler is built,
 * usually through createSwipeRefreshHandler, which fills the owner and layout fields. Then observe
 * registers an observer under that owner, and each status value switches isRefreshing on or off.
 */
package com.dortano.haoban.common.mvvm.status.page.statusHandler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusProxy

import java.util.Objects

class SwipeRefreshHandler {

    /**
     * Must be assigned before either observe call, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException before the requireNonNull check runs.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    fun observe(pageStatusLiveData: PageStatusLiveData) {

        Objects.requireNonNull(lifecycleOwner)
        Objects.requireNonNull(swipeRefreshLayout)
        Objects.requireNonNull(pageStatusLiveData)

        pageStatusLiveData.observe(lifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // Status 0 shows the spinner, while 1 and 2 hide it; null or any other value
                // leaves the spinner as it is.
                when (t) {
                    2 -> swipeRefreshLayout.isRefreshing =
                        false//close refresh view

                    0 -> swipeRefreshLayout.isRefreshing = true
                    1 -> swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    fun observe(pageStatusLiveData: PageStatusProxy) {

        Objects.requireNonNull(lifecycleOwner)
        Objects.requireNonNull(swipeRefreshLayout)
        Objects.requireNonNull(pageStatusLiveData)

        // Same status mapping as the PageStatusLiveData overload.
        pageStatusLiveData.observe(lifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                when (t) {
                    2 -> swipeRefreshLayout.isRefreshing =
                        false//close refresh view

                    0 -> swipeRefreshLayout.isRefreshing = true
                    1 -> swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }
}

/**
 * 刷新状态处理器
 */
fun LifecycleOwner.createSwipeRefreshHandler(layout: SwipeRefreshLayout) = SwipeRefreshHandler().apply {
    // The receiver becomes the lifecycle owner, so observation is tied to the receiver's
    // lifecycle.
    lifecycleOwner = this@createSwipeRefreshHandler
    swipeRefreshLayout = layout
}
