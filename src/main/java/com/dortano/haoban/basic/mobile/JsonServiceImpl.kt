/*
 * Acts as the JSON serialization service that ARouter finds at "/service/json", delegating each
 * conversion to a new Gson instance.
 */
package com.dortano.haoban.basic.mobile

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson

import java.lang.reflect.Type

@Route(path = "/service/json")
class JsonServiceImpl : SerializationService {
    /**
     * Nothing to prepare, since each method creates its own Gson.
     */
    override fun init(context: Context) {

    }

    override fun <T : Any?> json2Object(text: String?, clazz: Class<T>): T {
        return Gson().fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return Gson().toJson(instance)
    }

    /**
     * Takes a Type rather than a Class, so generic types can be parsed.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return Gson().fromJson(input, clazz)
    }
}
