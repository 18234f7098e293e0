/*
 * Stand-in for SmartRefreshLayout 1.x (see ../SmartRefreshLayout.kt): its listeners, each one
 * also a 2.x listener, so the served layout calls them.
 */
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.api.RefreshLayout

fun interface OnRefreshListener : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) = onRefresh(refreshLayout as RefreshLayout)
}

fun interface OnLoadMoreListener : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    fun onLoadMore(refreshLayout: RefreshLayout)

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) = onLoadMore(refreshLayout as RefreshLayout)
}

interface OnRefreshLoadMoreListener : OnRefreshListener, OnLoadMoreListener
