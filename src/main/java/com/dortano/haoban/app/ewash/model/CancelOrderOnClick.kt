/*
 * Tap handler that hands the whole EWashOrderDetail to IExecutor.cancelOrder, then logs the view
 * click through the analytics auto-track helper afterwards.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CancelOrderOnClick(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        executor.cancelOrder(detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
