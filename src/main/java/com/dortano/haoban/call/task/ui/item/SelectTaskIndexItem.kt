/*
 * A selectable task index row: invalidateRootView sets the root's selected state from isSelected,
 * and a click lets listener decide the new state.
 */
package com.dortano.haoban.call.task.ui.item

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.call.task.model.Task

/**
 * 任务索引
 */
class SelectTaskIndexItem(
    lifecycle: LifecycleOwner,
    val listener: (Task, Boolean) -> Boolean,
    val isSelected: (Task) -> Boolean
) : AbstractTaskIndexItem(lifecycle = lifecycle, selectable = true) {

    override fun invalidateRootView(root: View, data: Task) {
        root.isSelected = isSelected(data)
    }

    override fun onClick(view: View) {
        data.value?.let {
            // listener receives the state from before the click, so returning that value unchanged
            // leaves the row as it was.
            view.isSelected = listener(it.second, view.isSelected)
        }
    }
}
