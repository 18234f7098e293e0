package com.dortano.haoban.common.retrofit.converter.gson

import com.google.gson.Gson

/**
 * Retrofit's Gson converter (the served retrofit2 converter-gson), under the package that the
 * app's own Retrofit instances name. It reads the whole body as the declared type: the envelope
 * is not unwrapped here (that is HBConvertFactory's job).
 */
object GsonConverterFactory {

    @JvmStatic
    fun create(): retrofit2.converter.gson.GsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create()

    @JvmStatic
    fun create(gson: Gson): retrofit2.converter.gson.GsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson)
}
