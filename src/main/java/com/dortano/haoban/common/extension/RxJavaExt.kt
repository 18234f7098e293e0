/*
 * Adds RxJava helpers meant to be chained in order: result unwraps a Resp into its payload or an
 * error, schedule runs a Single on io and delivers on the main thread, and fullSubscribe ends the
 * chain with optional callbacks, only printing errors.
 */
package com.dortano.haoban.common.extension

import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Disposable is dropped, so nothing here can cancel the subscription.
 */
fun <T> Single<T>.fullSubscribe(onSuccess: ((T) -> Unit)? = null) {
    subscribe(object : SingleObserver<T> {
        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(t: T) {
            onSuccess?.invoke(t)
        }
    })
}

fun Completable.fullSubscribe(action: (() -> Unit)? = null) {
    subscribe(object : CompletableObserver {
        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
            action?.invoke()
        }

    })
}

/**
 * A Maybe finishes with either onSuccess or onComplete, so at most one of the two callbacks runs.
 */
fun <T> Maybe<T>.fullSubscribe(onSuccess: ((T) -> Unit)? = null, action: (() -> Unit)? = null) {
    subscribe(object : MaybeObserver<T> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(t: T) {
            onSuccess?.invoke(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {
            action?.invoke()
        }

    })
}

/**
 * A failed Resp is thrown as BizException inside map, which RxJava turns into an onError signal; a
 * null result on success also errors, since RxJava 2 rejects null values.
 */
val <T> Flowable<Resp<T>>.result get() = this.map {
    if (it.isSuccessful) {
        it.result
    } else {
        throw BizSubscriber.BizException(it)
    }
}

val <T> Single<Resp<T>>.result get() = this.map {
    if (it.isSuccessful) {
        it.result
    } else {
        throw BizSubscriber.BizException(it)
    }
}

val <T> Maybe<Resp<T>>.result get() = this.map {
    if (it.isSuccessful) {
        it.result
    } else {
        throw BizSubscriber.BizException(it)
    }
}

fun <T> Single<T>.schedule()
        = this.compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
