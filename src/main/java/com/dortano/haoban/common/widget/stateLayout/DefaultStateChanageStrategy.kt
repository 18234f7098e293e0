package com.dortano.haoban.common.widget.stateLayout

import android.view.View

/**
 * 默认的状态识别策略
 */
class DefaultStateChanageStrategy<T> : StateChangeStrategy<T> {

    /**
     * Assumes the state has a view; a state built with a null view throws here.
     */
    override fun onStateEnter(state: State<T>, prevState: State<T>?) {
        state.view!!.visibility = View.VISIBLE
    }

    override fun onStateExit(state: State<T>, nextState: State<T>?) {
        state.view!!.visibility = View.GONE
    }

}
