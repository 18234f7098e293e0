/*
 * Turns a JSON string value whose text is itself encoded JSON into a HashMap of strings by parsing
 * that text a second time.
 */
package com.dortano.haoban.base.entitiy

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 自定义[JsonDeserializer]以将string类型转换为HashMap
 *
 */
class MapDeserializer : JsonDeserializer<HashMap<String, String>> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HashMap<String, String>? {
        // asString throws if the element is a JSON object, so only the string-wrapped form is
        // accepted.
        val jsonString = json.asString
        // A fresh Gson without this deserializer parses the inner text; for example
        // "{\"a\":\"1\"}" becomes a map with a to 1.
        return GsonBuilder().create().fromJson(jsonString,
                object : TypeToken<HashMap<String, String>>() {

                }.type)
    }
}
