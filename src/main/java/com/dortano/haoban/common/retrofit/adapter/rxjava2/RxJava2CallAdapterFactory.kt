package com.dortano.haoban.common.retrofit.adapter.rxjava2

import io.reactivex.Scheduler

/**
 * Retrofit's RxJava 2 call adapter (the served retrofit2 adapter-rxjava2), under the package
 * that the app's own Retrofit instances name.
 */
object RxJava2CallAdapterFactory {

    @JvmStatic
    fun create(): retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory =
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()

    /** Calls run on OkHttp's own threads. */
    @JvmStatic
    fun createAsync(): retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory =
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync()

    @JvmStatic
    fun createWithScheduler(scheduler: Scheduler): retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory =
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(scheduler)
}
