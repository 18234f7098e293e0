/*
 * Shows a web page under a white toolbar, loading the URL that startDailyPreview put into the
 * intent. Before the page loads, a "daily-preview" module is added to the web view with one
 * JS-callable API, getUserArchivesTempletContent. That API reads templateId from the JSON params
 * and fetches the preview through DailyApi, built from the Retrofit held by Koin. It answers the
 * JS callback on the main thread, or with a JSON object carrying errorCode -1 and the error
 * message on failure.
 */
package com.dortano.haoban.daily.mvvm.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.json.JSONObject

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class DailyPreviewActivity : Base2Activity() {

    // api created from the globally registered Retrofit instance
    private val dailyApi: DailyApi by lazy {
        // Resolved on first use, so the Koin Retrofit must be registered before the first JS call
        // reaches this API.
        GlobalContext.get().koin.get<Retrofit>().create(DailyApi::class.java)
    }

    /**
     * Assigned inside initView while the layout is built; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: HaobanWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        verticalLayout {

            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)

            }

            ankoView({ HaobanWebView(it) }, 0) {
                webView = this
            }.lparams(matchParent, matchParent)

        }.also {
            // Runs after the layout is built, so webView is already set, and before loadUrl, so
            // the module exists before the page starts loading.
            registerPrivateHandler()

            intent?.let {
                webView.loadUrl(it.getStringExtra(URL))
            }
        }
    }

    private fun registerPrivateHandler() {
        webView.addModule("daily-preview", PrivateWebViewModule())
    }

    private inner class PrivateWebViewModule: IWebViewModule {
        override fun register(iWebView: IWebView) {

        }

        override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf(
            "getUserArchivesTempletContent" to ApiForJs()
        )

        private inner class ApiForJs: IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                // JSONObject throws when params is null or not JSON, and getString throws when
                // templateId is absent; neither is caught here.
                val templateId = JSONObject(params)
                    .getString("templateId")

                dailyApi.previewDailyReportDetail(templateId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDisposable(AndroidLifecycleScopeProvider.from(this@DailyPreviewActivity))
                    .subscribe({
                        callback.callback(it.toString())
                    },{
                        it.printStackTrace()
                        callback.callback(JSONObject().put("errorCode", -1).put("message", it.message).toString())
                    })
            }

        }
    }

    companion object {
        /**
         * Intent extra key shared by startDailyPreview, which writes the URL, and initView, which
         * reads it.
         */
        val URL = "url"

        fun startDailyPreview(context: Context, url: String) {
            val intent = Intent(context, DailyPreviewActivity::class.java)
            intent.putExtra(URL, url)
            context.startActivity(intent)
        }
    }
}
