/*
 * Stores a date picked in the dialog as a FeedbackAct.Date in the activity's date value, which it
 * reaches through the click listener that opened the dialog.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import com.ycuwq.datepicker.date.DatePickerDialogFragment

class FeedbackActDateChooseListener(
    val parent: FeedbackActDateClickListener
): DatePickerDialogFragment.OnDateChooseListener {
    override fun onDateChoose(year: Int, month: Int, day: Int) {
        parent.act.date.value = FeedbackAct.Date(year, month, day)
    }
}
