/*
 * Observer that builds each emitted UI wrapper's view into the frame layout it was given.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.lifecycle.Observer
import com.dortano.haoban.common.widget.UIWrapper
import org.jetbrains.anko._FrameLayout

class FrameLayoutObserver<T>(private val frameLayout: _FrameLayout) : Observer<UIWrapper<*, _FrameLayout>> {

    override fun onChanged(it: UIWrapper<*, _FrameLayout>?) {
        // The !! throws if a null value is emitted.
        it!!.createView(frameLayout)
    }

}
