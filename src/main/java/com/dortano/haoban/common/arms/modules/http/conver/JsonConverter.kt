/*
 * Parses a response body straight into a JsonObject using the given adapter, with no HttpResult
 * envelope or result code check; the body is closed even when parsing throws.
 */
package com.dortano.haoban.common.arms.modules.http.conver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter

import retrofit2.Converter

import okhttp3.ResponseBody

class JsonConverter(private val gson: Gson, private val adapter: TypeAdapter<JsonObject>) : Converter<ResponseBody, JsonObject> {
    override fun convert(value: ResponseBody): JsonObject?{
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            return adapter.read(jsonReader)
        } finally {
            value.close()
        }
    }

}
