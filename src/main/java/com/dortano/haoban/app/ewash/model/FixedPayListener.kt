/*
 * Click listener that hands the owner of an EWashOrderDetailState5 to the executor's fixedPay and
 * then records the click with the Sensors Data tracker.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FixedPayListener(private val state: EWashOrderDetailState5, private val executor: IExecutor) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.fixedPay(state.owner)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
