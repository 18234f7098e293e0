package com.dortano.haoban.common.repository.http

import com.dortano.haoban.common.ui.ErrorState
import com.dortano.haoban.common.ui.LoadingState
import com.dortano.haoban.common.widget.state.StateLayout

/**
 * Drives a [StateLayout] (widget.state) through a request: the loading state on start, the error
 * state (tap to [retry]) on failure. On success the caller sets the layout's data itself.
 */
open class StateCallback2<T>(val stateLayout: StateLayout, private val retry: () -> Unit) : Http.Callback<T> {

    init {
        stateLayout.register(LoadingState.Option::class, LoadingState())
        stateLayout.register(ErrorState.Option::class, ErrorState { retry() })
    }

    override fun onStart() {
        stateLayout.mCurrentData = LoadingState.Option()
    }

    override fun onError(t: Throwable) {
        stateLayout.mCurrentData = ErrorState.Option(t)
    }
}
