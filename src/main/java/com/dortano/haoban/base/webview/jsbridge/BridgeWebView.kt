package com.dortano.haoban.base.webview.jsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * A JS bridge on the X5 web view.
 *
 * Page to native: the script put into the page (BRIDGE_JS) exposes `window.WebViewJavascriptBridge` with
 * `callHandler(name, data, cb)` and `registerHandler(name, fn)`; it sends each message as JSON to the
 * `HaobanBridge.send` interface. A message is `{handlerName, data, callbackId}` for a call and
 * `{responseId, responseData}` for an answer.
 * Native to page: `callHandler` here sends the same shapes to `WebViewJavascriptBridge._handleMessageFromNative`.
 * Messages sent before the page is ready wait in a queue.
 */
open class BridgeWebView : WebView {

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setUp()
    }

    private val handlers = HashMap<String, BridgeHandler>()
    private val callbacks = HashMap<String, CallBackFunction>()
    private var startupMessages: MutableList<JSONObject>? = ArrayList()
    private var uniqueId = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun setUp() {
        settings.javaScriptEnabled = true
        addJavascriptInterface(JsEntry(), INTERFACE_NAME)
        setWebViewClient(generateBridgeWebViewClient())
    }

    protected open fun generateBridgeWebViewClient(): BridgeWebViewClient = BridgeWebViewClient(this)

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    fun unregisterHandler(handlerName: String) {
        handlers.remove(handlerName)
    }

    fun callHandler(handlerName: String, data: String?, callBack: CallBackFunction?) {
        val message = JSONObject()
        message.put("handlerName", handlerName)
        if (data != null) message.put("data", data)
        if (callBack != null) {
            val callbackId = "java_cb_${++uniqueId}_${System.currentTimeMillis()}"
            callbacks[callbackId] = callBack
            message.put("callbackId", callbackId)
        }
        queueMessage(message)
    }

    internal fun onPageStarting() {
        if (startupMessages == null) startupMessages = ArrayList()
    }

    internal fun onPageReady() {
        evaluateJavascript(BRIDGE_JS, null)
        val queued = startupMessages
        startupMessages = null
        queued?.forEach { dispatchMessage(it) }
    }

    private fun queueMessage(message: JSONObject) {
        val queue = startupMessages
        if (queue != null) queue.add(message) else dispatchMessage(message)
    }

    private fun dispatchMessage(message: JSONObject) {
        val json = JSONObject.quote(message.toString())
        // evaluated rather than loaded as a javascript: url, so "%xx" in the data is not url-decoded
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative($json);", null)
    }

    /** A message from the page: an answer to one of our calls, or a call of one of our handlers. */
    fun handleMessageFromJs(messageJson: String) {
        val message = JSONObject(messageJson)
        val responseId = message.optString("responseId")
        if (responseId.isNotEmpty()) {
            callbacks.remove(responseId)?.onCallBack(message.optString("responseData"))
            return
        }
        val callbackId = message.optString("callbackId")
        val answer: CallBackFunction = if (callbackId.isNotEmpty()) {
            object : CallBackFunction {
                override fun onCallBack(data: String) {
                    queueMessage(JSONObject().put("responseId", callbackId).put("responseData", data))
                }
            }
        } else {
            object : CallBackFunction {
                override fun onCallBack(data: String) {}
            }
        }
        val handler = handlers[message.optString("handlerName")] ?: return
        handler.handler(if (message.has("data")) message.optString("data") else null, answer)
    }

    private inner class JsEntry {
        @JavascriptInterface
        fun send(messageJson: String) {
            mainHandler.post { handleMessageFromJs(messageJson) }
        }
    }

    companion object {
        const val INTERFACE_NAME = "HaobanBridge"

        internal val BRIDGE_JS = """
(function() {
  if (window.WebViewJavascriptBridge) { return; }
  var handlers = {};
  var callbacks = {};
  var uid = 0;
  function send(message) { window.$INTERFACE_NAME.send(JSON.stringify(message)); }
  function toText(data) { return (typeof data === 'string') ? data : JSON.stringify(data); }
  window.WebViewJavascriptBridge = {
    registerHandler: function(name, fn) { handlers[name] = fn; },
    callHandler: function(name, data, cb) {
      var message = { handlerName: name, data: toText(data) };
      if (cb) { var id = 'js_cb_' + (++uid) + '_' + Date.now(); callbacks[id] = cb; message.callbackId = id; }
      send(message);
    },
    _handleMessageFromNative: function(json) {
      var message = JSON.parse(json);
      if (message.responseId) {
        var cb = callbacks[message.responseId];
        delete callbacks[message.responseId];
        if (cb) { cb(message.responseData); }
        return;
      }
      var respond = function(data) {
        if (message.callbackId) { send({ responseId: message.callbackId, responseData: toText(data) }); }
      };
      var handler = handlers[message.handlerName];
      if (handler) { handler(message.data, respond); }
    }
  };
  var event = document.createEvent('Events');
  event.initEvent('WebViewJavascriptBridgeReady');
  event.bridge = window.WebViewJavascriptBridge;
  document.dispatchEvent(event);
})();
""".trimIndent().replace("\n", " ")
    }
}
