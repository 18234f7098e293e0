/*
 * Shows the observed date range as text: one date when its tag is "2", otherwise start and end on
 * two lines.
 */
package com.dortano.haoban.call.task.ui.fm

import android.widget.TextView

import androidx.lifecycle.Observer

import com.dortano.haoban.common.extension.toDateF

class DateRangeTextObserver(private val textView: TextView) : Observer<TaskIndexFm.Date> {
    override fun onChanged(t: TaskIndexFm.Date) {
        // A null range leaves the text unchanged.
        t.dr?.also {
            when (it.tag) {
                "2" -> textView.text = it.startTime.toDateF()
                else -> textView.text = (it.startTime.toDateF() + "\n" + it.endTime.toDateF())
            }
        }
    }

}
