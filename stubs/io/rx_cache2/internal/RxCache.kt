/*
 * Stand-in for io.rx_cache2 (RxCache), which no registry serves: the members the app calls.
 * using(providers) gives an implementation of a providers interface whose methods take the
 * source stream as first argument: each answer is written to the persistence directory as JSON
 * (by method name), and when the source fails the last stored answer is given instead.
 */
package io.rx_cache2.internal

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.victoralbertos.jolyglot.JolyglotGenerics
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

class RxCache private constructor(private val dir: File, private val speaker: JolyglotGenerics) {

    class Builder {
        fun persistence(cacheDirectory: File, jolyglot: JolyglotGenerics): RxCache {
            cacheDirectory.mkdirs()
            return RxCache(cacheDirectory, jolyglot)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> using(providers: Class<T>): T = Proxy.newProxyInstance(providers.classLoader, arrayOf(providers)) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) return@newProxyInstance method.invoke(this, *(args ?: emptyArray()))
        val file = File(dir, providers.name + "." + method.name + ".json")
        val itemType: Type = (method.genericReturnType as? ParameterizedType)?.actualTypeArguments?.first() ?: Any::class.java
        val cached = { Observable.fromCallable { speaker.fromJson<Any>(file.readText(), itemType) } }
        val store = { v: Any -> file.writeText(speaker.toJson(v)) }
        when (val source = args?.firstOrNull()) {
            is Observable<*> -> (source as Observable<Any>).doOnNext(store).onErrorResumeNext { e: Throwable -> if (file.exists()) cached() else Observable.error(e) }
            is Single<*> -> (source as Single<Any>).doOnSuccess(store).onErrorResumeNext { e: Throwable -> if (file.exists()) cached().singleOrError() else Single.error(e) }
            is Flowable<*> -> (source as Flowable<Any>).doOnNext(store).onErrorResumeNext { e: Throwable -> if (file.exists()) cached().toFlowable(io.reactivex.BackpressureStrategy.LATEST) else Flowable.error(e) }
            is Maybe<*> -> (source as Maybe<Any>).doOnSuccess(store).onErrorResumeNext { e: Throwable -> if (file.exists()) cached().firstElement() else Maybe.error(e) }
            else -> throw IllegalArgumentException("${method.name}: the first argument must be the source stream")
        }
    } as T

    /** Deletes every stored answer. */
    fun evictAll() {
        dir.listFiles()?.forEach { if (it.name.endsWith(".json")) it.delete() }
    }
}
