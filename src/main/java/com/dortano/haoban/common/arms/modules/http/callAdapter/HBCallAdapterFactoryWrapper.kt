/*
 * Wraps Retrofit's RxJava2 call adapter factory: each adapter is obtained from the RxJava2 factory
 * and then wrapped in HBCallAdapterWrapper. The wrapper gets two flags: whether the return type's
 * text names the Page class, and whether its raw type is Completable.
 */
package com.dortano.haoban.common.arms.modules.http.callAdapter

import io.reactivex.Completable

import java.lang.reflect.Type

import kotlin.TypeCastException

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class HBCallAdapterFactoryWrapper private constructor(factory: RxJava2CallAdapterFactory) : CallAdapter.Factory() {
    private val baseFactory: CallAdapter.Factory = factory

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        val isPage = returnType.toString().contains("com.dortano.haoban.common.arch.Page")
        // A null base adapter raises TypeCastException here instead of being returned.
        val adapter = (baseFactory.get(returnType, annotations, retrofit) as? CallAdapter<Any, Any>) ?: throw TypeCastException("null cannot be cast to non-null type retrofit2.CallAdapter<out kotlin.Any, kotlin.Any>")
        return HBCallAdapterWrapper(adapter,isPage,rawType == Completable::class.java)
    }

    companion object {
        fun create(factory: RxJava2CallAdapterFactory): HBCallAdapterFactoryWrapper {
            return HBCallAdapterFactoryWrapper(factory)
        }
    }
}
