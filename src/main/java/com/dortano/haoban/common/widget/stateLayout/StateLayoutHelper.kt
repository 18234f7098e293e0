/*
 * Groups setup helpers for StateLayout under a single object.
 */
package com.dortano.haoban.common.widget.stateLayout

/**
 * StateLayout的工具
 */
object StateLayoutHelper {

    fun setupDefaultStates(stateLayout: StateLayout) {
    }

}
