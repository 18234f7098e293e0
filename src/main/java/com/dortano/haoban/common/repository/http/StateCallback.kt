/*
 * Turns a request failure into a user-facing message by testing exception types in order.
 */
package com.dortano.haoban.common.repository.http

import android.content.res.Resources
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun getExceptionMessage(t: Throwable?, resources: Resources? = null): String {
    return if (t is BizSubscriber.BizException) {
        // Uses the response message first, then detailError, then a fixed text when both are null.
        t.resp.message ?: t.resp.detailError ?: "服务异常：没有返回异常信息"
    } else if (t is SocketTimeoutException) {
        "服务器连接超时"
    } else if (t is UnknownHostException) {
        "网络异常"
    } else if (t is BizSubscriber.NullException) {
        "服务异常：返回数据为NULL"
    } else {
        t?.message ?: "网络已走丢，点击屏幕重新加载"
    }
}
