package com.dortano.haoban.common.retrofit.converter.gson

import com.dortano.haoban.common.arms.modules.http.conver.HBConvertFactory
import com.dortano.haoban.common.model.Resp
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit's Gson converter (the served retrofit2 converter-gson), under the package that the
 * app's own Retrofit instances name. The interfaces built with it (GlobalBizApi, the update check,
 * e-wash, feedback, face id) declare the bare result type, so an answer in the server's envelope
 * {result, errorCode, message} is unwrapped here by the app's own envelope converter (HBConvertFactory): errorCode
 * "1" gives the result, any other code fails with its RequestError. A body without the envelope is read as it is.
 */
object GsonConverterFactory {

    @JvmStatic
    fun create(): Converter.Factory = create(Gson())

    @JvmStatic
    fun create(gson: Gson): Converter.Factory = EnvelopeConverterFactory(gson, retrofit2.converter.gson.GsonConverterFactory.create(gson))

    private class EnvelopeConverterFactory(
        private val gson: Gson,
        private val delegate: retrofit2.converter.gson.GsonConverterFactory
    ) : Converter.Factory() {

        private val envelopeFactory = HBConvertFactory.create(gson)

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body ->
                body.use {
                    val json: JsonElement = JsonParser.parseReader(it.charStream())
                    // interfaces that declare the envelope itself (Resp<T>, the http{} DSL's) read it as it is
                    val envelope = json.takeIf { j -> j.isJsonObject && j.asJsonObject.has("errorCode") && TypeToken.get(type).rawType != Resp::class.java }?.asJsonObject
                    if (envelope == null) {
                        adapter.fromJsonTree(json)
                    } else {
                        envelopeFactory.responseBodyConverter(type, annotations, retrofit)
                            .convert(ResponseBody.create(it.contentType(), envelope.toString()))
                    }
                }
            }
        }

        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                          methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
            delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
