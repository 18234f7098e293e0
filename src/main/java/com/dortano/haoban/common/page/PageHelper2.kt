/*
 * Drives paged list loading. A refresh resets the page counter to 1 and marks the next result as
 * initial, and each successful response advances the counter so the next load-more asks for the
 * following page. The extension functions at the bottom subscribe requests, routing progress into
 * mRefreshState or mLoadState and the list into result. wrap2 and wrap observe those LiveData
 * values and turn them into SmartRefreshLayout spinner calls, adapter empty or error items, and
 * toasts. wrap2 installs the refresh and load-more listeners itself, while wrap leaves issuing
 * requests to the caller.
 */
package com.dortano.haoban.common.page

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.common.arms.modules.http.LoadFinishException
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.Toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.MaybeObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import com.dortano.haoban.common.arms.modules.http.bindState

/**
 * mPageSize defaults to 20. isLoadOver uses it, and pageSubscribe passes it to bindState.
 */
class PageHelper2(var mPageSize: Int = 20) {

    /**
     * Set by doRefresh. It is cleared on any observer error, and by the callback handed to
     * ListObserver in wrap and wrap2.
     */
    var initial = false

    val mRefreshState = MutableLiveData<State>()
    val mLoadState = MutableLiveData<State>()
    val result = MutableLiveData<List<Any>>()

    /**
     * Page number of the next request, starting at 1. The error paths leave it unchanged, so a
     * retry asks for the same page again.
     */
    var mCurrentPage = 1
        private set

    /**
     * The reset must come before task runs so that a request built inside task reads page 1. For
     * example, after pages 1 to 3 have loaded the counter is 4, and a refresh drops it back to 1.
     */
    fun doRefresh(task: () -> Unit) {
        mCurrentPage = 1
        initial = true
        task()
    }

    /**
     * The callback runs before the increment, so it still sees the page just loaded. result is
     * never written here, so the data reaches only the callback.
     */
    fun <T> getSingleObserver(onSuccess: ((T) -> Unit)? = null): SingleObserver<T> {

        return object : SingleObserver<T> {
            override fun onSuccess(t: T) {
                onSuccess?.invoke(t)
                mCurrentPage++
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                initial = false
                e.printStackTrace()
            }

        }
    }

    /**
     * A copy of the list goes into result first, then the callback runs, then the page advances.
     */
    fun <T> getListSingleObserver(onSuccess: ((List<T>) -> Unit)? = null): SingleObserver<List<T>> {

        return object : SingleObserver<List<T>> {
            override fun onSuccess(t: List<T>) {
                @Suppress("UNCHECKED_CAST")
                result.updateValue(ArrayList(t) as List<Any>?)
                onSuccess?.invoke(t)
                mCurrentPage++
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                initial = false
                e.printStackTrace()
            }

        }
    }

    /**
     * Example with mPageSize 20: null or empty gives true, 13 items gives true, and exactly 20
     * gives false, so one more request may follow that returns nothing.
     */
    fun <T> isLoadOver(data: List<T>?): Boolean {
        return data == null || data.isEmpty() || data.size < mPageSize
    }

    /**
     * Unlike the Single observers, this one increments before the callback, so the callback sees
     * the next page number. An empty Maybe ends in onComplete, which changes neither the counter
     * nor initial.
     */
    fun <T> getMaybeObserver(onSuccess: ((T) -> Unit)? = null): MaybeObserver<T> {
        return object : MaybeObserver<T> {
            override fun onSuccess(t: T) {
                mCurrentPage++
                onSuccess?.invoke(t)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                initial = false
            }

            override fun onComplete() {
            }
        }
    }

