/*
 * A task index row that cannot be selected; a click hands the Task in the second slot of data's
 * value to listener, if a value is set.
 */
package com.dortano.haoban.call.task.ui.item

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.call.task.model.Task

/**
 * 任务索引
 */
class DisplayTaskIndexItem(
    lifecycle: LifecycleOwner,
    val listener: (Task) -> Unit
) : AbstractTaskIndexItem(lifecycle = lifecycle, selectable = false) {

    override fun onClick(view: View) {
        data.value?.let {
            listener(it.second)
        }
    }
}
