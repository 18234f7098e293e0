/*
 * For each non-null value, it sets `textView` to `component.convert(t)` unless that text is
 * already shown. On null, it clears the view so its hint displays.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView
import androidx.lifecycle.Observer

class FeedbackActSelectViewComponent5Observer<T>(private val textView: TextView, private val component: FeedbackActSelectViewComponent5) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t == null) {
            textView.text = ""
            return
        }

        val str: CharSequence = component.convert(t)

        if (str != textView.text) {
            textView.text = str
        }
    }
}
