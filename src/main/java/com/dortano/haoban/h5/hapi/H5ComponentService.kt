/*
 * Implements IH5ComponentService by forwarding both calls to DateChooserActivity's companion,
 * which opens the web date picker; dateChooser's callback gets the tag plus start and end times in
 * milliseconds, while dateChooser2's gets the page's unparsed result string.
 */
package com.dortano.haoban.h5.hapi

import android.app.Activity
import com.dortano.haoban.h5.mvvm.view.DateChooserActivity

class H5ComponentService : IH5ComponentService {
    override fun dateChooser2(activity: Activity, minDate: Long, maxDate: Long, thisMonthOnly: Boolean, maxDayRange: Long, currentType: String, calendarType: String, startDate: Long, endDate: Long, action: (String) -> Unit) {
        // Arguments are passed by position in chooseDate2's order, which differs from the
        // interface's order.
        DateChooserActivity.chooseDate2(activity, currentType, calendarType, minDate, maxDate, maxDayRange, thisMonthOnly, startDate, endDate, action)
    }

    override fun dateChooser(activity: Activity, minDate: Long, maxDate: Long, thisMonthOnly: Boolean, maxDayRange: Long, currentType: String, calendarType: String, startDate: Long, endDate: Long, action: (String, Long, Long) -> Unit) {
        DateChooserActivity.chooseDate(activity, currentType, calendarType, minDate, maxDate, maxDayRange, thisMonthOnly, startDate, endDate, action)
    }
}
