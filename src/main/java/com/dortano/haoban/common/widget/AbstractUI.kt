/*
 * Clears every existing child from the parent on each createView call, then delegates building to
 * onCreateView.
 */
package com.dortano.haoban.common.widget

import android.view.ViewGroup

abstract class AbstractUI<T : Any, V : ViewGroup> : IUI<T, V> {

    override fun createView(parent: V, data: T) {
        parent.removeAllViews()
        onCreateView(parent, data)
    }

    abstract fun onCreateView(parent: V, data: T)
}
