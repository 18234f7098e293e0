/*
 * Formats the current moment as yyyy-MM-dd HH:mm:ss text, either in a fixed GMT+8 zone or in the
 * device's default zone.
 */
package com.dortano.haoban.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DateUtil {

    val FORMAT_FULL_DATE_TIME = "yyyy-MM-dd HH:mm:ss"


    //获取GMT+8 时区date
    fun getGmT8DateTime(): String {
        val date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat(FORMAT_FULL_DATE_TIME)
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        return sdf.format(date)
    }

    fun getLocDateTime(): String {
        val date = Date(System.currentTimeMillis())
        // With no timeZone set, the formatter uses the JVM's default zone.
        val sdf = SimpleDateFormat(FORMAT_FULL_DATE_TIME)
        return sdf.format(date)
    }
}
