/*
 * Reads booleans with Gson from numbers or literals. JSON null becomes false, a number is true
 * only when it equals 1, and non-numeric values fall back to boolean parsing.
 */
package com.dortano.haoban.common.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BooleanTypeAdapter : JsonDeserializer<Boolean?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean? {
        if (json.isJsonNull) {
            return false
        }
        try {
            return json.asInt == 1
        } catch (e: NumberFormatException) {
            return json.asBoolean
        }
    }
}
