/*
 * Pushes LiveData values into a select box's text view. A null value clears the text so the hint
 * shows again. Any other value is turned into text by the parent's convert function.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView
import androidx.lifecycle.Observer

class FeedbackActSelectView6Observer<T>(
    val textView: TextView,
    val parent: FeedbackActSelectView6
) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t == null) {
            textView.text = ""
            return
        }

        // 内容相同时不重复设置文本
        val text = parent.convert(t)
        // Text is set only when it differs from what is shown, which avoids redundant updates.
        if (text != textView.text) {
            textView.text = text
        }
    }
}
