/*
 * Builds Gson converters for Retrofit. Response bodies are read as HttpResult<T> envelopes by
 * HBGsonResponseBodyConverter, which unwraps the data. When the target type's text mentions
 * JsonObject, JsonConverter returns the parsed object instead, with no unwrapping. Request bodies
 * are written as JSON with the adapter Gson finds for the declared type. create supplies a default
 * Gson with custom adapters for image, date, message type, BigDecimal and Boolean values.
 */
package com.dortano.haoban.common.arms.modules.http.conver

import com.dortano.haoban.common.arms.modules.http.entity.HttpResult
import com.dortano.haoban.common.gson.BooleanTypeAdapter
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.im.entity.MessageType
import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigDecimal

import kotlin.TypeCastException

import okhttp3.RequestBody
import okhttp3.ResponseBody

import com.google.gson.JsonObject

import retrofit2.Converter
import retrofit2.Retrofit

class HBConvertFactory private constructor(private val gson: Gson): Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *> {
        // A runtime HttpResult<type> type lets Gson parse the whole envelope; for example, type
        // String gives HttpResult<String>.
        val wrappedType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> = arrayOf(type)
            override fun getOwnerType(): Type? = null
            override fun getRawType(): Type = HttpResult::class.java

        }
        // The check is on the type's text, and JsonObject results are read without expecting an
        // HttpResult envelope.
        if(type.toString().contains("com.google.gson.JsonObject")){
            val adapter = gson.getAdapter(TypeToken.get(type)) as? TypeAdapter<JsonObject> ?: throw TypeCastException("null cannot be cast to non-null type com.google.gson.TypeAdapter<com.google.gson.JsonObject>")
            return JsonConverter(gson,adapter)
        }else{
            val adapter = gson.getAdapter(TypeToken.get(wrappedType)) as? TypeAdapter<HttpResult<Any>> ?: throw TypeCastException("null cannot be cast to non-null type com.google.gson.TypeAdapter<com.dortano.haoban.common.arms.modules.http.entity.HttpResult<kotlin.Any>>")
            return HBGsonResponseBodyConverter(gson,adapter)
        }
    }

    override fun requestBodyConverter(type: Type?,
                                      parameterAnnotations: Array<Annotation>?,
                                      methodAnnotations: Array<Annotation>?,
                                      retrofit: Retrofit?): Converter<*, RequestBody> {
        // Request bodies are not wrapped in HttpResult; the declared type's adapter writes the
        // value as is.
        val adapter = gson.getAdapter(TypeToken.get(type!!)) as TypeAdapter<Any>
        return HBGsonRequestBodyConverter(gson,adapter)
    }

    companion object {
        /**
         * Boolean::class.java is Java's primitive boolean class, so BooleanTypeAdapter is
         * registered for that exact type.
         */
        fun create(gson: Gson = GsonBuilder()
                .registerTypeAdapter(Image::class.java, Image.ImageAddressAdapter())
                .registerTypeAdapter(Image.ImageList::class.java, Image.ImageListAdapter())
                .registerTypeAdapter(Date::class.java, Date.DateTypeAdapter())
                .registerTypeAdapter(MessageType::class.java, MessageType.MessageTypeAdapter())
                .registerTypeAdapter(BigDecimal::class.java,TypeAdapters.BIG_DECIMAL)
                .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                .create()): HBConvertFactory {
            // checkNotNull rejects a null Gson passed from Java with a NullPointerException.
            return HBConvertFactory(Preconditions.checkNotNull(gson))
        }
    }
}
