/*
 * Implemented by the application so that WebViewInjection can fetch the shared injector.
 */
package com.dortano.haoban.base.webview.di

interface HasWebViewInjector {

    fun webViewInjector(): WebViewInjector

}
