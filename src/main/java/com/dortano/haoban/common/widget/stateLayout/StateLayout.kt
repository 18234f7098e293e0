/*
 * Entry point that creates a StateDelegate bound to the given ViewGroup.
 */
package com.dortano.haoban.common.widget.stateLayout

import android.view.ViewGroup

/**
 * 状态逻辑
 */
object StateLayout {

    fun <T> with(viewGroup: ViewGroup): StateDelegate<T> {
        return StateDelegate(viewGroup)
    }

}
