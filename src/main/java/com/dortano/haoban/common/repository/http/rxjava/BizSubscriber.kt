/*
 * Unwraps each Resp<T> emission: a successful response with a non-null result hides the loading
 * indicator and goes to the subclass's onSuccess, while failures and null results go to onError,
 * which hides the view's loading indicator unless quiet is set.
 */
package com.dortano.haoban.common.repository.http.rxjava

import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.ui.IView
import io.reactivex.subscribers.ResourceSubscriber
import java.io.IOException
import java.lang.ref.WeakReference

abstract class BizSubscriber<T>(
    var quiet: Boolean = false,
    var loading: Boolean = true,
    var toast: Boolean = true,
    view: IView? = null
) : ResourceSubscriber<Resp<T>>() {

    /**
     * Held weakly so a pending request does not keep the view alive; each use tolerates get()
     * returning null.
     */
    val mRef: WeakReference<IView> = WeakReference(view)

    override fun onStart() {
        super.onStart()

        if (null != mRef.get() && !quiet && loading) {
            mRef.get()?.showLoading()
        }
    }

    override fun onNext(resp: Resp<T>) {
        if (resp.isSuccessful) {
            // A successful response with no result is treated as an error, not passed on.
            if (null == resp.result) {
                onError(NullException())
            } else {
                if (!quiet && loading) {
                    mRef.get()?.hideLoading()
                }
                onSuccess(resp.result!!)
            }
        } else {
            onError(BizException(resp))
        }
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        if (quiet) {
            return
        }

        if (loading) {
            mRef.get()?.hideLoading()
        }
    }

    override fun onComplete() {}

    abstract fun onSuccess(result: T)

    class NullException : Exception("result is null")

    /**
     * The message falls back from message to detailError to a fixed default.
     */
    class BizException(val resp: Resp<*>) : IOException(resp.message ?: resp.detailError ?: "接口异常")
}
