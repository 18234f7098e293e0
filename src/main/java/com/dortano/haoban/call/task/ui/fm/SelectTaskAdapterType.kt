/*
 * Supplies selectable task rows: each row asks the fragment whether its task is picked and reports
 * taps, which add the task to or remove it from the shared selectedTasks collection within the
 * selection limit.
 */
package com.dortano.haoban.call.task.ui.fm

import android.view.ViewGroup

import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.ui.item.SelectTaskIndexItem
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.widget.anko.IComponent

class SelectTaskAdapterType(
    private val fm: TaskIndexFm
) : AnkoType<Task, IComponent<Task>>() {

    override fun onCreateComponent(parent: ViewGroup): IComponent<Task> {
        return SelectTaskIndexItem(
            fm.viewLifecycleOwner,
            // returns whether the task is now selected
            { task, isSelected ->
                if (isSelected) {
                    // Unpicking any task ends the select-all state.
                    fm.isSelectedAll.value = false
                    fm.selectedTasks.remove(task)
                    false
                } else if (fm.selectedTasks.size < fm.MAX_SELECTED_COUNT) {
                    fm.selectedTasks.add(task)
                    true
                } else {
                    false
                }
            }) {
            fm.selectedTasks.contains(it)
        }
    }

}
