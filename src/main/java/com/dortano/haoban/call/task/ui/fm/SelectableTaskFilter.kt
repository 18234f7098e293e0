/*
 * In selectable mode, keeps only tasks whose isCompleted is 0, so finished tasks cannot be picked;
 * otherwise passes the list through.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.call.task.model.Task

import io.reactivex.functions.Function

class SelectableTaskFilter(private val owner: BindPageHelperLambda) : Function<List<Task>, List<Task>> {
    override fun apply(it: List<Task>): List<Task> {
        return if (owner.fm.selectable)
            it.filter { task -> task.isCompleted == 0 }
        else
            it
    }
}
