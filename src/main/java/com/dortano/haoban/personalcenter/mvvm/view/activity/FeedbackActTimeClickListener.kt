/*
 * On click, opens a time picker dialog that starts at the activity's current hour and minute when
 * a time is set. It wires the dialog to a listener that writes the picked time back to that value,
 * then reports the click to analytics.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.ycuwq.datepicker.time.TimePickerDialogFragment

class FeedbackActTimeClickListener(
    val act:FeedbackAct
): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val fragment = TimePickerDialogFragment()
        act.time.value?.let {
            fragment.setSelectedDate(it.hour, it.minute)
        }
        fragment.setOnTimeSelectedListener(FeedbackActTimeSelectListener(this))
        fragment.show(act.supportFragmentManager, "TimePickerDialogFragment")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
