package com.dortano.haoban.common.repository.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber.NullException
import io.reactivex.Flowable
import java.util.TreeMap

/**
 * note ： 对数据回调的封装（RxJava）
 */
open class Http<T>{
    lateinit var f: Flowable<Resp<T>>
    var observeOnMainThread: Boolean = true
    var owner: LifecycleOwner? = null
    var handleNull = false

    /**
     * Keys sort in descending order, so callbacks run highest priority first: error (2), empty
     * success (1), then success (0). Each priority holds one callback, and registering again
     * replaces it.
     */
    private val callbacks = TreeMap<Int, Callback<T>>(Comparator{o1, o2 ->  o2.compareTo(o1) })


    fun doOnSuccess(success: (T) -> Unit) {
        this.registerCallback(PRIORITY_SUCCESS, object : Callback<T> {
            override fun onSuccess(result: T) {
                success.invoke(result)
            }
        })
    }

    fun doOnEmptySuccess(error: ((Throwable) -> Unit)? = null, success: () -> Unit) {
        handleNull = true
        this.registerCallback(PRIORITY_EMPTY_SUCCESS, object : Callback<T> {
            override fun onError(t: Throwable) {
                    // A successful response without a result arrives as NullException; only that
                    // case counts as success, and other errors go to the optional handler.
                    if (t is NullException) {
                        success.invoke()
                    } else {
                        error?.invoke(t)
                    }
            }
        })
    }



    fun doOnError(error: ((Throwable) -> Unit)?) {
        if (error != null) {
            this.registerCallback(PRIORITY_ERROR, object : Callback<T> {
                override fun onError(t: Throwable) {
                    error.invoke(t)
                }
            })
        }
    }

    fun registerCallback(priority: Int, callback: Callback<T>) {
        callbacks[priority] = callback
    }

    fun doHttp() {
        // If the owner is already destroyed, nothing subscribes, so no callback fires, not even
        // onStart.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // f must be assigned before this call, or the lateinit read throws.
        f.observeOnMain(observeOnMainThread).bindLifecycle(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe(BizSubscriber(callbacks))
    }



    companion object {
        /**
         * 优先级
         */
        const val PRIORITY_SUCCESS: Int = 0
        const val PRIORITY_EMPTY_SUCCESS: Int = 1
        const val PRIORITY_ERROR: Int = 2
    }


    interface Callback<T> {

        /**
         * 开始Http
         */
        fun onStart() {

        }

        /**
         * 结束Http
         */
        fun onEnd() {

        }

        /**
         * 请求成功，返回正确数据
         */
        fun onSuccess(result: T) {

        }

        /**
         * 请求发生异常
         */
        fun onError(t: Throwable) {

        }

    }
}
