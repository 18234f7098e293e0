/*
 * Click listener that asks the executor to call a fixed number, independent of any order, then
 * reports the click to Sensors Data auto-tracking.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EWashOrderDetailState4CallServiceViewListener(private val executor: IExecutor) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call("400-0000000")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
