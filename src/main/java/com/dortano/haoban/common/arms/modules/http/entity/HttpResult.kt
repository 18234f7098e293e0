/*
 * Generic response envelope that Gson fills from the JSON keys result, errorCode and message, with
 * detailMessage choosing which error text to show.
 */
package com.dortano.haoban.common.arms.modules.http.entity

import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.google.gson.annotations.SerializedName

open class HttpResult<T> {

    @SerializedName("result")
    var data: T? = null

    @SerializedName("errorCode")
    var retCode: String? = null

    @SerializedName("message")
    var retInfo: String? = null

    val detailError: String? = null

    /**
     * Tries retInfo first, then detailError, through ifNullOrEmpty, ending with a fixed
     * service-error text.
     */
    val detailMessage: String
        get() = retInfo.ifNullOrEmpty(detailError.ifNullOrEmpty("服务异常：没有返回异常信息"))

}
