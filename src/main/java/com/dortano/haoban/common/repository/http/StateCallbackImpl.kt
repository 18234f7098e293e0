package com.dortano.haoban.common.repository.http

import android.widget.TextView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber.NullException
import com.dortano.haoban.common.widget.StateLayout
import com.dortano.haoban.common.widget.StateLayout.IState

/**
 * The callback of httpOfStateLayout: the layout shows its loading state while the request runs,
 * then its target on data, its empty state when the result is null, or its error state (with the
 * error's text in tv_error, when the state's view has one).
 */
open class StateCallback<T>(private val stateLayout: StateLayout) : Http.Callback<T> {

    override fun onStart() {
        stateLayout.mCurrentState = IState.LOAD
    }

    override fun onSuccess(result: T) {
        stateLayout.mCurrentState = IState.TARGET
    }

    override fun onError(t: Throwable) {
        if (t is NullException) {
            stateLayout.mCurrentState = IState.EMPTY
            return
        }
        stateLayout.mCurrentState = IState.ERROR
        (stateLayout.get(IState.ERROR) as? StateLayout.SimpleState)?.view
            ?.findViewById<TextView>(R.id.tv_error)?.text = getExceptionMessage(t, stateLayout.resources)
    }
}
