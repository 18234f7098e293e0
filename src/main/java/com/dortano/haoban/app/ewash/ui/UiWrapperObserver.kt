/*
 * Each emitted UIWrapper builds its view into this same frame layout through createView.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.lifecycle.Observer
import com.dortano.haoban.common.widget.UIWrapper
import org.jetbrains.anko._FrameLayout

internal class UiWrapperObserver(private val frameLayout: _FrameLayout)
    : Observer<UIWrapper<*, _FrameLayout>> {
    override fun onChanged(t: UIWrapper<*, _FrameLayout>) {
        t.createView(frameLayout)
    }
}
