/*
 * On click, asks the executor to dial a fixed service number written in the code, then reports the
 * click to Sensors Data tracking.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CallServiceClickListener(private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call("400-0000000")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
