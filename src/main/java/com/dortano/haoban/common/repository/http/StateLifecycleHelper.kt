/*
 * Makes a failed-state view retry: clicking the view calls the given refresher's onRefresh.
 */
package com.dortano.haoban.common.repository.http

import android.view.View
import com.dortano.haoban.common.widget.StateLayout

object StateLifecycleHelper {

    fun attachErrorState(s: StateLayout.IState?, r: IRefresh) {
        // Any other IState kind gets no click handler.
        if (s is StateLayout.SimpleState) {
            s.lifecycle = object : StateLayout.IStateLifecycle {
                override fun onViewCreated(v: View) {
                    v.setOnClickListener { r.onRefresh() }
                }
            }
        }
    }
}
