/*
 * Maps a list request's outcome onto a StatusAdapter's refresh status: an empty list sets EMPTY, a
 * non-empty one NORMAL, and a failure ERROR. When the request ends, finishRefresh is called on the
 * layout if one was given.
 */
package com.dortano.haoban.common.repository.http

import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.StatusAdapter
import com.dortano.haoban.common.page.StatusAdapter.RefreshStatus.EMPTY
import com.dortano.haoban.common.page.StatusAdapter.RefreshStatus.ERROR
import com.dortano.haoban.common.page.StatusAdapter.RefreshStatus.NORMAL
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout

open class RefreshCallback<T>(
    private val refreshLayout: RefreshLayout? = null,
    private val statusAdapter: StatusAdapter<*>
) : Http.Callback<List<T>> {

    override fun onStart() {
        super.onStart()
    }

    override fun onSuccess(result: List<T>) {
        if (result.isEmpty()) {
            statusAdapter.mRefreshStatus = EMPTY
        } else {
            statusAdapter.mRefreshStatus = NORMAL
        }
    }

    override fun onError(t: Throwable) {
        (statusAdapter as? DefaultStatusAdapter)?.errorText = getExceptionMessage(t)
        statusAdapter.mRefreshStatus = ERROR
    }

    override fun onEnd() {
        refreshLayout?.finishRefresh()
    }
}
