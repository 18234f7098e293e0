/*
 * Runs a supplied action on click, then records the click with Sensors Data; actionText and
 * showLine are exposed for other code and unused here.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TitleClickListener(private val title: String,
                         val action: () -> Unit,
                         val actionText: String,
                         val showLine: Boolean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The action runs first, so an exception from it skips tracking.
        action()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
