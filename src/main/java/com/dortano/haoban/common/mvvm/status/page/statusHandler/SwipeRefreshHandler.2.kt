package com.dortano.haoban.common.mvvm.status.page.statusHandler

import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 刷新状态处理器
 */
fun LifecycleOwner.createSwipeRefreshHandler(layout: SwipeRefreshLayout) = SwipeRefreshHandler().apply {
    // Inside apply, plain this is the handler, so the owner needs the labelled receiver.
    lifecycleOwner = this@createSwipeRefreshHandler
    swipeRefreshLayout = layout
}
