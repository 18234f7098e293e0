/*
 * Tap handler that reads detail from the held EWashOrderDetailState3 when tapped, passes it to
 * IExecutor.fixedPay, then logs the click for analytics.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FixedPayOnClick(private val outer: EWashOrderDetailState3, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        executor.fixedPay(outer.detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
