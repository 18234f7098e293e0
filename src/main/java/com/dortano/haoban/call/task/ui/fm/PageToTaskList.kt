/*
 * Unwraps a page into its task list, turning a null list into an empty one for later stream steps.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.common.model.Page

import io.reactivex.functions.Function

object PageToTaskList : Function<Page<Task>, List<Task>> {
    override fun apply(it: Page<Task>): List<Task> {
        return it.list ?: emptyList()
    }
}
