/*
 * Pairs a state key with the view shown for it and the strategy that shows or hides that view.
 * When no strategy is given, both constructors fall back to the default visibility toggle.
 */
package com.dortano.haoban.common.widget.stateLayout

import android.view.View

/**
 * 视图状态
 */
class State<T> {

    var state: T? = null
    var view: View? = null
    var stateChangeStrategy: StateChangeStrategy<T>? = null

    constructor(state: T, view: View) {
        this.state = state
        this.view = view
        this.stateChangeStrategy = DefaultStateChanageStrategy()
    }

    constructor(state: T, view: View?, stateChangeStrategy: StateChangeStrategy<T>?) {
        this.state = state
        this.view = view
        // A null strategy still yields a working entry, so StateDelegate's non-null assertions
        // hold.
        if (stateChangeStrategy == null) {
            this.stateChangeStrategy = DefaultStateChanageStrategy()
        } else {
            this.stateChangeStrategy = stateChangeStrategy
        }
    }
}
