/*
 * Finds the application's WebViewInjector through the web view's Activity context and has it
 * register modules on the view.
 */
package com.dortano.haoban.base.webview.di

import android.app.Activity

import com.dortano.haoban.base.webview.HaobanWebView

import dagger.internal.Preconditions

object WebViewInjection {

    fun inject(webView: HaobanWebView) {
        Preconditions.checkNotNull(webView, "webView empty")
        // Throws ClassCastException unless the view's context is an Activity.
        val application = (webView.context as Activity).application
        // Throws ClassCastException unless the application implements HasWebViewInjector.
        val webViewInjector: WebViewInjector = (application as HasWebViewInjector).webViewInjector()
        Preconditions.checkNotNull(
            webViewInjector,
            "%s.activityInjector() returned null", application.javaClass
        )
        webViewInjector.inject(webView)
    }

}
