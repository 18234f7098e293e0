/*
 * Shows the layout while the observed value is above zero and hides it at zero or below, the same
 * threshold ButtonEnabledObserver uses.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.extension.show
import org.jetbrains.anko._LinearLayout

internal class LayoutVisibilityObserver(private val layout: _LinearLayout)
    : Observer<Int> {
    override fun onChanged(t: Int) {
        if (t <= 0) {
            layout.hide()
        } else {
            layout.show()
        }
    }
}
