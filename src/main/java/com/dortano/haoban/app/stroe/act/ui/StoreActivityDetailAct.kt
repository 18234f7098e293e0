/*
 * Shows a store activity's detail as a web page and lets the page's script call into the app.
 * start() puts the activity id in the intent, and onCreate reads it to build the page URL shown
 * under a toolbar and divider. The script gets two functions. getAppHost reports the API base URL.
 * request forwards a URL and its parameters through Api.request once isAppHostUrl accepts the URL,
 * then returns the JSON reply or an error object.
 */
package com.dortano.haoban.app.stroe.act.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.dortano.haoban.app.stroe.act.repository.Api
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.ICallJS
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.google.gson.Gson
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.opaque
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.json.JSONObject
import java.net.URI

// 店营活动详情
@SuppressLint("CheckResult")
class StoreActivityDetailAct : BaseAct() {
    companion object {
        fun start(activity: Activity, activityId: String) {
            activity.startActivity<StoreActivityDetailAct>("activityId" to activityId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves this null, and it is concatenated into the URL as the text null.
        val activityId = intent.getStringExtra("activityId")
        verticalLayout {
            backgroundColor = 0xffffffff.opaque
            addView(_Toolbar(context).apply {
                setBackgroundColor(0xffffffff.opaque)
            })
            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(matchParent, dimen(R.dimen.line_size))
            HaobanWebView(context).apply {
                loadUrl(EnvironmentManager.webViewBaseUrl + "haoban-html/storeActivity/index.html?activityId=" + activityId)
                // Calls the page's build function with an empty JSON object and ignores the
                // result.
                callJS("build", "{}", object : ICallJS.Callback {
                    override fun callBack(result: String) {
                    }
                })
                addModule("", object : IWebViewModule {
                    override fun register(iWebView: IWebView) {
                    }

                    override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf(
                            "getAppHost" to object : IApiForJS {
                                // Replies with a JSON object whose host field is baseUrlStr().
                                override fun apiImpl(context: Context, param: String?, callback: IApiForJS.Callback) {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("host", baseUrlStr())
                                    callback.callback(jsonObject.toString())
                                }
                            },
                            "request" to object : IApiForJS {
                                override fun apiImpl(context: Context, param: String?, callback: IApiForJS.Callback) {
                                    // The param string must be JSON with a url field. A url that
                                    // isAppHostUrl rejects ends the call without invoking
                                    // callback, so the script gets no reply.
                                    val url = JSONObject(param).getString("url")
                                    if (!isAppHostUrl(url)) return
                                    // The param field is read as a string and parsed by Gson into
                                    // a map, which becomes the query parameters.
                                    val paramJSONObjectJSONObjectString = JSONObject(param).getString("param")
                                    @Suppress("UNCHECKED_CAST")
                                    Gson().fromJson(paramJSONObjectJSONObjectString, Map::class.java)
                                        .apply {
                                            @Suppress("UNCHECKED_CAST")
                                            Api.get()
                                                .request(url, this as Map<String, String>)
                                                .bindToLifecycle(this@StoreActivityDetailAct)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(Consumer { response ->
                                                    callback.callback(
                                                            response.toString()
                                                    )
                                                }, Consumer { t ->
                                                    t.printStackTrace()
                                                    // A failure reaches the script as errorCode -1 with
                                                    // the throwable's message, not as a response body.
                                                    callback.callback(JSONObject().put("errorCode", -1).put("message", t.message).toString())
                                                })
                                        }
                                }
                            }
                        )
                })
            }.also {
                // Added after the toolbar and divider so it fills the remaining height.
                addView(it)
            }.lparams(matchParent, matchParent)
        }
    }

    private fun isAppHostUrl(url: String): Boolean = try {
        val base = URI(baseUrlStr())
        val target = base.resolve(url)
        base.host != null &&
            base.scheme.equals(target.scheme, ignoreCase = true) &&
            base.host.equals(target.host, ignoreCase = true) &&
            base.port == target.port
    } catch (e: Exception) {
        // A malformed URL that makes URI or resolve throw is rejected.
        false
    }


}
