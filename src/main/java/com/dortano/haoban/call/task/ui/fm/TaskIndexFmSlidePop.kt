/*
 * Each call builds a new filter slide pop over the fragment's conditions. It converts them with
 * TaskIndexFmSlidePopParent and routes results to TaskIndexFmSlidePopResult.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.call.task.model.QueryCondition

internal class TaskIndexFmSlidePop(
        val fragment: TaskIndexFm
) : () -> FilterSlidePop<QueryCondition> {
    override fun invoke() = FilterSlidePop(
        fragment.conditions,
        activity = fragment.requireActivity(),
        listener = TaskIndexFmSlidePopResult(this),
        convert = TaskIndexFmSlidePopParent
    )
}
