/*
 * Forwards a click to the activity's submit method and then records the click with the analytics
 * helper.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FeedbackActSubmitClickListener(val bottomId: Int, val act: FeedbackAct): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        act.submit()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
