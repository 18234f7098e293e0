package com.dortano.haoban.base.webview.jsbridge

/**
 * Carries one answer across the bridge: the page's answer to a native call, or a handler's answer to the page.
 */
interface CallBackFunction {
    fun onCallBack(data: String)
}
