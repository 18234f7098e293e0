package com.dortano.haoban.base.webview.jsbridge

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Puts the bridge's script into each page once it has loaded, then sends the messages queued meanwhile.
 */
open class BridgeWebViewClient(private val webView: BridgeWebView) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.onPageStarting()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        webView.onPageReady()
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
