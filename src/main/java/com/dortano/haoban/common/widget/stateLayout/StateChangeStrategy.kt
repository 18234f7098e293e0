/*
 * Hooks for a state as it is entered or left, given the neighbouring state.
 */
package com.dortano.haoban.common.widget.stateLayout

/**
 * 状态切换器，在状态进入和退出时进行调用
 *
 */
interface StateChangeStrategy<T> {

    fun onStateEnter(state: State<T>, prevState: State<T>?)

    fun onStateExit(state: State<T>, nextState: State<T>?)

}
