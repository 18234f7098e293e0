/*
 * Group of JS-callable APIs keyed by string, which can register itself on a web view.
 */
package com.dortano.haoban.base.webview

interface IWebViewModule {
    fun register(iWebView: IWebView)
    fun getApiForJSMap(): Map<String, IApiForJS>
}
