package com.dortano.haoban.common.repository.http

import android.app.Activity
import com.dortano.haoban.common.ui.IView

/**
 * The callback of simpleHttp: shows the activity's loading while the request runs (when the
 * activity is an [IView]) and an error toast when it fails.
 */
open class SimpleCallback<T>(private val activity: Activity) : AbstractCallback<T>(activity) {

    override fun onStart() {
        (activity as? IView)?.showLoading()
    }

    override fun onEnd() {
        (activity as? IView)?.hideLoading()
    }

    override fun onError(t: Throwable) {
        (activity as? IView)?.hideLoading()
        if (activity.isFinishing || activity.isDestroyed) return
        super.onError(t)
    }
}
