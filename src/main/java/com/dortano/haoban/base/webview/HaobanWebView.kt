/*
 * Hosts web pages in a bridge-capable WebView and connects JavaScript calls to native modules. At
 * construction, init configures the settings and registers the apiHandler. That handler parses
 * each page message as {"method", "param"} and runs the matching IApiForJS entry from the modules
 * in moduleSet. Replies travel back through the bridge callback. Native code calls into the page
 * through jsHandler with callJS, and page and progress events fan out to one OnPageLoadListener
 * and to any added clients. The built-in "request" api only sends form POSTs to urls that
 * isApiServerUrl accepts, and it hands the result back on the view's UI thread.
 */
package com.dortano.haoban.base.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.dortano.haoban.base.webview.jsbridge.BridgeWebView
import com.dortano.haoban.base.webview.jsbridge.BridgeWebViewClient
import com.dortano.haoban.base.webview.jsbridge.CallBackFunction
import com.dortano.haoban.common.EnvironmentManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlin.concurrent.thread
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import timber.log.Timber
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Each of the three constructors ends by calling init, so the handler, the built-in module and the
 * chrome client exist however the view is built.
 */
class HaobanWebView : BridgeWebView, IWebView {
    internal val tag = "HaobanWebView"
    /**
     * Bridge handler names: JS_HANDLER carries native-to-page calls, and API_HANDLER receives
     * page-to-native calls.
     */
    private val JS_HANDLER = "jsHandler"
    private val API_HANDLER = "apiHandler"

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context,
                attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context,
                attrs: AttributeSet,
                defStyle: Int): super(context, attrs, defStyle) {
        init()
    }

    /**
     * Runs after the super constructor and after this class's property initializers, so moduleSet,
     * clients and chromeClients already exist here.
     */
    @SuppressLint("SetJavaScriptEnabled,CheckResult")
    internal fun init() {
        Timber.tag(tag).i("register module api list:")
        for (key in moduleSet.keys) {
            Timber.tag(tag).d("register module: key->%s, module->%s", key, moduleSet[key])
        }


        settings.setLoadWithOverviewMode(true)
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.blockNetworkImage = false
        settings.blockNetworkLoads = false
        settings.loadsImagesAutomatically = true

        // Expects data such as {"method":"getAppHost","param":"{}"}. A missing "method" or "param"
        // throws JSONException, which the catch below turns into an error reply.
        registerHandler(API_HANDLER) { data, function ->
            try {
                Timber.tag(tag).d("call native $data")

                val json = JSONObject(data)
                val method = json.getString("method")

                // Every module is searched, so a method present in two modules runs twice and may
                // answer twice. A method found in none gets no reply at all.
                for (item in moduleSet) {
                    val api = item.value.getApiForJSMap()[method]
                    if (api != null) {
                        api.apiImpl(context, json.getString("param"), object : IApiForJS.Callback {
                            override fun callback(result: String) {
                                function?.onCallBack(result)
                            }
                        })
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
                // Error replies share the shape {"errorCode":-1,"message":...}, the same shape
                // used by the request api below.
                function?.onCallBack(JSONObject().put("errorCode", -1).put("message", e.message).toString())
            }

        }

        // Both calls are sent at construction with an empty param object, and their replies are
        // ignored.
        callJS("build", "{}", object : ICallJS.Callback {
            override fun callBack(result: String) {

            }
        })

        callJS("hbReady", "{}", object : ICallJS.Callback {
            override fun callBack(result: String) {

            }
        })

        // Built-in module, stored in moduleSet like any other, so the apiHandler finds getAppHost
        // and request.
        addModule("", object : IWebViewModule {
            private val apiForJSMap: Map<String, IApiForJS> = mapOf(
                    "getAppHost" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            val json = JSONObject()
                            // Reply looks like {"host":<apiServerHost>,"success":1}.
                            json.put("host", EnvironmentManager.mCurrentEnvironment.apiServerHost)
                            json.put("success", 1)

                            println("getAppHost = $json")

                            val result = json.toString()
                            callback.callback(result)
                        }
                    },
                    // Sends the given url and params as a form POST and hands the raw response body back to JS;
                    // only urls on the app's own API host are sent, as the shared client carries the session
                    "request" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            val json = JSONObject(params)
                            val url = json.getString("url")
                            if (!isApiServerUrl(url)) {
                                callback.callback(JSONObject().put("errorCode", -1).put("message", "非应用服务地址").toString())
                                return
                            }
                            // optString gives "" when "param" is absent, so the code falls back to
                            // the "data" object. If both are missing, getJSONObject throws.
                            // apiImpl runs synchronously inside the apiHandler's try, so the page
                            // gets the -1 error reply.
                            val param = json.optString("param").let {
                                if (it.isNullOrEmpty()) {
                                    json.getJSONObject("data")
                                } else {
                                    JSONObject(it)
                                }
                            }

                            println("请求接口：url: $url,\nparam: $param")

                            val request = Request.Builder()
                                    .url(url)
                                    .post(FormBody.Builder().apply {
                                        // Each top-level value is sent as its toString. For
                                        // example, {"a":1,"b":{"c":2}} becomes the fields a=1 and
                                        // b={"c":2}.
                                        val keys = param.keys()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            add(key, param[key].toString())
                                        }
                                    }.build())

                            // Needs a started Koin context with an OkHttpClient definition;
                            // otherwise this call throws.
                            val call = GlobalContext.get().koin.get<OkHttpClient>().newCall(request.build())

                            // execute blocks until the response arrives, so it runs off the UI
                            // thread. Each result is then posted back so the callback runs on the
                            // view's thread.
                            thread {
                                try {
                                    val response = call.execute()

                                    if (response.isSuccessful) {
                                        // A successful response's body goes to JS unchanged; a
                                        // null body is sent as an empty string.
                                        val result = response.body()?.string()
                                        println("result = $result")
                                        post {
                                            callback.callback(result ?: "")
                                        }
                                    } else {
                                        // The body is not read on failure, so the response is
                                        // closed here and only the status message is reported.
                                        response.close()
                                        post {
                                            callback.callback(JSONObject().put("errorCode", -1).put("message", response.message()).toString())
                                        }
                                    }
                                } catch (e: Exception) {
                                    post {
                                        val errJson = JSONObject()
                                        errJson.put("errorCode", -1)
                                        errJson.put("message", e.message)

                                        callback.callback(errJson.toString())
                                    }
                                }
                            }
                        }
                    }
            )

            override fun getApiForJSMap(): Map<String, IApiForJS> {
                return apiForJSMap
            }

            override fun register(iWebView: IWebView) {

            }

        })

        // Forward progress and title events to the listener and the added chrome clients
        super.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgress(view, newProgress)
                chromeClients.forEach {
                    it.onProgressChanged(view, newProgress)
                }
            }

            // Titles go only to the added chrome clients; the OnPageLoadListener has no title
            // callback.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                chromeClients.forEach {
                    it.onReceivedTitle(view, title)
                }
            }
        })
    }

    /**
     * Holds a single listener; each setOnPageLoadListener call replaces the previous one.
     */
    private var listener: OnPageLoadListener? = null

    fun setOnPageLoadListener(l: OnPageLoadListener) {
        listener = l
    }

    interface OnPageLoadListener {
        fun onStarted(view: WebView, url: String, favicon: Bitmap?)
        fun onFinished(view: WebView, url: String)
        fun onProgress(view: WebView, newProgress: Int)
    }


    /**
     * Looks up methods only in the given module. Unlike init's handler, a JSONException here is
     * only printed, and the page gets no reply.
     */
    override fun registerModule(module: IWebViewModule) {
        registerHandler(API_HANDLER) { data, function ->
            try {
                val json = JSONObject(data)
                val method = json.getString("method")

                Timber.tag(tag).d("execute method: method->%s, params->%s", method, data)

                val api = module.getApiForJSMap()[method]
                if (api != null) {
                    api.apiImpl(context, json.getString("param"), object : IApiForJS.Callback {
                        override fun callback(result: String) {
                            function?.onCallBack(result)
                        }
                    })
                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Each page event first goes to super so the bridge's own handling runs. The listener is
     * notified next, then the added clients in the order they were added.
     */
    override fun generateBridgeWebViewClient(): BridgeWebViewClient {
        return object : BridgeWebViewClient(this) {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener?.onStarted(view, url, favicon)
                clients.forEach {
                    it.onPageStarted(view, url, favicon)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                listener?.onFinished(view, url)
                clients.forEach {
                    it.onPageFinished(view, url)
                }
            }

            /**
             * Load errors are only logged; neither the listener nor the added clients hear about
             * them.
             */
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)

                Timber.tag(tag).e("errorCode:%s,message:%s", errorCode, description)
            }
        }
    }


    /**
     * Only onPageStarted and onPageFinished are forwarded to these clients; no other client
     * callback reaches them.
     */
    val clients = arrayListOf<WebViewClient>()
    fun addWebViewClient(client: com.tencent.smtt.sdk.WebViewClient) {
        clients.add(client)
    }

    val chromeClients = arrayListOf<com.tencent.smtt.sdk.WebChromeClient>()
    fun addWebChromeClient(client: com.tencent.smtt.sdk.WebChromeClient) {
        chromeClients.add(client)
    }

    /**
     * Wraps key and params as {"method":key,"param":{...}}. For example, callJS("hbReady","{}")
     * sends {"method":"hbReady","param":{}} to jsHandler.
     */
    override fun callJS(key: String?, params: String?, callback: ICallJS.Callback) {
        try {
            Timber.tag(this.tag).d("call method: method->%s, params->%s", key, params)

            val jsonObject = JSONObject().apply {
                put("method", key)
                // params must be JSON object text. Otherwise JSONException is caught here, nothing
                // is sent, and callback is never invoked.
                put("param", JSONObject(params))
            }
            Timber.tag(this.tag).d("call method callback with data %s", jsonObject.toString())

            super.callHandler(JS_HANDLER, jsonObject.toString(), object : CallBackFunction {
                override fun onCallBack(data: String) {
                    callback.callBack(data)

                    Timber.tag(this@HaobanWebView.tag).d("call method callback with data %s", jsonObject.toString())
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends param as given, with no method wrapper added. The callback is optional, and replies
     * are dropped when it is null.
     */
    fun callJS(param: JSONObject, callback: ICallJS.Callback? = null) = try {
        Timber.tag(this.tag).d("call method callback with data %s", param.toString())

        super.callHandler(JS_HANDLER, param.toString(), object : CallBackFunction {
            override fun onCallBack(data: String) {
                callback?.callBack(data)

                Timber.tag(this@HaobanWebView.tag).d("call method callback with data %s", param.toString())
            }
        })
    } catch (e: JSONException) {
        e.printStackTrace()
    }


    /**
     * Read afresh on every apiHandler call, so modules added after init are still found.
     */
    var moduleSet: MutableMap<String, IWebViewModule> = LinkedHashMap()

    // region 模块管理
    fun registerModules(moduleSet: MutableMap<String, IWebViewModule>) {
        // Swaps in the caller's map, so modules added earlier, including init's built-in one, are
        // no longer searched.
        this.moduleSet = moduleSet
    }

    fun addModule(key: String, module: IWebViewModule) {
        // Reusing a key replaces the module stored under it.
        moduleSet[key] = module
    }
    // endregion 模块管理

}

/**
 * Theme 0 skips theming; init runs before the view is added.
 */
inline fun ViewManager.haobanWebView(theme: Int = 0, init: HaobanWebView.() -> Unit = {}): HaobanWebView {
    // Builds the view through its single-Context constructor, runs init on it, then adds it to
    // this ViewManager.
    return ankoView(::HaobanWebView, theme, init)
}

/** Whether url is on the app's own API server (same scheme, host and port), the only place the bridges' request goes. */
internal fun isApiServerUrl(url: String): Boolean {
    // Scheme, host and port must all match, and HttpUrl fills in default ports. So "https" with no
    // port equals port 443, while "http" on the same host, or port 8443, is refused. Either url
    // failing to parse also gives false.
    val host = HttpUrl.parse(EnvironmentManager.mCurrentEnvironment.apiServerHost)
    val target = HttpUrl.parse(url)
    return host != null && target != null && target.scheme() == host.scheme() && target.host() == host.host() && target.port() == host.port()
}
