package com.dortano.haoban2.guanyuntai.mvvm.view.layout.filter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// Only tracks the click; being clickable keeps taps from reaching views below the panel.
internal object RankByFilterClickListener : View.OnClickListener {
    /**
     * The annotation and the helper call together report this click to Sensors Data analytics.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
