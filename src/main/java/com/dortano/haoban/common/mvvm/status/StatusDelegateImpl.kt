/*
 * Implements the status contract on one SingleLiveEvent. Each setter builds a fresh Status and
 * assigns it at once. The observer passed to observeError receives every state, not only errors.
 */
package com.dortano.haoban.common.mvvm.status

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer

@Deprecated("")
class StatusDelegateImpl : IStatusDelegate {
    /**
     * Assigned through value, which LiveData accepts only on the main thread, so every setter here
     * must be called there.
     */
    internal var status =
        SingleLiveEvent<Status>()

    override fun <T> singleTransformer(): SingleTransformer<*, *> {
        TODO("not implemented")
    }

    override fun setLoading() {
        status.value =
            Status(Status.EnumStatus.LOADING)
    }

    override fun setLoadingWithText(text: String) {
        status.value =
            Status(Status.EnumStatus.LOADING, text)
    }

    override fun success() {
        status.value =
            Status(Status.EnumStatus.SUCCESS)
    }

    override fun setError(text: String) {
        this.status.setValue(Status(Status.EnumStatus.ERROR, text))
    }

    /**
     * This is the only setter that gives a scope: a global message is sent as an ERROR status with
     * GLOBAL scope.
     */
    override fun setGlobalMessage(message: String) {
        status.value = Status(
            Status.Scope.GLOBAL,
            Status.EnumStatus.ERROR, message
        )
    }

    override fun observeError(lifecycleOwner: LifecycleOwner, statusObserver: Observer<Status>) {
        status.observe(lifecycleOwner, statusObserver)
    }

    override fun completableTransformer(): CompletableTransformer {
        // Subscribing emits LOADING, completing emits SUCCESS and failing emits ERROR. These
        // callbacks run on the stream's own threads, so subscription and terminal events must
        // happen on the main thread.
        return CompletableTransformer {
            it
                .doOnSubscribe {
                    setLoading()
                }
                .doOnComplete {
                    success()
                }
                .doOnError {
                    // An error with a null message emits ERROR with an empty text.
                    setError(it.message ?: "")
                }
        }
    }

}
