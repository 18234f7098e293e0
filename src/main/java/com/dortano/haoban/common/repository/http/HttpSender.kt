/*
 * Sends a request flowable of Resp-wrapped data to a subscriber. The main overload can tie the
 * flowable to an Activity's or, failing that, a Fragment's lifecycle so it is cancelled on
 * DESTROY_VIEW. It can also move delivery to the Android main thread, then subscribes a
 * BizSubscriber whose hooks forward to the given lambdas. The short overload calls it with no
 * lifecycle, no view and no main-thread switch.
 */
package com.dortano.haoban.common.repository.http

import android.app.Activity
import androidx.fragment.app.Fragment
import cn.nekocode.rxlifecycle.LifecycleEvent
import cn.nekocode.rxlifecycle.RxLifecycle
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.lifecycle.RxLifecycleCompact
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.ui.IView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.reactivestreams.Subscriber

object HttpSender {

    fun <T> doHttp(
        f: Flowable<Resp<List<T>>>,
        subscriber: Subscriber<Resp<List<T>>>
    ) {
        f.subscribe(subscriber)
    }

    fun <T> doHttp(
        f: Flowable<Resp<T>>,
        act: Activity? = null,
        fm: Fragment? = null,
        v: IView? = null,
        observeOnMainThread: Boolean = true,
        success: (data: T) -> Unit = {},
        start: () -> Unit = {},
        error: (e: Throwable) -> Boolean = { false }
    ) {
        var flowable = f
        // If act is non-null its binding is used and fm is ignored; the elvis branch runs only
        // when act is null.
        act?.run {
            flowable = f.compose(
                RxLifecycle.bind(this)
                    .cancelFlowableWhen(LifecycleEvent.DESTROY_VIEW)
            )
        } ?: fm?.run {
            flowable = f.compose(
                RxLifecycleCompact.bind(this)
                    .cancelFlowableWhen(LifecycleEvent.DESTROY_VIEW)
            )
        }
        if (observeOnMainThread) {
            flowable = flowable.observeOn(AndroidSchedulers.mainThread())
        }

        flowable.subscribe(object : BizSubscriber<T>(view = v) {
            override fun onSuccess(result: T) {
                success(result)
            }

            override fun onError(t: Throwable) {
                // The error lambda returns true to mark the error as handled; the default false
                // lets BizSubscriber's own onError run.
                if (!error(t)) {
                    super.onError(t)
                }
            }

            override fun onStart() {
                // BizSubscriber's start work runs before the caller's start hook.
                super.onStart()
                start()
            }
        })
    }

    fun <T> doHttp(
        f: Flowable<Resp<T>>,
        success: (data: T) -> Unit,
        start: () -> Unit = {},
        error: (e: Throwable) -> Boolean = { false }
    ) {
        // With observeOnMainThread false, callbacks run on whatever thread the flowable emits on.
        doHttp(f, null, null, null, false, success, start, error)
    }

}
