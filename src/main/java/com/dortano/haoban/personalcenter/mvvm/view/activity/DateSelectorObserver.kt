/*
 * Writes each FeedbackAct.Date from the observed LiveData into the text view in its toString form.
 * A null value empties the text instead.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView

import androidx.lifecycle.Observer

class DateSelectorObserver<T> constructor(
    private val textView: TextView,
    private val owner: DateSelectorComponent
) : Observer<T> {
    override fun onChanged(date: T?) {
        if (date == null) {
            textView.text = ""
            return
        }
        // Throws ClassCastException if a non-null value of another type arrives.
        date as FeedbackAct.Date

        val s = date.toString()
        // only touch the view when the shown text actually changes
        if (s != textView.text) {
            textView.text = s
        }
    }
}
