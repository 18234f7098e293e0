/*
 * Web view contract to register modules of native APIs and to call JS methods.
 */
package com.dortano.haoban.base.webview

interface IWebView {
    fun registerModule(module: IWebViewModule)
    fun callJS(methodName: String?, params: String?, callBack: ICallJS.Callback)
}
