/*
 * Builds and runs one request given as a Flowable of Resp, and sends its outcome to callbacks
 * ordered by priority. The caller sets f, owner, the thread flag and callbacks inside an init
 * block. doHttp then subscribes a BizSubscriber over the shared callback map, delivering on the
 * main thread if the flag asks for it, and stopping at ON_DESTROY. The top-level helpers wrap
 * these steps, setting the owner and sometimes adding a screen-level callback at the highest
 * priority.
 */
package com.dortano.haoban.common.repository.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber.NullException
import io.reactivex.Flowable
import java.util.TreeMap
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * note ： 对数据回调的封装（RxJava）
 */
open class Http<T>{
    /**
     * Must be assigned inside the init block; doHttp reads it, so if it is unset the request
     * throws when it starts.
     */
    lateinit var f: Flowable<Resp<T>>
    var observeOnMainThread: Boolean = true
    var owner: LifecycleOwner? = null
    var handleNull = false

    /**
     * The reversed comparator makes higher keys run first: Int.MAX_VALUE, then 2 (error), 1 (empty
     * success), 0 (success). Each key holds one callback.
     */
    private val callbacks = TreeMap<Int, Callback<T>>(Comparator{o1, o2 ->  o2.compareTo(o1) })


    fun doOnSuccess(success: (T) -> Unit) {
        this.registerCallback(PRIORITY_SUCCESS, object : Callback<T> {
            override fun onSuccess(result: T) {
                success.invoke(result)
            }
        })
    }

    /**
     * A null result reaches callbacks as a NullException through onError. This callback turns that
     * into success() and passes any other error to the optional error lambda.
     */
    fun doOnEmptySuccess(error: ((Throwable) -> Unit)? = null, success: () -> Unit) {
        handleNull = true
        this.registerCallback(PRIORITY_EMPTY_SUCCESS, object : Callback<T> {
            override fun onError(t: Throwable) {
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

    /**
     * Reusing a priority replaces the earlier callback, so calling doOnSuccess twice keeps only
     * the second lambda.
     */
    fun registerCallback(priority: Int, callback: Callback<T>) {
        callbacks[priority] = callback
    }

    fun doHttp() {
        // An owner that is already destroyed gets no request; with no owner the request runs.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // The subscriber is built here from the map, so callbacks must be registered before this
        // call.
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

fun <T> AppCompatActivity.httpOfStateLayout(init: StateLayoutHttp<T>.() -> Unit) {
    val http = StateLayoutHttp<T>()
    http.init()

    http.owner = this

    // Registered after init at Int.MAX_VALUE, so the state callback is notified before any
    // callback added in init.
    http.registerCallback(Int.MAX_VALUE, StateCallback(http.stateLayout))

    http.doHttp()
}

/**
 * 针对常用的下拉刷新页面请求的简单封装.
 *
 * 会根据请求结果自动结束刷新，并不会执行隐藏StatusLayout的操作
 */
fun <T> AppCompatActivity.httpOfRefresh(init: RefreshHttp<T>.() -> Unit) {
    val http = RefreshHttp<T>()
    http.init()

    http.owner = this

    // nullReport is true, so even an empty result shows an error toast. onEnd follows both success
    // and error, so the refresh finishes on either outcome.
    http.registerCallback(Int.MAX_VALUE, object : AbstractCallback<T>(this, true) {
        override fun onEnd() {
            http.layout.finishRefresh()
        }
    })

    http.doHttp()
}

/**
 * # 创建请求并立即执行
 * @param init 初始化请求
 */
fun <T> http(init: Http<T>.() -> Unit) {
    val http = Http<T>()
    http.init()

    http.doHttp()
}

/**
 * # 创建请求并立即执行
 * @param init 初始化请求
 */
fun <T> AppCompatActivity.http(init: Http<T>.() -> Unit) {
    val http = Http<T>()
    http.init()

    http.owner = this

    http.doHttp()
}

/**
 * # 创建请求并立即执行
 * @param init 初始化请求
 */
fun <T> LifecycleOwner.listHttp(init: Http<List<T>>.() -> Unit) {
    val http = Http<List<T>>()
    http.init()

    http.owner = this

    http.doHttp()
}

/**
 * # 创建请求并立即执行
 * @param init 初始化请求
 */
fun <T> LifecycleOwner.simpleHttp(init: Http<T>.() -> Unit) {
    val http = Http<T>()

    // An Activity that is destroyed or finishing, or a Fragment with no activity, returns before
    // any request is made. Other owners get no SimpleCallback.
    when (this) {
        is Activity -> {
            if (isDestroyed || isFinishing) return

            http.registerCallback(Int.MAX_VALUE, SimpleCallback(this))
        }
        is Fragment -> {
            http.registerCallback(Int.MAX_VALUE, SimpleCallback(activity ?: return))
        }
    }

    // init runs after SimpleCallback is added, and it replaces SimpleCallback if it also registers
    // at Int.MAX_VALUE.
    http.init()

    http.owner = this

    http.doHttp()
}

/**
 * 根据事件绑定
 *
 * 如果没有owner表示不需要绑定生命周期
 */
fun <T> Flowable<T>.bindLifecycle(owner: LifecycleOwner?, event: Lifecycle.Event): Flowable<T> =
    owner?.let { bindUntilEvent(it, event) } ?: this

/**
 * 根据条件切换到主线程
 */
fun <T> Flowable<T>.observeOnMain(observeOnMainThread: Boolean = true): Flowable<T> =
    this.compose {
        // When the flag is false, the stream is returned unchanged and callbacks run on whichever
        // thread emits.
        if (observeOnMainThread) it.observeOn(AndroidSchedulers.mainThread())
        else it
    }
