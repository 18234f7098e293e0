/*
 * On click, opens a date picker dialog that starts at the activity's current date when one is set.
 * It wires the dialog to a listener that writes the chosen date back to that same value, then
 * reports the click to analytics.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.ycuwq.datepicker.date.DatePickerDialogFragment

class FeedbackActDateClickListener(
    val act:FeedbackAct
): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val fragment = DatePickerDialogFragment()
        // Before any date has been chosen, the value is null and the picker keeps its own default
        // selection.
        act.date.value?.let {
            fragment.setSelectedDate(it.year, it.month, it.day)
        }
        fragment.setOnDateChooseListener(FeedbackActDateChooseListener(this))
        fragment.show(act.supportFragmentManager, "DatePickerDialogFragment")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
