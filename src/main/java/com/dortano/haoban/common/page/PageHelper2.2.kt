package com.dortano.haoban.common.page

import com.dortano.haoban.common.arms.modules.http.bindState
import io.reactivex.Single

/**
 * Initial loads bind to the helper's refresh state, later pages to its load-more state; both use
 * its page size.
 */
fun <T> Single<List<T>>.pageSubscribe(helper: PageHelper2, initial: Boolean = false) =
        if (initial) bindState(helper.mRefreshState, helper.mPageSize).subscribe(helper.getListSingleObserver())
        else bindState(helper.mLoadState, helper.mPageSize).subscribe(helper.getListSingleObserver())

fun <T> Single<List<T>>.pageListSubscribe(helper: PageHelper2) = subscribe(helper.getListSingleObserver())

fun <T> Single<T>.pageSubscribe(helper: PageHelper2, onSuccess: ((T) -> Unit)? = null) = subscribe(helper.getSingleObserver(onSuccess))
