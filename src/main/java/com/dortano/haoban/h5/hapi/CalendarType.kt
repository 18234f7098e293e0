/*
 * String codes "0" to "4" for calendar modes, which the date picker page receives as its tag and
 * calendarType query values.
 */
package com.dortano.haoban.h5.hapi

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class CalendarType {
    companion object {
        const val DAY = "0"

        const val WEEK = "1"

        const val MONTH = "2"

        const val YEAR = "3"

        const val DATE_RANGE = "4"
    }
}
