/*
 * Gives access to the backing KotlinLiveData of a property reference by reflection. isAccessible
 * is set first so getDelegate also works on private properties.
 */
@file:JvmName("KotlinLiveDataKt")

package com.dortano.haoban.base.base2.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * 外部获取[MutableLiveData]
 */
fun <R> KProperty0<*>.getLiveData(): MutableLiveData<R> {
    isAccessible = true
    // The unchecked cast fails if the property is not delegated to a KotlinLiveData.
    return (getDelegate() as KotlinLiveData<R>).data
}


/**
 * 简化[LiveData]的[Observer]
 */
@Deprecated("容易忽略空指针问题")
fun <R> KProperty0<*>.observe(owner: LifecycleOwner, action: (R) -> Unit) {
    isAccessible = true
    (getDelegate() as KotlinLiveData<R>).data.observe(owner, Observer {
        action.invoke(it)
    })
}
