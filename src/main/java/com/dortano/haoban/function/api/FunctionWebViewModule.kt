/*
 * Connects the FunctionApiForJS table to a web view: register hands this module to the IWebView,
 * and getApiForJSMap returns that table's map.
 */
package com.dortano.haoban.function.api

import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule

class FunctionWebViewModule : IWebViewModule {

    private val apiForJS: FunctionApiForJS = FunctionApiForJS()

    override fun getApiForJSMap(): Map<String, IApiForJS> {
        return apiForJS.map
    }

    override fun register(iWebView: IWebView) {
        iWebView.registerModule(this)
    }

}
