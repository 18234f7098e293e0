/*
 * Component contract that lists web view modules and fills a WebViewInjector.
 */
package com.dortano.haoban.base.webview.di

import com.dortano.haoban.base.webview.IWebViewModule

interface WebViewComponent {

    fun requestHandler(): List<IWebViewModule>

    fun inject(webViewInjector: WebViewInjector)

}
