/*
 * Stores the hour and minute picked in the dialog as a FeedbackAct.Time in the activity's time
 * value.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import com.ycuwq.datepicker.time.TimePickerDialogFragment

class FeedbackActTimeSelectListener(
    val parent: FeedbackActTimeClickListener
): TimePickerDialogFragment.OnTimeSelectedListener {
    override fun onTimeSelected(hour: Int, minute: Int) {
        parent.act.time.value = FeedbackAct.Time(hour, minute)
    }
}
