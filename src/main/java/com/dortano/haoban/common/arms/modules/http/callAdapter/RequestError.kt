package com.dortano.haoban.common.arms.modules.http.callAdapter

/**
 * description:请求异常
 */
open class RequestError(var code: String? = "-100", override val message: String? = "请求失败") : Exception(message)
