/*
 * Holds the chosen tasks. After every add, addAll, remove or clear it pushes the current size into
 * the fragment's canAssign value, so anything watching that value sees the count.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.common.extension.updateValue
import java.util.LinkedList

class TaskIndexFmSelectedTasks(
        private val fragment: TaskIndexFm
) : LinkedList<Task>() {
    override fun remove(element: Task): Boolean {
        // The size is pushed even when nothing changed, such as when removing a task that is not
        // in the list.
        val result = super.remove(element)
        fragment.canAssign.updateValue(size)
        return result
    }

    override fun add(element: Task): Boolean {
        val result = super.add(element)
        fragment.canAssign.updateValue(size)
        return result
    }

    override fun addAll(elements: Collection<Task>): Boolean {
        val result = super.addAll(elements)
        fragment.canAssign.updateValue(size)
        return result
    }

    override fun clear() {
        super.clear()
        fragment.canAssign.updateValue(0)
    }
}
