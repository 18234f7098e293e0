/*
 * Click listener that holds no order detail, so it passes the same constant service number to the
 * executor for every order before tracking the click.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ServiceCallOneListener(private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call("400-0000000")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
