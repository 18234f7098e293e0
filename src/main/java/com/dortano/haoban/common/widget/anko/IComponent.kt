/*
 * Base for list-item views: createView must run before root is read, since root is lateinit and
 * set only there.
 */
package com.dortano.haoban.common.widget.anko

import android.content.Context
import android.view.View
import org.jetbrains.anko.AnkoContext

abstract class IComponent<T> {

    lateinit var root: View

    abstract fun onCreateView(ui: AnkoContext<Context>): View

    abstract fun bindView(data: T, position: Int)

    fun createView(ui: AnkoContext<Context>) {
        root = onCreateView(ui)
    }

}
