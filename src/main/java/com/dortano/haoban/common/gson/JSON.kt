/*
 * Holds one shared Gson instance that converts Uri values through UriTypeAdapter, also returned by
 * getGson.
 */
package com.dortano.haoban.common.gson

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder

@JvmField val gson: Gson =
    GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
        .create()

fun getGson(): Gson {
    return gson
}
