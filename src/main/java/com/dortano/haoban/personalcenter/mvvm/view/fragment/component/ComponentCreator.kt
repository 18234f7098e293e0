/*
 * Builds every container's layout into one ViewGroup at most once, because any later call returns
 * as soon as viewCreated is true.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component

import android.view.ViewGroup

class ComponentCreator {
    private var viewCreated = false

    fun createLayout(viewGroup: ViewGroup, list: List<ComponentContainer>) {
        if (viewCreated) return
        list.forEach {
            it.createLayout(viewGroup)
        }
        viewCreated = true
    }
}
