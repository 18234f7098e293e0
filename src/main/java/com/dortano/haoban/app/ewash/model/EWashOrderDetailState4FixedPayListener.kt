/*
 * Click listener that hands the whole order detail to executor.fixedPay, then records the click
 * through Sensors Data auto-tracking.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class EWashOrderDetailState4FixedPayListener(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.fixedPay(detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
