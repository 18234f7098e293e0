/*
 * Click listener that asks the executor to call the order's member phone, then reports the click
 * to the Sensors Data auto-track helper.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EWashOrderDetailState4CallMemberViewListener(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call(detail.memberPhone)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
