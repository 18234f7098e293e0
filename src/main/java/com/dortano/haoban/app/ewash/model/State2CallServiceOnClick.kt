/*
 * Tap handler for the second contact area built by EWashOrderDetailState2: calls a hard-coded
 * number through the IExecutor, then logs the click.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class State2CallServiceOnClick(private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        executor.call("400-1234567")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
