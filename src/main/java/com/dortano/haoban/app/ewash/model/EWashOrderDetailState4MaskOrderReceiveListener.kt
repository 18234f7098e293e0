/*
 * Click listener that passes the order detail to executor.maskOrderReceive, then records the click
 * with Sensors Data auto-tracking.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class EWashOrderDetailState4MaskOrderReceiveListener(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.maskOrderReceive(detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
