/*
 * Shows request failures to the user: each error is printed, then shown as an error toast with the
 * text from getExceptionMessage, except that a NullException is dropped silently unless nullReport
 * is true.
 */
package com.dortano.haoban.common.repository.http

import android.content.Context
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber.NullException
import com.dortano.haoban.common.ui.dialog.Toast

/**
 * note : 数据成功获取的回调封装，默认失败的时候弹出Toast提示。（重写改方法即可复写）
 */
abstract class AbstractCallback<T>(private val context: Context, private val nullReport: Boolean = false) :
    Http.Callback<T> {
    override fun onError(t: Throwable) {
        t.printStackTrace()
        if (!nullReport && t is NullException) {
            return
        }
        Toast.makeErrorToast(context, getExceptionMessage(t), 0).show()
    }
}
