/*
 * Predicate that counts a condition child as selected only when its selected flag equals 1.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.call.task.model.ConditionChild

internal object TaskIndexFmChildSelected : (ConditionChild) -> Boolean {
    override fun invoke(it: ConditionChild): Boolean {
        return it.selected == 1
    }
}
