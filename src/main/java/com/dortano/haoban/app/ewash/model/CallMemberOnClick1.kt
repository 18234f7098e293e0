/*
 * Tap handler that asks the IExecutor to call the order's memberPhone, read at tap time rather
 * than at construction, then reports the click to the analytics auto-track helper.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CallMemberOnClick1(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        executor.call(detail.memberPhone)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
