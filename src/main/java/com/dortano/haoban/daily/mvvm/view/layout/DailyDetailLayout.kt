/*
 * Builds a frame holding one web view that always loads from the network and draws in software,
 * and keeps that view in a field for the caller to load pages into.
 */
package com.dortano.haoban.daily.mvvm.view.layout

import android.content.Context
import android.view.View
import com.dortano.haoban.base.webview.HaobanWebView
import com.tencent.smtt.sdk.WebSettings
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout

class DailyDetailLayout : AnkoComponent<Context> {
    /**
     * Set only inside createView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: HaobanWebView

    override fun createView(ui: AnkoContext<Context>): View {

        return with(ui) {
            frameLayout {
                webView = ankoView({ HaobanWebView(it) }, theme = 0) {
                    // Ignores cached copies, so every load fetches the page again.
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
        }
    }
}
