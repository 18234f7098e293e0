/*
 * Pairs a UI state with its data, so createView can build it later into a given parent.
 */
package com.dortano.haoban.common.widget

import android.view.ViewManager

class UIWrapper<T : Any, V : ViewManager>(val state: IUI<T, V>,
                                    val data: T) {


    fun createView(parent: V) {
        state.createView(parent, data)
    }
}
