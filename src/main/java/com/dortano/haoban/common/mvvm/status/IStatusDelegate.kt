/*
 * Declares how callers publish loading, success, error and global-message states, observe them
 * through a lifecycle owner, and get Rx transformers for Single and Completable streams.
 */
package com.dortano.haoban.common.mvvm.status

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer

interface IStatusDelegate {
    fun <T> singleTransformer(): SingleTransformer<*, *>

    fun completableTransformer(): CompletableTransformer

    fun setLoading()

    fun setLoadingWithText(text: String)

    fun success()

    fun setError(text: String)

    fun setGlobalMessage(message: String)

    fun observeError(lifecycleOwner: LifecycleOwner, statusObserver: Observer<Status>)
}
