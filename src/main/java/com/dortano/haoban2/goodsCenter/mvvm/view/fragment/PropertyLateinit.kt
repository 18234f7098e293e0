package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * Runs [block] now and again each time the [KotlinLiveData] behind this property is written,
 * while [owner] is active.
 */
fun KProperty0<*>.lateinit(owner: LifecycleOwner, block: () -> Unit) {
    isAccessible = true
    block()
    (getDelegate() as KotlinLiveData<*>).data.observe(owner, Observer<Any?> { block() })
}

/**
 * Runs [block] now and again each time the [KotlinLiveData] behind any of [properties] is written.
 * A property of a fragment is observed for its view's lifetime, one of another lifecycle owner for
 * that owner's, else for this view's activity.
 */
fun View.observe(vararg properties: KProperty0<*>, block: () -> Unit) {
    block()
    properties.forEach { property ->
        val receiver = (property as? CallableReference)?.boundReceiver
        val owner = (receiver as? Fragment)?.viewLifecycleOwner ?: receiver as? LifecycleOwner ?: context as LifecycleOwner
        property.isAccessible = true
        (property.getDelegate() as KotlinLiveData<*>).data.observe(owner, Observer<Any?> { block() })
    }
}
