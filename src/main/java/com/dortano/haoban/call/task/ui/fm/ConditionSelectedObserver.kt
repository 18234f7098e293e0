/*
 * Mirrors the observed Date's isConditionSelected flag onto the layout's selected state whenever
 * the value changes.
 */
package com.dortano.haoban.call.task.ui.fm

import androidx.lifecycle.Observer

import org.jetbrains.anko._LinearLayout

class ConditionSelectedObserver(private val layout: _LinearLayout) : Observer<TaskIndexFm.Date> {
    override fun onChanged(t: TaskIndexFm.Date) {
        layout.isSelected = t.isConditionSelected
    }

}
