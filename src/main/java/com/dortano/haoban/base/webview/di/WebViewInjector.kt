/*
 * Holds string-keyed web view modules, logs them at debug level on creation, and passes them to
 * each injected HaobanWebView.
 */
package com.dortano.haoban.base.webview.di

import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IWebViewModule

import timber.log.Timber

class WebViewInjector (private val webViewModuleList: Map<String,IWebViewModule>){

    init{
        Timber.d("webViewModuleList.size()%s",webViewModuleList.size)
        for(k in webViewModuleList.keys){
            Timber.d("key:%s, value:%s",k,webViewModuleList[k]?.toString())
        }
    }
    fun inject(webView: HaobanWebView){
        // toMutableMap gives each view its own copy, so changes made there leave this map intact.
        webView.registerModules(webViewModuleList.toMutableMap())
    }

}
