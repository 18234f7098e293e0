@file:JvmName("PromptObserverKt")

package com.dortano.haoban.common.lifecycle.observer

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import java.net.SocketTimeoutException

/**
 * Timeouts get a fixed message. Null, or any other error with a null message, yields defaultMsg.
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
    // viewLifecycleOwner throws unless the view exists, so call this between onCreateView and
    // onDestroyView. With no handler passed, every error is toasted.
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
