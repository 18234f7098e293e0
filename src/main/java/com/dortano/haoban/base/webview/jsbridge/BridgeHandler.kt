package com.dortano.haoban.base.webview.jsbridge

/**
 * Native side of a handler that the page calls by name through the bridge.
 */
fun interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction?)
}
