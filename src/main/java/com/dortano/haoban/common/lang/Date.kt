/*
 * Pairs epoch milliseconds with their yyyy-MM-dd text in a parcelable value. setTimeMills and
 * setText each set one field and derive the other through a per-instance formatter. The create
 * factories go through those setters, and the nested Gson adapter accepts dashed text or
 * millisecond strings.
 */
package com.dortano.haoban.common.lang

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.parcel.Parcelize

@Parcelize
@Deprecated("todo, 实现默认date的typeAdapter，并添加常用扩展方法")
data class Date(var time: Long = 0L, var dateText: String? = ""): Parcelable {

    /**
     * This is not a constructor property, so it is left out of equals, hashCode, copy and the
     * parcel. It formats with the default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val simpleDateFormat = SimpleDateFormat(format)

    fun setTimeMills(time: Long) {
        this.time = time
        // For example, time 0 gives "1970-01-01" in a UTC time zone.
        this.dateText = simpleDateFormat.format(java.util.Date(time))
    }

    fun setText(value: String) {
        dateText = value
        try {
            val date: java.util.Date = simpleDateFormat.parse(dateText)
            time = date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    fun year(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR)
    }

    fun month(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Calendar months are zero-based, so January returns 0.
        return calendar.get(Calendar.MONTH)
    }

    fun day(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Difference in milliseconds, positive when this date is later.
     */
    fun minus(date: Date): Long {
        return time - date.time
    }

    class DateTypeAdapter : TypeAdapter<Date>() {

        override fun read(input: JsonReader): Date {
            val date = Date()
            // JSON null gives a Date with time 0 and empty text.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return date
            }
            val time = input.nextString()
            if (time.contains("-")) {
                return Date.create(time)
            }
            // Text that has no dash and is not a whole number makes toLong throw
            // NumberFormatException.
            return Date.create(time.toLong())
        }

        override fun write(out: JsonWriter, value: Date) {}
    }

    companion object {
        /**
         * The pattern used by every instance's formatter.
         */
        val format = "yyyy-MM-dd"
        fun create(timeMills: Long): Date {
            val date = Date()
            date.time = timeMills
            date.setTimeMills(timeMills)
            return date
        }

        fun create(dateText: String?): Date {
            val date = Date()
            date.dateText = dateText
            // A null argument is passed on as empty text. setText stores it in place of the null,
            // and it fails to parse, leaving time at 0.
            date.setText(dateText ?: "")
            return date
        }

        fun create(year: Int, month: Int, day: Int): Date {
            val calendar: Calendar = Calendar.getInstance(Locale.CHINA)
            // The month is zero-based, and the current time of day is kept. For example,
            // create(2020, 0, 15) gives 2020-01-15 at the current clock time.
            calendar.set(year, month, day)
            val date = Date()
            date.time = calendar.getTimeInMillis()
            // Formatted with the yyyy-MM-dd pattern from the computed time.
            date.dateText = date.simpleDateFormat.format(java.util.Date(date.time))
            return date
        }
    }
}
