/*
 * Behaves like CancelOrderClickListener: forwards the order detail to executor.cancelOrder and
 * logs the click; StateLayoutBuilder attaches it when fixedStatus is not 1.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CancelOrderSecondaryClickListener(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.cancelOrder(detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
