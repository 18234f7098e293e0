/*
 * Click listener that asks the executor to call the member phone number stored on the order
 * detail, then reports the click to Sensors Data.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MemberCallOneListener(private val detail: EWashOrderDetail, private val executor: IExecutor) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call(detail.memberPhone)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
