/*
 * Stores a Uri as its string form and parses it back with Uri.parse. JSON null maps to a null Uri
 * in both directions.
 */
package com.dortano.haoban.common.gson

import android.net.Uri

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UriTypeAdapter: TypeAdapter<Uri?>() {

    override fun write(out: JsonWriter, value: Uri?) {
        value?.run {
            out.value(value.toString())
        } ?: run {
            out.nullValue()
        }
    }

    override fun read(reader: JsonReader): Uri? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed so the reader moves past it.
            reader.nextNull()
            return null
        }
        return Uri.parse(reader.nextString())
    }
}
