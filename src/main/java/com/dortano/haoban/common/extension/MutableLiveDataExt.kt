/*
 * Re-emit a LiveData's current value so observers fire again; updateValue sets directly on the
 * main thread, otherwise posts.
 */
package com.dortano.haoban.common.extension

import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.invalidate() {
    this.value = this.value
}

fun <T> MutableLiveData<T>.postInvalidate() {
    this.postValue(this.value)
}

fun <T> MutableLiveData<T>.updateValue(t: T?) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        value = t
    } else {
        postValue(t)
    }
}
