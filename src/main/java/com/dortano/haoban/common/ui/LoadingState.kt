package com.dortano.haoban.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.common.R
import com.dortano.haoban.common.widget.state.StateLayout

/**
 * The loading page of a [StateLayout]: shown while the layout's data is a [LoadingState.Option].
 */
class LoadingState : StateLayout.IState<LoadingState.Option> {

    /** The data that puts the layout into this state. */
    class Option

    override fun onCreateView(parent: ViewGroup, data: Option): View =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_global_loading, parent, false)
}
