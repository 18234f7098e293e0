/*
 * Shows the observed count as text and keeps the view visible only while the count is above zero.
 */
package com.dortano.haoban.app.ewash.ui

import android.widget.TextView

import androidx.lifecycle.Observer

import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.extension.show

internal class PositiveCountTextObserver(private val textView: TextView) : Observer<Int> {

    override fun onChanged(value: Int) {
        // The text is set before the visibility check, so a hidden view already holds the latest
        // count when it is shown again.
        textView.text = value.toString()
        if (value > 0) {
            textView.show()
        } else {
            textView.hide()
        }
    }

}
