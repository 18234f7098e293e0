/*
 * Reads memberPhone from the order detail at click time rather than at construction, passes it to
 * the executor's call, then records the click with Sensors Data.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MemberCallTwoListener(private val detail: EWashOrderDetail, private val executor: IExecutor) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call(detail.memberPhone)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
