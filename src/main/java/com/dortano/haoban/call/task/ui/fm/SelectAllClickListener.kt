/*
 * Toggles select-all by flipping the fragment's flag, refilling selectedTasks and redrawing every
 * row.
 */
package com.dortano.haoban.call.task.ui.fm

import android.view.View

import com.dortano.haoban.call.task.model.Task

class SelectAllClickListener(
    private val bid: Int,
    private val fm: TaskIndexFm
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val isSelected = !(fm.isSelectedAll.value ?: false)
        fm.isSelectedAll.value = !(fm.isSelectedAll.value ?: false)

        fm.selectedTasks.clear()
        if (isSelected) {
            // Non-Task entries are skipped, and only the first MAX_SELECTED_COUNT tasks are taken,
            // so later rows can stay unpicked.
            fm.selectedTasks.addAll(fm.adapter.data?.mapNotNull { data -> data as? Task }?.take(fm.MAX_SELECTED_COUNT) ?: emptyList())
        }
        fm.adapter.notifyDataSetChanged()
    }

}
