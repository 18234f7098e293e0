/*
 * Fetches store activities page by page for the index screen through PageHelper2, which holds the
 * current page, page size and refresh/load states. Refresh and load-more share the request built
 * by req. They differ in which state the request is bound to, and refresh also runs inside
 * doRefresh.
 */
package com.dortano.haoban.app.stroe.act.ui

import com.dortano.haoban.app.stroe.act.model.ActShort
import com.dortano.haoban.app.stroe.act.repository.Api
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.getResult
import com.dortano.haoban.common.extension.schedule
import com.dortano.haoban.common.page.PageHelper2

import io.reactivex.Single

class StoreActivityVM {
    val helper2 = PageHelper2()

    fun onRefresh(store: Store) {
        helper2.doRefresh {
            req(store).bindState(helper2.mRefreshState, helper2.mPageSize)
                    .subscribe(helper2.getListSingleObserver())
        }
    }

    fun onLoad(store: Store) {
        req(store).bindState(helper2.mLoadState, helper2.mPageSize)
                .subscribe(helper2.getListSingleObserver())
    }

    /**
     * req reads mCurrentPage when it is called. A null list becomes an empty list, and
     * singleOrError fails if the stream emits no item or more than one.
     */
    private fun req(store: Store): Single<List<ActShort>> =
            Api.get().activityList(store.storeId, store.clerkId, helper2.mCurrentPage, helper2.mPageSize).getResult()
                    .map { it.list ?: emptyList() }
                    .singleOrError()
                    .schedule()

}
