/*
 * Handles a click on the date-range control by opening the activity's date picker and writing the
 * picked range back into the activity's dateRange. It then reports the click to the Sensors Data
 * analytics SDK.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DateRangeClickListener(private val saleTrendActivity: SaleTrendActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The picker gets the store's isManager_2 flag and the current range. Its callback copies
        // that range with the new type and times, so other fields are kept and a null range stays
        // null.
        saleTrendActivity.chooseDate(saleTrendActivity.store.isManager_2,
                saleTrendActivity.dateRange.value) { currentType: String, startTime: Long, endTime: Long ->
            saleTrendActivity.dateRange.value = saleTrendActivity.dateRange.value?.copy(currentType = currentType,
                    startTime = startTime, endTime = endTime)
        }
        // Reports the view click to analytics after the picker has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
