/*
 * Handles a click by asking the executor to call the phone number stored on the order as
 * memberPhone, then reports the click to Sensors Data auto-tracking.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CallMemberClickListener(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call(detail.memberPhone)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
