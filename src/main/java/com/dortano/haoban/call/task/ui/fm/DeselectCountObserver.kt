/*
 * Labels the button with the count over a fixed 20 and enables it only for counts above zero.
 */
package com.dortano.haoban.call.task.ui.fm

import android.widget.TextView

import androidx.lifecycle.Observer

class DeselectCountObserver(private val textView: TextView) : Observer<Int> {
    override fun onChanged(t: Int) {
        textView.isEnabled = t > 0
        textView.text = "去指派($t/20)"
    }

}
