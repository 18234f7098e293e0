/*
 * Runs a caller-supplied lambda when the view is clicked, then reports that click to the Sensors
 * Data auto-track helper.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GuannyuntaiActionClickListener14(private val title: String, private val action: () -> Unit, private val actionText: String, private val showLine: Boolean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        action()
        // Reached only after action() returns normally, so an exception thrown by the lambda skips
        // the tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
