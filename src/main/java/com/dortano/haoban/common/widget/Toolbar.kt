/*
 * Anko DSL builders that add a _Toolbar to any ViewManager, setting a non-empty title before
 * running the caller's init block.
 */
package com.dortano.haoban.common.widget

import android.graphics.Color
import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.hbToolbar(theme: Int = 0, title: String? = null, init: _Toolbar.() -> Unit = {}) =
        ankoView({ _Toolbar(it) }, theme) {
            if (title != null && title.isNotEmpty())
                setTitle(title)
            init()
        }

/**
 * Unlike the overload above, this one fixes theme 0 and sets a white background; init runs last,
 * so it can override both the background and the title.
 */
inline fun ViewManager.hbToolbar(title: String? = null, init: _Toolbar.() -> Unit = {}) =
        ankoView({ _Toolbar(it) }, 0) {
            setBackgroundColor(Color.WHITE)
            if (title != null && title.isNotEmpty())
                setTitle(title)
            init()
        }
