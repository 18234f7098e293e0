/*
 * Behaves like ServiceCallOneListener: onClick sends the constant service number to executor.call,
 * then hands the view to the Sensors Data click tracker.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ServiceCallTwoListener(private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call("400-0000000")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
