package com.dortano.haoban.common.retrofit.adapter.rxjava2

import io.reactivex.Completable
import io.reactivex.Scheduler
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit's RxJava 2 call adapter (the served retrofit2 adapter-rxjava2), under the package
 * that the app's own Retrofit instances name. A Completable's answer is still read by the
 * converter (its result as any value), so an envelope with an error code fails it instead of completing.
 */
object RxJava2CallAdapterFactory {

    @JvmStatic
    fun create(): CallAdapter.Factory = envelopeChecked(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())

    /** Calls run on OkHttp's own threads. */
    @JvmStatic
    fun createAsync(): CallAdapter.Factory = envelopeChecked(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync())

    @JvmStatic
    fun createWithScheduler(scheduler: Scheduler): CallAdapter.Factory =
        envelopeChecked(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(scheduler))

    private fun envelopeChecked(served: CallAdapter.Factory) = object : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            @Suppress("UNCHECKED_CAST")
            val adapter = served.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            if (getRawType(returnType) != Completable::class.java) return adapter
            return object : CallAdapter<Any, Any> by adapter {
                override fun responseType(): Type = Any::class.java
            }
        }
    }
}
