/*
 * Enables the wrapped button only while the observed count is above zero; zero or negative
 * disables it.
 */
package com.dortano.haoban.app.ewash.ui

import android.widget.Button
import androidx.lifecycle.Observer

internal class ButtonEnabledObserver(
        private val button: Button
) : Observer<Int> {

    override fun onChanged(t: Int) {
        button.isEnabled = t > 0
    }
}
