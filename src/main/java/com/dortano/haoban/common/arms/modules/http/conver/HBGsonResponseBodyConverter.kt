/*
 * Reads an HttpResult envelope from the response and returns only its data, turning failed results
 * into exceptions.
 */
package com.dortano.haoban.common.arms.modules.http.conver

import android.text.TextUtils

import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerConnectError
import com.dortano.haoban.common.arms.modules.http.entity.HttpResult
import com.google.gson.Gson
import com.google.gson.TypeAdapter

import kotlin.TypeCastException

import okhttp3.ResponseBody

import retrofit2.Converter

class HBGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<HttpResult<T>>) : Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            val httpResult = adapter.read(jsonReader) ?: throw TypeCastException("null cannot be cast to non-null type com.dortano.haoban.common.arms.modules.http.entity.HttpResult<T>")
            // An empty or null retCode raises ServerConnectError, and any code other than "1"
            // raises ServerBusinessError with the server's detail message. A code of "1" returns
            // data, which may be null.
            if(TextUtils.isEmpty(httpResult.retCode)){
                throw ServerConnectError()
            }else if ("1" != httpResult.retCode) {
                throw ServerBusinessError(httpResult.retCode,httpResult.detailMessage)
            } else {
                return httpResult.data
            }
        } finally {
            // The body is closed on every path, including when parsing or the result checks throw.
            value.close()
        }
    }

}
