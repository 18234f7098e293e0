/*
 * Anko DSL builders for _SmartRefreshLayout: one switches load-more and auto-load-more together
 * before running init, the other only applies a theme.
 */
package com.dortano.haoban.common.widget.anko

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

fun ViewManager.refreshLayout(enableLoad: Boolean, init: _SmartRefreshLayout.() -> Unit = {}) =
        ankoView({ _SmartRefreshLayout(it) }, 0) {
            setEnableAutoLoadMore(enableLoad)
            setEnableLoadMore(enableLoad)
            init(this)
        }

fun ViewManager.refreshLayout(theme: Int = 0, init:_SmartRefreshLayout.() -> Unit = {}) =
    ankoView({ _SmartRefreshLayout(it) }, theme) { init() }
