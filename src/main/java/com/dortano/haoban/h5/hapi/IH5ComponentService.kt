/*
 * Declares two date-picker entry points that take the same bounds and defaults and differ only in
 * what their callback receives.
 */
package com.dortano.haoban.h5.hapi

import android.app.Activity

interface IH5ComponentService {
    /**
     * By default this opens a date-range picker with a 90-day maxDayRange; the time defaults read
     * the clock each time they are used, so maxDate, startDate and endDate all fall on the current
     * day.
     */
    fun dateChooser(
            activity: Activity,
            minDate: Long = 1483200000000,
            maxDate: Long = System.currentTimeMillis(),
            thisMonthOnly: Boolean = false,
            maxDayRange: Long = 90,
            currentType: String = CalendarType.DATE_RANGE,
            calendarType: String = CalendarType.DATE_RANGE,
            startDate: Long = System.currentTimeMillis(),
            endDate: Long = System.currentTimeMillis(),
            action: (String, Long, Long) -> Unit
    )

    /**
     * Same parameters as dateChooser, but action receives the page's unparsed result string
     * instead of a tag and two millisecond times.
     */
    fun dateChooser2(
            activity: Activity,
            minDate: Long = 1483200000000,
            maxDate: Long = System.currentTimeMillis(),
            thisMonthOnly: Boolean = false,
            maxDayRange: Long = 90,
            currentType: String = CalendarType.DATE_RANGE,
            calendarType: String = CalendarType.DATE_RANGE,
            startDate: Long = System.currentTimeMillis(),
            endDate: Long = System.currentTimeMillis(),
            action: (String) -> Unit
    )
}
