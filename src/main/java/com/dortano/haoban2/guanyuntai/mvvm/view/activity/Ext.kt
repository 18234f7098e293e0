/*
 * Opens the H5 component service's date chooser for an activity, starting it from an optional
 * DateRange; any missing field falls back to 0, or to type "2", and the chosen type and start and
 * end times go to action.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.app.Activity
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.dortano.haoban2.guanyuntai.pojo.DateRange

fun Activity.chooseDate(isManager: Boolean, dateRange: DateRange?, action: (String, Long, Long) -> Unit) {
    val roles = if (isManager) "24" else "2"
    val service = ServiceFactory.alias<IH5ComponentService>(IH5ComponentService::class)
    service.dateChooser(
        this,
        dateRange?.startDate ?: 0, dateRange?.endDate ?: 0, false, 0,
        dateRange?.currentType ?: "2",
        roles,
        dateRange?.startTime ?: 0,
        dateRange?.endTime ?: 0,
        action
    )
}
