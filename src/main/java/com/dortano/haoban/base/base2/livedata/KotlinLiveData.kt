/*
 * Property delegate backed by a MutableLiveData. Reads return the current value, or the default
 * while none is set. Writes are applied directly on the main thread and posted from any other
 * thread. The data field is what observers and the reflection helpers attach to.
 */
package com.dortano.haoban.base.base2.livedata

import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import kotlin.reflect.KProperty

class KotlinLiveData<T>(val default: T) {
    val data = MutableLiveData<T>()

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        data.observe(owner, Observer { observer.invoke(it) })
    }

    /**
     * After a background write, a read can still return the old value or the default until the
     * main thread applies the posted value.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = data.value ?: default

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 在主线程
            data.value = value
        } else {
            // 不在主线程
            data.postValue(value)
        }
    }
}
