/*
 * Triggers the refresh layout's auto refresh whenever the observed Date value changes, whatever
 * its content.
 */
package com.dortano.haoban.call.task.ui.fm

import androidx.lifecycle.Observer

import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SrlAutoRefreshObserver(private val srl: SmartRefreshLayout) : Observer<TaskIndexFm.Date> {
    override fun onChanged(t: TaskIndexFm.Date?) {
        srl.autoRefresh()
    }

}
