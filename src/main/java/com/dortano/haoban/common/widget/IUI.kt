/*
 * Contract for building a view from data of type T inside a parent of type V.
 */
package com.dortano.haoban.common.widget

import android.view.ViewManager

interface IUI<T : Any, V : ViewManager> {
    fun createView(parent: V, data: T)
}
