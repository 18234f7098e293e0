/*
 * Tap handler that asks the IExecutor to call a fixed number written into the code, then reports
 * the click to the analytics auto-track helper.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CallServiceOnClick1(private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        executor.call("400-1234567")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
