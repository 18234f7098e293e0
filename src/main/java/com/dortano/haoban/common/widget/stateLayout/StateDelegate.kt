/*
 * Switches one ViewGroup between registered states. It keeps a map from state keys to State
 * entries, and each entry is registered with its view hidden. setCurrentState then runs the exit
 * hook of the current entry before the enter hook of the new one.
 */
package com.dortano.haoban.common.widget.stateLayout

import android.view.View
import android.view.ViewGroup

/**
 * 状态布局托管
 */
class StateDelegate<T>(private val viewGroup: ViewGroup) {

    // 状态集合
    private val map = hashMapOf<T?, State<T>>()
    // 当前状态
    private var currentState: T? = null

    fun addState(state: State<T>): StateDelegate<T> {
        map[state.state!!] = state
        // Only addState attaches the view to the ViewGroup, while addIdentifycation expects a view
        // that already sits in the layout.
        viewGroup.addView(state.view)
        state.view!!.visibility = View.GONE
        return this
    }

    @JvmOverloads
    fun addIdentifycation(state: T, view: View?, stateChangeStrategy: StateChangeStrategy<T>? = null): StateDelegate<T> {
        map[state] = State(state, view, stateChangeStrategy)
        view?.visibility = View.GONE
        return this
    }

    fun setCurrentState(state: T): StateDelegate<T> {
        // Before the first call currentState is null, so only the enter hook runs unless an entry
        // is keyed by null.
        val prevState = map[currentState]
        val nextState = map[state]
        if (prevState != null) {
            prevState.stateChangeStrategy!!.onStateExit(prevState, nextState)
        }
        if (nextState != null) {
            nextState.stateChangeStrategy!!.onStateEnter(nextState, prevState)
        }
        // The key is recorded even when unregistered. For example, switching from a registered key
        // A to an unknown key B hides A and shows nothing.
        currentState = state
        return this
    }
}
