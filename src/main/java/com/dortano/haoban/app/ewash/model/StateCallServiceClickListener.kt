/*
 * Behaves like CallServiceClickListener: dials the fixed service number through the executor and
 * reports the click; StateLayoutBuilder uses it for its after-sale cell.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class StateCallServiceClickListener(private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.call("400-0000000")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
