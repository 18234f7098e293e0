@file:JvmName("RefreshLayoutKt")

package com.dortano.haoban.common.widget.pullRefreshLayout

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/** Anko builder: adds a pull-to-refresh [RefreshLayout] to this parent, then runs init on it. */
inline fun ViewManager.refreshLayout(theme: Int = 0, init: RefreshLayout.() -> Unit = {}): RefreshLayout =
        ankoView({ RefreshLayout(it) }, theme, init)
