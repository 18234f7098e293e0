/*
 * Publishes form states as Int values through postValue and keeps the last error text in
 * errorMessage for observers to read. The transformers map subscription to LOADING, success or
 * completion to SUCCESS, and failure to ERROR.
 */
package com.dortano.haoban.common.mvvm.status.form

import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer

class FormStatusLiveData :
    SingleLiveEvent<Int>() {
    var errorMessage: String? = null
    internal fun setLoading() {
        // postValue may be called from any thread. Posts made before the main thread runs are
        // merged, so a stream that subscribes and completes at once may deliver only SUCCESS.
        postValue(FormStatus.LOADING)
    }

    internal fun setSuccess() {
        postValue(FormStatus.SUCCESS)
    }

    fun setError(error: String?) {
        // This is written before posting, so an observer that reads errorMessage on ERROR sees
        // this text. setSuccess does not clear it.
        errorMessage = error
        postValue(FormStatus.ERROR)
    }

    @FormStatus
    override fun getValue(): Int? {
        return super.getValue()
    }

    fun completableTransformer(): CompletableTransformer {
        return CompletableTransformer {
            it.doOnSubscribe { setLoading() }
                .doOnComplete { setSuccess() }
                .doOnError { throwable -> setError(throwable.message) }
        }
    }

    fun <T> singleTransformer(): SingleTransformer<T, T> {
        return SingleTransformer {
            it.doOnSubscribe { setLoading() }
                .doOnSuccess { setSuccess() }
                .doOnError { throwable ->
                    setError(throwable.message)
                }
        }
    }
}
