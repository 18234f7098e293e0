package com.dortano.haoban.common.lang

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.text.DateFormat

class DateAdapter : TypeAdapter<java.util.Date>() {

    override fun read(input: JsonReader): java.util.Date {
        val date = java.util.Date()
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return date
        }
        val time = input.nextString()
        // Dashed text goes through the default DateFormat, anything else is read as epoch
        // milliseconds; JSON null gives the current time.
        return if (time.contains("-")) {
            DateFormat.getInstance().parse(time)
        } else {
            java.util.Date(time.toLong())
        }
    }

    override fun write(out: JsonWriter, value: java.util.Date) {}
}
