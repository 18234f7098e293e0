/*
 * Supplies read-only task rows for the fragment's adapter, where tapping a row opens that task's
 * detail screen for the fragment's store.
 */
package com.dortano.haoban.call.task.ui.fm

import android.view.ViewGroup

import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct
import com.dortano.haoban.call.task.ui.item.DisplayTaskIndexItem
import com.dortano.haoban.common.extension.getNavigator
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.widget.anko.IComponent

class DisplayTaskAdapterType(
    private val fm: TaskIndexFm
) : AnkoType<Task, IComponent<Task>>() {

    override fun onCreateComponent(parent: ViewGroup): IComponent<Task> {
        // fm.viewLifecycleOwner needs the fragment's view to exist, so rows must only be created
        // while it does.
        return DisplayTaskIndexItem(fm.viewLifecycleOwner) {
            CallTaskDetailAct.start(fm.getNavigator(), it, fm.store)
        }
    }

}
