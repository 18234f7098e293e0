/*
 * Web view module that adds itself to the given web view and offers no JavaScript APIs.
 */
package com.dortano.haoban.personalcenter.api

import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.google.common.collect.ImmutableMap

class PersonalCenterWebViewModule : IWebViewModule {
    override fun register(iWebView: IWebView) {
        iWebView.registerModule(this)
    }

    override fun getApiForJSMap(): MutableMap<String, IApiForJS> {
        // ImmutableMap.of() gives an empty, unmodifiable map, so adding entries through the
        // MutableMap type throws.
        return ImmutableMap.of()
    }
}
