/*
 * Hosts a bridge-enabled web page and lets page script and native code call each other through two
 * named handlers. Page-to-native calls arrive as JSON with a method name and a param string, are
 * looked up in the map of registered modules, and are answered through the bridge callback;
 * native-to-page calls go out through callJS. Construction runs init(), which enables script,
 * installs the page handler, tells the page it is ready, adds a built-in module for host lookup
 * and form POSTs, and installs a chrome client that fans progress and title events out. Page start
 * and finish events reach the single load listener and every added web view client in the same
 * way.
 */
package com.dortano.haoban.base.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.dortano.haoban.base.webview.jsbridge.BridgeHandler
import com.dortano.haoban.base.webview.jsbridge.BridgeWebView
import com.dortano.haoban.base.webview.jsbridge.BridgeWebViewClient
import com.dortano.haoban.base.webview.jsbridge.CallBackFunction
import com.dortano.haoban.common.EnvironmentManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import timber.log.Timber

class HaobanWebView2 : BridgeWebView,
    IWebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Kept as a plain field because a Kotlin property named tag would generate a getTag() getter
     * that clashes with View's own getTag(); inside this class, tag means this log tag string, not
     * the view tag.
     */
    @JvmField
    val tag = "HaobanWebView"
    /**
     * Handler name used for native-to-page calls in callJS, while API_HANDLER names the handler
     * the page calls to reach native modules.
     */
    private val JS_HANDLER = "jsHandler"
    private val API_HANDLER = "apiHandler"

    /**
     * Maps a key to a module whose getApiForJSMap() supplies the methods the page may call;
     * registerModules can swap in a caller's map, after which the caller's object is the live one.
     */
    var moduleSet: MutableMap<String, IWebViewModule> = mutableMapOf()

    /**
     * Extra clients that get page start and finish events after the listener; they are appended in
     * call order and never removed here.
     */
    val clients = arrayListOf<WebViewClient>()
    val chromeClients = arrayListOf<WebChromeClient>()

    @SuppressLint("SetJavaScriptEnabled,CheckResult")
    internal fun init() {
        Timber.tag(tag).i("register module api list:")
        moduleSet.keys.forEach {
            Timber.tag(tag).d("register module: key->%s, module->%s", it, moduleSet[it])
        }
        settings.apply {
            loadWithOverviewMode = true
            javaScriptEnabled = true
            allowContentAccess = true
            blockNetworkImage = false
            blockNetworkLoads = false
            loadsImagesAutomatically = true
        }
        // Each page call is JSON such as {"method":"getAppHost","param":"{}"}; every module whose
        // map contains the method is invoked, so a method name found in two modules runs twice and
        // may answer the page twice. A missing method or param key throws inside the try, is
        // printed, and leaves the page without a reply.
        registerHandler(API_HANDLER, object : BridgeHandler {

            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    Timber.tag(tag).d("call native $data")
                    val receivedJSON = JSONObject(data)
                    val method = receivedJSON.getString("method")
                    moduleSet.forEach {
                        val apiModule = it.value.getApiForJSMap()[method]
                        apiModule?.apiImpl(
                            context,
                            receivedJSON.getString("param"),
                            function.let { fun0 ->
                                object : IApiForJS.Callback {
                                    override fun callback(result: String) {
                                        fun0?.onCallBack(result)
                                    }

                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        // Sends hbReady with an empty object to the page through JS_HANDLER; the reply is ignored.
        callJS("hbReady", "{}", object : ICallJS.Callback {
            override fun callBack(result: String) {
            }
        })
        // Built-in module: host lookup and form POST requests made on behalf of the page
        addModule("", object : IWebViewModule {
            override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf(
                    "getAppHost" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Replies {"success":1,"data":{"host":...}} with the API host of the
                            // current environment, ignoring params.
                            val json = JSONObject()
                            val data = JSONObject()
                            data.put("host", EnvironmentManager.mCurrentEnvironment.apiServerHost)
                            json.put("success", 1)
                            json.put("data", data)
                            println("getAppHost = $json")
                            callback.callback(json.toString())
                        }
                    },
                    "request" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // params must be JSON object text with a url; a parse failure or a
                            // missing url throws synchronously into the bridge handler's catch, so
                            // the page gets no reply.
                            val json = JSONObject(params)
                            val url = json.getString("url")
                            // Only urls on the app's own API host are sent, as the shared client carries the session
                            if (!isApiServerUrl(url)) {
                                // Rejection still sets success to 1; the page tells failure apart
                                // by errorCode -1 inside data, which is the same shape the network
                                // error path below uses.
                                val error = JSONObject().put("errorCode", -1).put("message", "非应用服务地址")
                                callback.callback(JSONObject().put("data", error).put("success", 1).toString())
                                return
                            }
                            // optString yields an empty string when param is absent, and then the
                            // fields come from the data object instead; if neither exists,
                            // getJSONObject throws and no reply is sent.
                            val paramString = json.optString("param")
                            val jsonObject =
                                if (paramString.isNotEmpty()) JSONObject(paramString) else json.getJSONObject(
                                    "data"
                                )
                            println("请求接口：url: $url,\nparam: $jsonObject")
                            val request = Request.Builder().url(url)
                            val formBody = FormBody.Builder()
                            // Each top-level key becomes one form field via toString, so
                            // {"a":1,"b":{"c":2}} posts a=1 and b={"c":2}, with the nested object
                            // sent as JSON text.
                            jsonObject.keys().forEach { key ->
                                formBody.add(key, jsonObject.get(key).toString())
                            }
                            request.post(formBody.build())
                            // The client comes from the Koin global container, so Koin must be
                            // started and hold an OkHttpClient before the page calls request.
                            val okHttp: OkHttpClient = GlobalContext.get().koin.get()
                            val call = okHttp.newCall(request.build())
                            // execute() blocks, so the call runs on a new thread, and each outcome
                            // is handed back with post so the callback runs on the view's UI
                            // thread.
                            kotlin.concurrent.thread {
                                try {
                                    call.execute().use { response ->
                                    if (response.isSuccessful) {
                                        // The body is read and parsed inside use, before the
                                        // response is closed; a null body becomes an empty string,
                                        // which fails to parse and is reported through the catch
                                        // below.
                                        val result = response.body()?.string()
                                        println("result = $result")
                                        val data = JSONObject(result ?: "")
                                        this@HaobanWebView2.post {
                                            try {
                                                val resJson = JSONObject()
                                                resJson.put("data", data)
                                                resJson.put("success", 1)
                                                callback.callback(resJson.toString())
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    } else {
                                        // A non-2xx status is turned into an exception so it
                                        // shares the error reply; for example, a 404 gives the
                                        // message HTTP 404.
                                        throw java.io.IOException("HTTP ${response.code()}")
                                    }
                                    }
                                } catch (e: Exception) {
                                    // Covers network failures, bad status codes and unparsable
                                    // bodies alike; errorCode -1 and the exception text go back in
                                    // data.
                                    this@HaobanWebView2.post {
                                        val error = JSONObject().apply {
                                            put("errorCode", -1)
                                            put("message", e.message)
                                        }
                                        val resJson = JSONObject().apply {
                                            put("data", error)
                                            put("success", 1)
                                        }
                                        callback.callback(resJson.toString())
                                    }
                                }
                            }
                        }
                    }
                )

            override fun register(iWebView: IWebView) {

            }

        })

        // Progress goes first to the load listener and then to each added chrome client in order;
        // titles go only to the added clients, as the listener has no title method.
        super.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgress(view, newProgress)
                chromeClients.forEach {
                    it.onProgressChanged(view, newProgress)
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                chromeClients.forEach {
                    it.onReceivedTitle(view, title)
                }
            }
        })
    }

    /**
     * Single load listener that a later setOnPageLoadListener replaces; it stays null until set,
     * so every callback uses a safe call.
     */
    private var listener: OnPageLoadListener? = null

    fun setOnPageLoadListener(l: OnPageLoadListener) {
        this.listener = l
    }

    override fun registerModule(module: IWebViewModule) {
        // The key joins the class name and the identity hash, so two instances of one module class
        // get separate entries rather than replacing each other.
        addModule(module.javaClass.name + "@" + System.identityHashCode(module), module)
        // Registers a handler under the same name as the one set in init(), but this one runs only
        // the first module, in map iteration order, whose map contains the method; with the
        // default insertion-ordered map, the built-in module added in init() wins a name clash.
        // getApiForJSMap() is called on every module before the first match is taken.
        registerHandler(API_HANDLER, object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val receivedJSON = JSONObject(data)
                    val method = receivedJSON.getString("method")
                    Timber.tag(tag).d("execute method: method->%s, params->%s", method, data)
                    val apiModule = moduleSet.values.mapNotNull { it.getApiForJSMap()[method] }.firstOrNull()
                    apiModule?.apiImpl(
                        context,
                        receivedJSON.getString("param"),
                        function.let { fun0 ->
                            object : IApiForJS.Callback {
                                override fun callback(result: String) {
                                    fun0?.onCallBack(result)
                                }

                            }
                        }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    interface OnPageLoadListener {
        fun onStarted(view: WebView, url: String, favicon: Bitmap?)
        fun onFinished(view: WebView, url: String)
        fun onProgress(view: WebView, newProgress: Int)
    }

    /**
     * Builds the client the bridge base installs; each page callback calls super first, then the
     * load listener, then every added client in the order they were added.
     */
    override fun generateBridgeWebViewClient() = object : BridgeWebViewClient(this) {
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

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String
        ) {
            // Errors are only logged; neither the listener nor the added clients hear about them.
            super.onReceivedError(view, errorCode, description, failingUrl)
            Timber.tag(tag).e("errorCode:%s,message:%s", errorCode, description)
        }

    }

    fun addWebViewClient(client: WebViewClient) {
        clients.add(client)
    }

    fun addWebChromeClient(client: WebChromeClient) {
        chromeClients.add(client)
    }

    /**
     * Wraps the call as {"method":key,"param":params parsed as an object}; params must be JSON
     * object text such as "{}", otherwise a JSONException is printed, nothing is sent and callback
     * never runs.
     */
    override fun callJS(key: String?, params: String?, callback: ICallJS.Callback) {
        try {
            Timber.tag(tag).d("call method: method->%s, params->%s", key, params)
            val jsonObject = JSONObject()
            jsonObject.put("method", key)
            jsonObject.put("param", JSONObject(params))
            Timber.tag(tag).d("call method callback with data %s", jsonObject.toString())
            super.callHandler(JS_HANDLER, jsonObject.toString(), object : CallBackFunction {
                override fun onCallBack(data: String) {
                    callback.callBack(data)
                    Timber.tag(tag).d("call method callback with data %s", jsonObject.toString())
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends param unchanged, so the caller builds the method and param fields itself; callback is
     * optional, and the reply is dropped when it is null.
     */
    fun callJS(param: JSONObject, callback: ICallJS.Callback? = null) {
        try {
            Timber.tag(tag).d("call method callback with data %s", param.toString())
            super.callHandler(JS_HANDLER, param.toString(), object : CallBackFunction {
                override fun onCallBack(data: String) {
                    callback?.callBack(data)
                    Timber.tag(tag).d("call method callback with data %s", param.toString())
                }

            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun registerModules(moduleSet: MutableMap<String, IWebViewModule>) {
        // The parameter shadows the field: entries of the current map whose keys are missing from
        // the incoming map are copied into it, so incoming keys win. For example, current
        // {k:builtin} and incoming {x:m} leave the incoming map holding both. The caller's map is
        // then kept, and later addModule calls change it.
        moduleSet.putAll(this.moduleSet.filterKeys { it !in moduleSet })
        this.moduleSet = moduleSet
    }

    fun addModule(key: String, module: IWebViewModule) {
        // Replaces any module already stored under key.
        moduleSet[key] = module
    }

    /**
     * Declared after every property so that moduleSet, the client lists, the handler names and
     * listener are initialized before init() uses them; if this block were moved above them,
     * init() would see unset fields.
     */
    init {
        init()
    }
}
