/*
 * Wraps a result with an error code and two messages, and serializes itself to JSON through the
 * shared gson instance; a response counts as successful only when errorCode equals 1.
 */
package com.dortano.haoban.common.model

import com.dortano.haoban.common.gson.gson

data class Resp<T>(
    var errorCode: Int = -1,
    var message: String? = "",
    var detailError: String? = "",
    var result: T? = null
) {
    fun toJson(): String {
        return gson.toJson(this)
    }

    val isSuccessful: Boolean get() = (SUCCESS_CODE == errorCode)

    companion object {
        const val SUCCESS_CODE = 1

        fun <R> success(r: R?): Resp<R> = Resp(SUCCESS_CODE, "", "", r)
        fun <R> error(msg: String, code: Int = -1): Resp<R> = Resp(code, msg)
        // Copies the other response's message and detail but always sets code -1, even when that
        // response succeeded.
        fun <R> error(resp: Resp<*>, r: R? = null): Resp<R> = Resp(-1, resp.message, resp.detailError, r)
    }
}