    /**
     * req receives true for a refresh and false for a load-more. handleEmpty goes to ListObserver
     * and also runs when a refresh completes with LoadFinishException.
     */
    fun <T> wrap2(
        owner: LifecycleOwner,
        srl: SmartRefreshLayout,
        adapter: MultiTypeAdapter,
        context: Context? = null,
        autoRefresh: Boolean = true,
        req: (Boolean) -> Single<List<T>>,
        handleEmpty: () -> Unit = {
            adapter.register(EmptyType.Option::class.java, EmptyType())
            adapter.setData(arrayListOf(EmptyType.Option("暂无数据")))
        }
    ) {
        srl.setOnRefreshListener {
            doRefresh {
                // pageSubscribe(this, true) routes this request's states into mRefreshState after
                // doRefresh has reset the page.
                req(true).bindToLifecycle(owner).pageSubscribe(this, true)
            }
        }
        srl.setOnLoadMoreListener {
            // Load-more keeps the current page and reports through mLoadState.
            req(false).bindToLifecycle(owner).pageSubscribe(this)
        }
        // The start state is ignored. Any other state stops the refresh spinner, whatever the outcome.
        mRefreshState.observe(owner, Observer { state ->
            if (state.type != State.STATE_START) {
                srl.finishRefresh()
                when {
                    // a finished state carrying LoadFinishException means there is nothing more to load
                    state.type == State.STATE_COMPLETE && state.error is LoadFinishException -> {
                        handleEmpty()
                        srl.finishLoadMoreWithNoMoreData()
                    }
                    state.type == State.STATE_ERROR -> {

                        // The list is replaced by one ErrorType item whose retry calls
                        // autoRefresh, which comes back through the refresh listener above.
                        adapter.register(ErrorType.Option::class.java, ErrorType())
                        adapter.setData(
                            arrayListOf(ErrorType.Option({ srl.autoRefresh() }, getExceptionMessage(state.error))),
                            true
                        )
                    }
                }

            }
        })
        mLoadState.observe(owner, Observer { state ->
            if (state.type != State.STATE_START) {
                when {
                    state.type == State.STATE_COMPLETE && state.error is LoadFinishException ->
                        srl.finishLoadMoreWithNoMoreData()
                    else -> {
                        // Only a completed state is reported as a successful load-more.
                        srl.finishLoadMore(state.type == State.STATE_COMPLETE)
                        if (state.type == State.STATE_ERROR) {
                            context?.let {
                                Toast.makeErrorToast(it, getExceptionMessage(state.error), 0).show()
                            }
                        }
                    }
                }
            }
        })
        // initial is passed as lambdas, so ListObserver reads and clears the live field rather
        // than a value captured at this point.
        result.observe(owner, ListObserver(adapter, { initial }, { initial = false }, handleEmpty))
        if (autoRefresh) {
            // This is called last, after the listeners are set, so the refresh it starts runs
            // through setOnRefreshListener.
            srl.autoRefresh()
        }
    }


    /**
     * Installs no listeners, so the caller must start requests, for example with doRefresh and
     * pageSubscribe. A null srl skips the spinner calls. A null adapter sends refresh errors to a
     * toast and leaves result unobserved.
     */
    fun wrap(
        owner: LifecycleOwner,
        srl: SmartRefreshLayout? = null,
        context: Context? = null,
        refresh: (() -> Unit)? = { srl?.autoRefresh() },
        adapter: MultiTypeAdapter? = null,
        option: EmptyType.Option = EmptyType.Option("暂无数据")
    ) {
        mRefreshState.observe(owner, Observer { state ->
            if (state.type != State.STATE_START) {
                srl?.finishRefresh()
                when {
                    // Unlike wrap2, nothing is shown for the empty case here; only load-more is
                    // closed off.
                    state.type == State.STATE_COMPLETE && state.error is LoadFinishException ->
                        srl?.finishLoadMoreWithNoMoreData()

                    state.type == State.STATE_ERROR -> {
                        if (adapter != null) {
                            adapter.register(ErrorType.Option::class.java, ErrorType())
                            adapter.setData(
                                arrayListOf(
                                    ErrorType.Option(
                                        { refresh?.invoke() },
                                        getExceptionMessage(state.error)
                                    )
                                ),
                                true
                            )
                        } else {

                            context?.let {
                                Toast.makeErrorToast(it, getExceptionMessage(state.error), 0).show()
                            }
                        }
                    }
                }

            }
        })
        mLoadState.observe(owner, Observer { state ->
            if (state.type != State.STATE_START) {
                when {
                    state.type == State.STATE_COMPLETE && state.error is LoadFinishException ->
                        srl?.finishLoadMoreWithNoMoreData()
                    else -> {
                        srl?.finishLoadMore(state.type == State.STATE_COMPLETE)
                        if (state.type == State.STATE_ERROR) {
                            context?.let {
                                Toast.makeErrorToast(it, getExceptionMessage(state.error), 0).show()
                            }
                        }
                    }
                }
            }
        })

        if (adapter != null) {

            // The empty handler shows the option passed in as the single item.
            result.observe(owner, ListObserver(adapter, { initial }, { initial = false }) {
                adapter.register(EmptyType.Option::class.java, EmptyType())
                adapter.setData(arrayListOf(option))
            })
        }
    }

}

/**
 * initial only chooses which LiveData bindState drives; helper.initial itself is set by doRefresh.
 * Both branches subscribe a list observer with no callback.
 */
fun <T> Single<List<T>>.pageSubscribe(helper: PageHelper2, initial: Boolean = false) =
        if (initial) bindState(helper.mRefreshState, helper.mPageSize).subscribe(helper.getListSingleObserver())
        else bindState(helper.mLoadState, helper.mPageSize).subscribe(helper.getListSingleObserver())

/**
 * Without bindState neither state LiveData changes, so wrap's spinner handling is not triggered.
 * Only result and the page counter change.
 */
fun <T> Single<List<T>>.pageListSubscribe(helper: PageHelper2) = subscribe(helper.getListSingleObserver())

/**
 * Variant for a non-list Single. It leaves result and both states untouched, and the page still
 * advances on success.
 */
fun <T> Single<T>.pageSubscribe(helper: PageHelper2, onSuccess: ((T) -> Unit)? = null) = subscribe(helper.getSingleObserver(onSuccess))
