/*
 * Reads and writes nullable strings with Gson, mapping JSON null to Kotlin null in both
 * directions.
 */
package com.dortano.haoban.common.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String?>() {
    override fun write(out: JsonWriter, value: String?) {
        value?.also {
            out.value(it)
        } ?: out.nullValue()
    }

    override fun read(reader: JsonReader): String? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // nextString also accepts a number token and returns it as text.
        return reader.nextString()
    }
}
