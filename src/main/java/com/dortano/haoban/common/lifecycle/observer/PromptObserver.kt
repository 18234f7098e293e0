/*
 * Turns State updates into UI feedback: a start opens a ProgressDialog, and any later state closes
 * it. An error shows a toast unless handle returns true, and a complete state toasts successTip
 * and runs task with ext. The bindPrompt extensions attach this observer to a lifecycle owner.
 */
package com.dortano.haoban.common.lifecycle.observer

import android.content.Context
import androidx.lifecycle.Observer
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.ui.dialog.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import java.net.SocketTimeoutException

/**
 * 加载时显示进度框，失败时提示错误，成功时提示并执行任务
 */
class PromptObserver(
        val ctx: Context,
        val handle: ((Throwable) -> Boolean)? = null,
        private val successTip: String? = null,
        private val task: ((t: Any?) -> Unit)? = null
) : Observer<State> {

    /**
     * Holds the dialog from the latest start, so a repeated start dismisses the old one instead of
     * stacking dialogs.
     */
    var dialog: ProgressDialog? = null

    /**
     * The start state opens a progress dialog. Any other type closes the current dialog before acting on
     * the state.
     */
    override fun onChanged(t: State?) {
        t ?: return
        when (t.type) {
            State.STATE_START -> {
                dialog?.dismiss()
                val pd = ProgressDialog(ctx).apply {
                    show()
                }

                dialog = pd
            }

            else -> {
                dialog?.dismiss()
                dialog = null

                if (t.type == State.STATE_ERROR) {
                    // When handle returns true, the default toast is skipped and control falls
                    // through to the complete check, which an error state does not match.
                    val handled = handle?.invoke(t.error!!) ?: false
                    if (!handled) {

                        Toast.makeErrorToast(ctx, t.error.getPromptMessage(), 0)
                                .show()

                        return
                    }
                }

                if (t.type == State.STATE_COMPLETE) {
                    if (!successTip.isNullOrEmpty()) {
                        Toast.makeText(ctx, successTip, 0).show()
                    }
                    task?.invoke(t.ext)

                }
            }
        }
    }
}

/**
 * A server business error yields its msg, a timeout yields fixed text, and null yields the
 * default; any other throwable yields its message, or the default when message is null.
 */
fun Throwable?.getPromptMessage(defaultMsg: String = "网络异常"): String {

    var msg = defaultMsg

    when (this) {
        is ServerBusinessError -> {
            msg = this.msg
        }

        is SocketTimeoutException -> {
            msg = this.let { "服务器连接超时" }
        }

        null -> {
            msg = defaultMsg
        }

        else -> {
            this.message?.let { msg = it }
        }
    }

    return msg
}

fun Fragment.bindPrompt(
        stateLiveData: MutableLiveData<State>,
        successTip: String? = null,
        task: ((t: Any?) -> Unit)? = null
) {
    // Observing on viewLifecycleOwner ties the observer to the fragment's view, and with no handle
    // passed, every error toasts.
    stateLiveData.observe(viewLifecycleOwner, PromptObserver(requireActivity(), successTip = successTip, task = task))
}

fun AppCompatActivity.bindPrompt(
        stateLiveData: MutableLiveData<State>,
        successTip: String? = null,
        task: ((t: Any?) -> Unit)? = null,
        handle: ((Throwable) -> Boolean)? = null
) {
    stateLiveData.observe(this, PromptObserver(this, handle, successTip, task))
}
