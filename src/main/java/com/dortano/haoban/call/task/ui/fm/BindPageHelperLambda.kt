/*
 * Fetches one page of tasks for the fragment's paging helper, using its store, date range, params
 * and page position, then unwraps the response, flattens it to a list and filters it.
 */
package com.dortano.haoban.call.task.ui.fm

import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.toDateF

import io.reactivex.Single

class BindPageHelperLambda(val fm: TaskIndexFm) : (Boolean) -> Single<List<Task>> {
    override fun invoke(isRefresh: Boolean): Single<List<Task>> {
        // isRefresh is not read here, and a null response fails the stream through it!!.
        return Api.get().clerkTaskList(
                fm.store.storeId,
                fm.args.value?.dr?.startTime.toDateF(),
                fm.args.value?.dr?.endTime.toDateF(),
                fm.store.clerkId,
                fm.store.isManager,
                fm.args.value?.params,
                fm.helper.mCurrentPage,
                fm.helper.mPageSize
            ).result.map { it!! }
            .singleOrError()
            .map(PageToTaskList) // to list
            .map(SelectableTaskFilter(this)) // selectable
    }

}
