/*
 * Carries request progress as a State (start, complete or error) and wires RxJava sources to list
 * and dialog UI. The bindState operators publish States into a MutableLiveData, and
 * bindRefreshState observes that LiveData so State.bind can stop the refresh layout or show an
 * error row. bindRefresh, bindRefreshList and bindPrompt act on the views directly instead, tying
 * the stream to an activity's lifecycle.
 */
package com.dortano.haoban.common.arms.modules.http

import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.page.ErrorType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.ui.dialog.Toast
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * type holds one of the STATE_ constants. error is set for STATE_ERROR, and a COMPLETE state may
 * also carry a LoadFinishException to mark the last page.
 */
class State(val type: Int, val error: Throwable? = null, val ext: Any? = null) {
  companion object {
    const val STATE_START = 0
    const val STATE_COMPLETE = 1
    const val STATE_ERROR = 2

    val START = State(STATE_START)
    val COMPLETE = State(STATE_COMPLETE)
    fun error(error: Throwable) = State(STATE_ERROR, error = error)
  }

  /**
   * Start leaves the views alone. Error stops refreshing and replaces the list with one retry row.
   * Any other type only stops refreshing.
   */
  fun bind(srl: SmartRefreshLayout, adapter: MultiTypeAdapter, text: String) {
    when (type) {
      State.STATE_START -> {
      }
      State.STATE_ERROR -> {
        srl.finishRefresh()
        adapter.setData(arrayListOf(
            ErrorType.Option({ srl.autoRefresh() }, error.getPromptMessage(text))))
        adapter.register(ErrorType.Option::class.java, ErrorType())
        adapter.notifyDataSetChanged()
      }
      else -> {
        srl.finishRefresh()
      }
    }
  }
}

fun LifecycleOwner.bindRefreshState(
    stateLiveData: MutableLiveData<State>,
    srl: SmartRefreshLayout,
    adapter: MultiTypeAdapter,
    text: String = "网络异常"
) {
    // Observing with this owner delivers states only while the owner is active and removes the
    // observer when it is destroyed.
    stateLiveData.observe(this, Observer {
        it.bind(srl, adapter, text)
    })
}

/**
 * 绑定状态，触发状态的发布
 */
fun Completable.bindState(stateLiveData: MutableLiveData<State>): Completable {
    // doOnDispose also publishes COMPLETE, so a request cancelled mid-flight still ends the
    // loading state instead of leaving START behind.
    return compose {
        it.doOnSubscribe { stateLiveData.updateValue(State.START) }
            .doOnComplete { stateLiveData.updateValue(State.COMPLETE) }
            .doOnError { e -> stateLiveData.updateValue(State.error(e)) }
            .doOnDispose { stateLiveData.updateValue(State.COMPLETE) }
    }
}

/**
 * 绑定状态，触发状态的发布
 */
fun <T> Maybe<T>.bindState(stateLiveData: MutableLiveData<State>): Maybe<T> {
    return compose {
        it.doOnSubscribe { stateLiveData.updateValue(State.START) }
            .doOnComplete { stateLiveData.updateValue(State.COMPLETE) }
            .doOnSuccess { stateLiveData.updateValue(State.COMPLETE) }
            .doOnError { e ->
                stateLiveData.updateValue(State.error(e))
            }
            .doOnDispose { stateLiveData.updateValue(State.COMPLETE) }
    }
}

/**
 * 绑定状态，触发状态的发布
 *
 * @param pageSize 可为空，pageSize不为空且返回的列表数量小于pageSize时，
 * 证明到达列表底部
 */
fun <T> Single<T>.bindState(stateLiveData: MutableLiveData<State>, pageSize: Int? = null): Single<T> {
    return compose {
        it.doOnSubscribe { stateLiveData.updateValue(State.START) }
            .doOnSuccess { resp ->
                // 通过pageSize判断是否真的没有更多数据
                if (pageSize != null && resp is List<*>) {
                    // Example with pageSize 20: a 12-item list publishes COMPLETE carrying
                    // LoadFinishException, while a 20-item list publishes plain COMPLETE because
                    // more pages may exist. Responses that are not lists always get plain
                    // COMPLETE.
                    when {
                        resp.size < pageSize -> stateLiveData.updateValue(State(State.STATE_COMPLETE, LoadFinishException()))
                        else -> stateLiveData.updateValue(State.COMPLETE)
                    }
                } else {
                    stateLiveData.updateValue(State.COMPLETE)
                }
            }
            .doOnError { e -> stateLiveData.updateValue(State.error(e)) }
            .doOnDispose { stateLiveData.updateValue(State.COMPLETE) }
    }
}

