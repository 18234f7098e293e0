/*
 * Merges several PageStatusLiveData sources into one status for a paged screen. Each
 * pageStatusTransformer call adds a new source, and any change in a source recomputes the combined
 * value by walking the sources in list order. A first-page call resets the older sources to
 * SUCCESS and ties the new source to the request. Later pages get a pass-through transformer.
 */
package com.dortano.haoban.common.mvvm.status.page

import androidx.lifecycle.MediatorLiveData
import io.reactivex.SingleTransformer

class PageStatusProxy : MediatorLiveData<Int>() {
    var errorMessage : String? = null
        private set
    internal var list: MutableList<PageStatusLiveData> = mutableListOf<PageStatusLiveData>()

    override fun getValue(): Int? = super.getValue()

    // The first source in error or loading state decides the combined status
    private fun currentStatus() {
        for (it in list) {
            if(it.value == PageStatus.ERROR) {
                value = PageStatus.ERROR
                errorMessage = it.errorMessage
                return
            }else if (it.value == PageStatus.LOADING) {
                value = PageStatus.LOADING
                return
            }
        }
        // EMPTY sources and sources with no value yet fall through to here, so they count as
        // SUCCESS.
        value = PageStatus.SUCCESS
    }

    fun <T> pageStatusTransformer(firstPage: Boolean): SingleTransformer<T, T> {
        // reset runs before the new model is added, so only older sources are forced to SUCCESS,
        // and they remain in list.
        if (firstPage) reset()
        val model = PageStatusLiveData()
        list.add(model)
        addSource(model) {
            currentStatus()
        }
        return if (firstPage) {
            SingleTransformer {
                it.compose(model.formStatusTransformer())
            }
        } else {
            SingleTransformer { it }
        }
    }

    private fun reset() {
        for (data in list) {
            removeSource(data)
            data.value = PageStatus.SUCCESS
            addSource(data) {
                currentStatus()
            }
        }
    }
}
