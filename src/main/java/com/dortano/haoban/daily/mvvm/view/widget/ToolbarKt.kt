@file:JvmName("ToolbarKt")

package com.dortano.haoban.daily.mvvm.view.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Built with only a context, so the title gets no XML text appearance.
 */
inline fun ViewManager.hbToolbar(theme: Int = 0, init: Toolbar.() -> Unit = {}) = ankoView({ Toolbar(it) }, theme, init)
