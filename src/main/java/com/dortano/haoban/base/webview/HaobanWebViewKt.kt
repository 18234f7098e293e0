@file:JvmName("HaobanWebViewKt")

package com.dortano.haoban.base.webview

import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

/**
 * Theme 0 skips theming; init runs before the view is added.
 */
inline fun ViewManager.haobanWebView(theme: Int = 0, init: HaobanWebView.() -> Unit = {}): HaobanWebView {
    return ankoView(::HaobanWebView, theme, init)
}