/**
 * 绑定生命周期，结束时停止刷新，出错时提示错误信息
 */
fun <T> Single<T>.bindRefresh(act: ComponentActivity, srl: SmartRefreshLayout): Single<T> {
    // The lifecycle binding ends the stream with the activity. The error branch is posted with
    // runOnUiThread so the layout and toast are touched on the main thread.
    return bindToLifecycle(act).compose {
        it.doOnSuccess {
            srl.finishRefresh()
        }.doOnError { t ->
            act.runOnUiThread {
                srl.finishRefresh()
                Toast.makeErrorToast(act, t.getPromptMessage(), 0).show()
            }
        }
    }
}

@SuppressLint("CheckResult")
fun <T> Single<List<T>>.bindRefreshList(
    act: ComponentActivity,
    srl: SmartRefreshLayout,
    adapter: MultiTypeAdapter,
    eto: EmptyType.Option = EmptyType.Option(),
    eh: ((t: Throwable) -> Boolean)? = null
) {
    // This subscribes itself and drops the Disposable, hence the CheckResult suppression. The
    // lifecycle binding ends the subscription, and observeOn keeps both callbacks on the main
    // thread.
    bindToLifecycle(act)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ list ->
            srl.finishRefresh()
            // An empty list registers the placeholder's view type and then shows the single eto
            // item instead of a blank list.
            if (list.isEmpty()) {
                adapter.register(EmptyType.Option::class.java, EmptyType())
                adapter.setData(arrayListOf(eto), true)
            } else {
                adapter.setData(list.map { it as Any }, true)
            }
        }, { e ->
            srl.finishRefresh()
            // eh lets the caller claim an error: returning true skips the error row, although
            // refreshing has already stopped.
            if (eh != null && eh.invoke(e)) {
                return@subscribe
            }

            adapter.register(ErrorType.Option::class.java, ErrorType())
            adapter.setData(arrayListOf(ErrorType.Option({
                srl.autoRefresh()
            }, e.getExceptionMessage())), true)
        })
}

/**
 * 订阅时显示加载框，出错时提示错误信息
 */
fun <T> Single<T>.bindPrompt(act: Activity?): Single<T> {
    // Without an activity the source comes back unchanged, with no dialog and no toast.
    if (act == null) return this

    var dialog: Dialog? = null
    // Only a ComponentActivity can be lifecycle-bound; other activities get the unbound source.
    return with(if (act is ComponentActivity) bindToLifecycle(act) else this) {
        // observeOn moves the later callbacks to the main thread, but doOnSubscribe runs on the
        // subscribing thread, so show is posted with runOnUiThread.
        observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                val pd = ProgressDialog(act).also {
                    act.runOnUiThread {
                        it.show()
                    }
                }
                dialog = pd
            }
            .doOnError {
                dialog?.dismiss()
                act.showErrorToast(it.getPromptMessage())
            }
            .doOnDispose { dialog?.dismiss() }
            .doOnSuccess { dialog?.dismiss() }
    }
}

/**
 * 订阅时显示加载框，出错时提示错误信息
 */
fun <T> Maybe<T>.bindPrompt(act: Activity?): Maybe<T> {
    // Works the same as the Single version, but also dismisses on empty completion and prints the
    // stack trace on error.
    if (act == null) return this

    var dialog: Dialog? = null
    return with(if (act is ComponentActivity) bindToLifecycle(act) else this) {
        observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                val pd = ProgressDialog(act).also {
                    act.runOnUiThread {
                        it.show()
                    }
                }
                dialog = pd
            }
            .doOnError {
                dialog?.dismiss()
                it.printStackTrace()
                act.showErrorToast(it.getPromptMessage())
            }
            .doOnSuccess { dialog?.dismiss() }
            .doOnComplete { dialog?.dismiss() }
            .doOnDispose { dialog?.dismiss() }
    }
}

/**
 * 订阅时按需显示加载框，出错时提示错误信息
 */
fun Completable.bindPrompt(act: Activity?, loading: Boolean = true): Completable {
    if (act == null) return this

    var dialog: Dialog? = null
    return with(if (act is ComponentActivity) bindToLifecycle(act) else this) {
        observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // With loading false no dialog is made and dialog stays null, so the dismiss calls
                // do nothing, but errors still show a toast.
                if (loading) {
                    val pd = ProgressDialog(act).also {
                        act.runOnUiThread {
                            it.show()
                        }
                    }
                    dialog = pd
                }
            }
            .doOnError {
                dialog?.dismiss()
                it.printStackTrace()
                act.showErrorToast(it.getPromptMessage())
            }
            .doOnComplete { dialog?.dismiss() }
            .doOnDispose { dialog?.dismiss() }
    }
}
