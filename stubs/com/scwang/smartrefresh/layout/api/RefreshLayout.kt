/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: its
 * names, handed on to the served 2.x (io.github.scwang90, package com.scwang.smart.refresh).
 */
package com.scwang.smartrefresh.layout.api

interface RefreshLayout : com.scwang.smart.refresh.layout.api.RefreshLayout

interface RefreshHeader : com.scwang.smart.refresh.layout.api.RefreshHeader

interface RefreshFooter : com.scwang.smart.refresh.layout.api.RefreshFooter

fun interface DefaultRefreshHeaderCreator {
    fun createRefreshHeader(context: android.content.Context, layout: RefreshLayout): RefreshHeader
}

fun interface DefaultRefreshFooterCreator {
    fun createRefreshFooter(context: android.content.Context, layout: RefreshLayout): RefreshFooter
}
