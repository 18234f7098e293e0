/*
 * Opens the activity's date chooser on click, passing the store's isManager_2 flag and the current
 * range, then reports the click to Sensors Data.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SaleOrdersChooseDateClickListener(private val activity: SaleOrdersActivity) :
        View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The callback writes the picked type, start and end into dateRange; if dateRange holds
        // null, copy yields null and the pick is dropped.
        activity.chooseDate(
                activity.store.isManager_2,
                activity.dateRange.value,
                { currentType: String, start: Long, end: Long ->
                    activity.dateRange.value = activity.dateRange.value?.copy(currentType, start, end)
                }
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
