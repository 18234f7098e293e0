/*
 * A web view module that registers itself with an IWebView and serves PhoneBookApiForJS's handler
 * map as its JavaScript API table.
 */
package com.dortano.haoban.phonebook.api

import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule

class PhoneBookWebViewModule: IWebViewModule {
    override fun getApiForJSMap(): Map<String, IApiForJS> = apiForJS.map

    override fun register(iWebView: IWebView) {
        iWebView.registerModule(this)
    }

    private val apiForJS = PhoneBookApiForJS()
}
