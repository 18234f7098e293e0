/*
 * Shows an observed value in a TextView as the text produced by the parent's convert. When the
 * value is null, it clears the view instead.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView
import androidx.lifecycle.Observer

class FeedbackActTextObserver<T>(val textView: TextView, private val parent: FeedbackActSelectViewListener): Observer<T> {
    override fun onChanged(t: T) {
        if (t == null) {
            textView.text = ""
        } else {
            val txt = parent.convert(t)
            // Skipping equal text avoids a needless setText call and the text-change callbacks
            // that call would fire.
            if (txt != textView.text) {
                textView.text = txt
            }

        }

    }

}
