/*
 * Switches between an empty-state view and a content view based on page status, keeping exactly
 * one of the two visible. createEmptyPageHandler fills the three lateinit fields, which must be
 * set before observe or an exception is thrown.
 */
package com.dortano.haoban.common.mvvm.status.page.statusHandler

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData

class EmptyPageHandler {

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var emptyView: View

    lateinit var contentView: View


    fun observe(pageStatusLiveData: PageStatusLiveData) {
        pageStatusLiveData.observe(lifecycleOwner, Observer {
            // Only status 3 shows the empty view; every other value, including loading and error,
            // shows the content.
            when (it) {
                // empty
                3 -> {
                    emptyView.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }
                else -> {
                    emptyView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }
            }
        })
    }

}

fun LifecycleOwner.createEmptyPageHandler(
    contentView: View,
    emptyView: View
): EmptyPageHandler =
    EmptyPageHandler().apply {
        this.lifecycleOwner = this@createEmptyPageHandler
        this.emptyView = emptyView
        this.contentView = contentView
    }
