package com.dortano.haoban.common.lang

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DateAdapter : TypeAdapter<java.util.Date>() {

    override fun read(input: JsonReader): java.util.Date {
        val date = java.util.Date()
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return date
        }
        val time = input.nextString()
        // Dashed text is parsed as a year-month-day date, anything else is read as epoch
        // milliseconds; JSON null gives the current time.
        return if (time.contains("-")) {
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(time)
        } else {
            java.util.Date(time.toLong())
        }
    }

    override fun write(out: JsonWriter, value: java.util.Date) {}
}
