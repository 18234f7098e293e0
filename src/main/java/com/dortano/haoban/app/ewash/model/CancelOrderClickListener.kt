/*
 * On click, passes the whole order detail to the executor's cancelOrder, then records the click
 * through Sensors Data; StateLayoutBuilder attaches it when fixedStatus is 1.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CancelOrderClickListener(private val detail: EWashOrderDetail, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.cancelOrder(detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
