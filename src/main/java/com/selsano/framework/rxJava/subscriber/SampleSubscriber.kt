/*
 * A no-op Observer that subclasses extend by overriding only the callbacks they need. Errors are
 * dropped unless onError is overridden.
 */
package com.selsano.framework.rxJava.subscriber

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class SampleSubscriber<T> : Observer<T> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {

    }

    override fun onError(e: Throwable) {

    }
}
