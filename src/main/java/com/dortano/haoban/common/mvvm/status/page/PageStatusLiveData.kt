/*
 * Tracks one request's page state as a LiveData of PageStatus codes, driven by RxJava transformers
 * that a caller composes into a Single or Maybe. Subscribing posts LOADING, and a result posts
 * SUCCESS, or EMPTY for an empty list in the list variants. A failure stores the throwable's
 * message, or an empty string if it has none, and then posts ERROR. Every update goes through
 * postValue, so it can come from any thread and reaches observers later on the main thread.
 */
package com.dortano.haoban.common.mvvm.status.page

import androidx.lifecycle.MutableLiveData
import io.reactivex.MaybeTransformer
import io.reactivex.SingleTransformer

class PageStatusLiveData : MutableLiveData<Int>() {

    /**
     * Set just before ERROR is posted, so observers see the message when ERROR arrives; later
     * states leave it unchanged.
     */
    var errorMessage: String? = null
        private set

    internal fun setLoading() {
        postValue(PageStatus.LOADING)
    }

    fun setSuccess() {
        postValue(PageStatus.SUCCESS)
    }

    fun setError(error: String) {
        errorMessage = error
        postValue(PageStatus.ERROR)
    }

    fun setEmpty() {
        postValue(PageStatus.EMPTY)
    }

    override fun getValue(): Int? = super.getValue()

    fun <T> listStatusTransformer(): SingleTransformer<List<T>, List<T>> =
        SingleTransformer {
            it.doOnSubscribe { setLoading() }
                .doOnSuccess {
                    // An empty result such as [] gives EMPTY instead of SUCCESS.
                    if (it == null || it.isEmpty()) {
                        setEmpty()
                    } else {
                        setSuccess()
                    }
                }
                .doOnError {
                    setError(it.message ?: "")
                }
        }

    fun <T> listMaybeTransformer(): MaybeTransformer<List<T>, List<T>> =
        MaybeTransformer {
            it.doOnSubscribe { setLoading() }
                .doOnSuccess {
                    if (it == null || it.isEmpty()) {
                        setEmpty()
                    } else {
                        setSuccess()
                    }
                }
                .doOnError {
                    setError(it.message ?: "")
                }
        }

    fun <T> formMaybeTransformer(): MaybeTransformer<T, T> =
        MaybeTransformer {
            // doOnEvent runs on success, on completion with no item and on error, so a Maybe that
            // completes empty counts as SUCCESS; on error it posts SUCCESS before doOnError posts
            // ERROR.
            it.doOnSubscribe { setLoading() }
                .doOnEvent { _, _ ->
                    setSuccess()
                }
                .doOnError {
                    setError(it.message ?: "")
                }
        }

    fun <T> formStatusTransformer(): SingleTransformer<T, T> =
        SingleTransformer {
            it.doOnSubscribe { setLoading() }
                .doOnSuccess { setSuccess() }
                .doOnError { setError(it.message ?: "") }
        }
}
