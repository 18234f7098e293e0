/*
 * Writes each FeedbackAct.Time from the observed LiveData into the text view using toString. A
 * null value empties the text.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView

import androidx.lifecycle.Observer

class TimeSelectorObserver<T> constructor(
    private val textView: TextView,
    private val owner: TimeSelectorComponent
) : Observer<T> {
    override fun onChanged(time: T?) {
        if (time == null) {
            textView.text = ""
            return
        }
        // Throws ClassCastException if a non-null value of another type is delivered.
        time as FeedbackAct.Time

        val s = time.toString()
        // only touch the view when the shown text actually changes
        if (s != textView.text) {
            textView.text = s
        }
    }
}
