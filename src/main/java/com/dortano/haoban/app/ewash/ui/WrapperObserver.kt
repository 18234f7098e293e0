/*
 * Observer that, for each new UIWrapper value, lets the wrapper build its view inside the given
 * frame layout.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.lifecycle.Observer
import com.dortano.haoban.common.widget.UIWrapper
import org.jetbrains.anko._FrameLayout

internal class WrapperObserver(private val frameLayout: _FrameLayout) : Observer<UIWrapper<*, _FrameLayout>> {
  override fun onChanged(wrapper: UIWrapper<*, _FrameLayout>) {
    wrapper.createView(frameLayout)
  }
}
