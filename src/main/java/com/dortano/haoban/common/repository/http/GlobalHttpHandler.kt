/*
 * Hooks for rewriting each outgoing request and each incoming response, given the interceptor
 * chain and, for responses, the body text.
 */
package com.dortano.haoban.common.repository.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * note ： 处理http请求和结果的回调
 */
interface GlobalHttpHandler {

    fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request

    fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response

    companion object {
        /**
         * EMPTY returns the request and the response unchanged, for when no handling is needed.
         */
        val EMPTY = object : GlobalHttpHandler {

            override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
                return request
            }

            override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
                return response
            }
        }
    }
}
