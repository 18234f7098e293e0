/*
 * Formats each emitted Long as a year-and-month string, via the shared toDate extension, and shows
 * it in the bound TextView.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.toDate

class DateTextObserver(private val view: View, private val textView: TextView) :
    Observer<Long> {
    override fun onChanged(t: Long) {
        textView.text = t.toDate("yyyy年MM月")
    }
}
