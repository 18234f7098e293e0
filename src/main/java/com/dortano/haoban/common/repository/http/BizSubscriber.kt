/*
 * Turns each Resp from a request stream into calls on every registered Http.Callback, in the
 * TreeMap's key order. onStart reaches all callbacks when the subscription starts. Each Resp then
 * sends either onSuccess or onError to all callbacks, followed by onEnd to all of them.
 */
package com.dortano.haoban.common.repository.http

import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber.BizException
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber.NullException
import io.reactivex.subscribers.ResourceSubscriber
import java.util.TreeMap

/**
 * note : 这里对结果进行判断，成功则调用onSuccess，false则调用onError
 */
class BizSubscriber<T>(val callbacks: TreeMap<Int, Http.Callback<T>>, val handleNull: Boolean = false) :
    ResourceSubscriber<Resp<T>>() {

    override fun onStart() {
        super.onStart()
        callbacks.forEach { it.value.onStart() }
    }

    override fun onNext(resp: Resp<T>) {
        if (resp.isSuccessful) {
            // A successful Resp with no result is sent to onError as a NullException, not to
            // onSuccess.
            if (resp.result == null) {
                onError(NullException())
            } else {
                callbacks.forEach { it.value.onSuccess(resp.result!!) }
                callbacks.forEach { it.value.onEnd() }
            }
        } else {
            onError(BizException(resp))
        }
    }

    override fun onError(t: Throwable) {
        callbacks.forEach { it.value.onError(t) }
        callbacks.forEach { it.value.onEnd() }
        t.printStackTrace()
    }

    override fun onComplete() {
    }
}
