/*
 * On click, reads the order detail from the builder it was given, passes it to executor.fixedPay,
 * then logs the click for Sensors Data tracking.
 */
package com.dortano.haoban.app.ewash.model

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FixedPayClickListener(private val builder: StateLayoutBuilder, private val executor: IExecutor) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        executor.fixedPay(builder.detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
