/*
 * Stops a Flowable when a chosen lifecycle event arrives. The first matching event completes a
 * Completable, and OtherObserver then cancels the upstream through the Subscription reference it
 * shares with MainSubscriber, sending no terminal signal downstream. MainSubscriber sits between
 * upstream and downstream and passes signals through HalfSerializer. It holds early requests until
 * the upstream Subscription exists. When the downstream finishes or cancels, the lifecycle watch
 * is disposed.
 */
package com.dortano.haoban.common.repository.http.lifecycle

import androidx.lifecycle.Lifecycle
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.subscriptions.SubscriptionHelper
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.HalfSerializer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * 生命周期转换器
 */
class LifecycleFlowableTransformer<T>(private val lifecycleObservable: Observable<Lifecycle.Event>,
                                      private val event: Lifecycle.Event
) : FlowableTransformer<T, T> {

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        // take(1) ends the watch at the first matching event. An error from the lifecycle
        // Observable also cancels the upstream, through OtherObserver.onError.
        val completable = lifecycleObservable.filter { e -> e == event }
                .take(1)
                .flatMapCompletable { Completable.complete() }
        return LifecycleFlowable(upstream, completable)
    }

    class LifecycleFlowable<T>(val mUpstream: Publisher<T>,
                               val completable: Completable
    ) : Flowable<T>() {

        /**
         * The downstream gets onSubscribe before either source is subscribed. Any request it makes
         * early is kept in requested and passed on once the upstream Subscription arrives.
         */
        override fun subscribeActual(downstream: Subscriber<in T>) {
            val subscriber = MainSubscriber(downstream)
            downstream.onSubscribe(subscriber)

            // The watch starts before the upstream. If it completes first, s is already marked
            // cancelled, so the later upstream Subscription is cancelled on arrival.
            completable.subscribe(subscriber.other)
            mUpstream.subscribe(subscriber)
        }
    }

    class OtherObserver(val s: AtomicReference<Subscription>)
        : AtomicReference<Disposable>(), CompletableObserver {

        override fun onComplete() {
            DisposableHelper.dispose(this)
            SubscriptionHelper.cancel(s)
        }

        override fun onSubscribe(d: Disposable) {
            DisposableHelper.setOnce(this, d)
        }

        override fun onError(e: Throwable) {
            DisposableHelper.dispose(this)
            SubscriptionHelper.cancel(s)
        }
    }

    class MainSubscriber<T>(val actual: Subscriber<in T>) : Subscriber<T>, Subscription {

        val ai = AtomicInteger(0)
        val requested = AtomicLong()
        val s = AtomicReference<Subscription>()
        val error = AtomicThrowable()
        val other = OtherObserver(s)

        override fun onSubscribe(s: Subscription) {
            SubscriptionHelper.deferredSetOnce(this.s, requested, s)
        }

        override fun onNext(t: T) {
            HalfSerializer.onNext(actual, t, ai, error)
        }

        /**
         * Disposing the watch first stops it from cancelling a finished stream. HalfSerializer
         * lets only the first terminal signal through.
         */
        override fun onError(t: Throwable) {
            DisposableHelper.dispose(other)
            HalfSerializer.onError(actual, t, ai, error)
        }

        override fun onComplete() {
            DisposableHelper.dispose(other)
            HalfSerializer.onComplete(actual, ai, error)
        }

        override fun request(n: Long) {
            SubscriptionHelper.deferredRequest(s, requested, n)
        }

        override fun cancel() {
            DisposableHelper.dispose(other)
            SubscriptionHelper.cancel(s)
        }
    }
}
