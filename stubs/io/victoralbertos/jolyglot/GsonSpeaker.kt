/*
 * Stand-in for io.victoralbertos.jolyglot (Jolyglot's Gson speaker), which no registry serves:
 * the JSON speaker that RxCache's persistence is given, over Gson.
 */
package io.victoralbertos.jolyglot

import com.google.gson.Gson
import java.lang.reflect.Type

interface JolyglotGenerics {
    fun toJson(src: Any?): String
    fun <T> fromJson(json: String, type: Type): T
}

class GsonSpeaker(private val gson: Gson = Gson()) : JolyglotGenerics {
    override fun toJson(src: Any?): String = gson.toJson(src)
    override fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
