/*
 * Forwards the parent groups returned by the slide pop to the fragment's filter method.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop

internal class TaskIndexFmSlidePopResult(
        private val slidePop: TaskIndexFmSlidePop
) : (List<FilterSlidePop.Parent>) -> Unit {
    override fun invoke(result: List<FilterSlidePop.Parent>) {
        slidePop.fragment.filter(result)
    }
}
