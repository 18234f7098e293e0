/*
 * Tap handler created by EWashOrderDetailState2 that reads its detail when tapped, passes it to
 * IExecutor.pay, then logs the click for analytics.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PayOnClick(private val outer: EWashOrderDetailState2, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        executor.pay(outer.detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
