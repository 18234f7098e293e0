/*
 * Binds views to LiveData-backed values. easyBindText observes a plain LiveData. The other helpers
 * take property references, reach their KotlinLiveData delegates through reflection, and re-run a
 * handler on every change.
 */
package com.dortano.haoban.base.base2.livedata

import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * 给[TextView]赋值
 */
fun <T : TextView> T.easyBindText(text: LiveData<String>, lifecycleOwner: LifecycleOwner) {
    text.observe(lifecycleOwner, Observer {
        setText(text.value)
    })
}

/**
 * 给[View]绑定一个
 */
fun <T : View, R> T.bindWith(data: KProperty0<R>, lifecycleOwner: LifecycleOwner, handler: (T, R) -> Unit) {
    // The handler runs at once with the getter's value, or the default if none is set. LiveData
    // then also delivers an already set value when the observer becomes active, so the handler may
    // run twice at the start.
    handler.invoke(this, data.get())
    data.isAccessible = true
    (data.getDelegate() as KotlinLiveData<R>).data.observe(lifecycleOwner, Observer {
        handler.invoke(this, it)
    })
}

/**
 * 给[View]绑定多个
 */
fun <T : View, R> T.bindWith(data: List<KProperty0<R>>, lifecycleOwner: LifecycleOwner, handler: () -> Unit) {
    handler.invoke()

    // One observer is added per property, so a change to any of them calls the same parameterless
    // handler.
    data.forEach { boundProperty ->
        boundProperty.isAccessible = true
        (boundProperty.getDelegate() as KotlinLiveData<R>).data.observe(lifecycleOwner, Observer {
            handler.invoke()
        })
    }
}


/**
 * Same as the list form of bindWith, but the receiver itself is the lifecycle owner for every
 * observer.
 */
fun <R> LifecycleOwner.bind(data: List<KProperty0<R>>, handler: () -> Unit) {
    handler.invoke()

    data.forEach { boundProperty ->
        boundProperty.isAccessible = true
        (boundProperty.getDelegate() as KotlinLiveData<R>).data.observe(this, Observer {
            handler.invoke()
        })
    }
}
