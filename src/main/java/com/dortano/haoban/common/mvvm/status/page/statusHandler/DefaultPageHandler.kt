/*
 * Turns page status changes into loading, dismiss and error-toast calls on a Prompt bound to the
 * activity. Both lateinit fields must be set before observe runs, which
 * createDefaultRefreshHandler does.
 */
package com.dortano.haoban.common.mvvm.status.page.statusHandler

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.ui.dialog.Prompt

class DefaultPageHandler {

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var activity: AppCompatActivity

    fun observe(pageStatusLiveData: PageStatusLiveData) {
        // One Prompt is created per observe call and reused by every later status change, so
        // dismissLoading closes the same loading shown by status 0.
        val prompt = Prompt(activity)

        pageStatusLiveData.observe(lifecycleOwner, Observer {
            when (it) {
                // error
                2 -> {
                    // A toast appears only when errorMessage is non-null, but loading is dismissed
                    // either way.
                    pageStatusLiveData.errorMessage?.let { msg ->
                        prompt.errorToast(msg)
                    }
                    prompt.dismissLoading()
                }
                // empty
                3 -> {
                    prompt.dismissLoading()
                }
                // loading
                0 -> {
                    prompt.loading("loading")
                }
                // success
                1 -> {
                    prompt.dismissLoading()
                }
            }
        })
    }
}

/**
 * Binds the receiver as the observing lifecycle owner; observe still has to be called on the
 * result.
 */
fun LifecycleOwner.createDefaultRefreshHandler(
    activity: AppCompatActivity
): DefaultPageHandler =
    DefaultPageHandler().apply {
        this.lifecycleOwner = this@createDefaultRefreshHandler
        this.activity = activity
    }
