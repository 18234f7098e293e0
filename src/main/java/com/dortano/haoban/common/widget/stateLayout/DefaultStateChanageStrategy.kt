package com.dortano.haoban.common.widget.stateLayout

import android.view.View

/**
 * 默认的状态识别策略
 */
class DefaultStateChanageStrategy<T> : StateChangeStrategy<T> {

    /**
     * A state built with a null view has nothing to show or hide.
     */
    override fun onStateEnter(state: State<T>, prevState: State<T>?) {
        state.view?.visibility = View.VISIBLE
    }

    override fun onStateExit(state: State<T>, nextState: State<T>?) {
        state.view?.visibility = View.GONE
    }

}
