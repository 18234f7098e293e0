/*
 * Builds the view that StateManager shows in place of replaced content.
 */
package com.dortano.haoban.common.state

import android.view.View
import android.view.ViewGroup

interface IState {
    fun onCreateView(parent: ViewGroup): View
}
