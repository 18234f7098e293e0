/*
 * Converts one query condition into a slide pop parent whose children are its status entries, each
 * keeping its list index and selected flag.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.call.task.model.QueryCondition
import com.dortano.haoban.common.extension.findFirst
import com.dortano.haoban.common.extension.ifNullOrEmpty
import java.util.LinkedList

internal object TaskIndexFmSlidePopParent : (QueryCondition) -> FilterSlidePop.Parent {
    override fun invoke(condition: QueryCondition): FilterSlidePop.Parent {
        val statusList = condition.statusList
        val children = LinkedList<FilterSlidePop.Child>()

        // Falls back to 0 when no status entry has selected equal to 1.
        val selected = statusList.findFirst(TaskIndexFmChildSelected)?.first ?: 0

        // A missing title shows "--" and a missing key becomes empty; more than six statuses makes
        // the third argument true, for example seven entries gives true.
        val parent = FilterSlidePop.Parent(condition.title ?: "--", condition.key ?: "",
            statusList.size > 6, false, selected, children)

        // Children are filled in after the parent exists because each child holds a reference back
        // to it.
        children.addAll(
            statusList.mapIndexed { i, it ->
                FilterSlidePop.Child(it.id.ifNullOrEmpty(""), it.text ?: "--", parent,
                    it.selected == 1, i)
            })

        return parent
    }
}
