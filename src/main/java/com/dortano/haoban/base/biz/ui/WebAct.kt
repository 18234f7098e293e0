/*
 * Hosts a web page in an activity with a white toolbar, a thin load-progress bar and a
 * HaobanWebView, and exposes native functions the page's script can call by name. Callers go
 * through start(), which queues JS callbacks and toolbar buttons in companion-object lists and
 * then launches the activity with url, title and query-pair extras. onCreate builds the queued
 * toolbar buttons and then clears them. The queued callbacks, together with built-in entries for
 * toasts, a loading dialog, new windows and date pickers, become the API map the web view
 * receives; building that map clears the callback queue. Because the queues are shared static
 * state, start() must fill them before the matching onCreate runs.
 */
package com.dortano.haoban.base.biz.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.showToast
import com.dortano.haoban.common.extension.toJSON
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.widget.AnimateHorizontalProgressBar
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import kotlin.math.roundToInt
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class WebAct : BaseAct() {

    /**
     * Dialog opened by the page's showLoading call; showLoading replaces it, and hiddenLoading and
     * onDestroy dismiss it.
     */
    private var loading: ProgressDialog?=null
    /**
     * Query pairs packed by start(); lazy so the intent is first read in onCreate rather than
     * while the activity is being constructed.
     */
    private val args by lazy { intent.getBundleExtra("args") }
    /**
     * Page load progress from 0 to 100, written by the page-load listener and observed by the
     * progress bar.
     */
    private val pro= MutableLiveData<Int>()

    /**
     * Click handler for a text button on the right of the toolbar; it receives this activity and
     * the tapped view.
     */
    interface ButtonAction{
        fun onClick(act: WebAct,button: TextView)
    }

    /**
     * Same as ButtonAction, for an icon button built from a drawable resource id.
     */
    interface ImageButtonAction{
        fun onClick(act: WebAct,button: ImageView)
    }

    /**
     * Toolbar title: seeded from the title extra, and replaced by any non-empty title the page
     * reports.
     */
    private val titleLiveData= MutableLiveData<String>()

    // Built once on first access; building it consumes the pending JS callbacks
    private val apis by lazy { apis() }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleLiveData.value=intent.getStringExtra("title")?:""

        val baseUrl=intent.getStringExtra("url")
        // Appends the packed pairs as a URL-encoded query, using "&" if the base already has a
        // query and "?" otherwise. Each pair is written as "&key=value" and the first "&" is then
        // deleted. Example: base "page?a=1" with pair b="x y" gives "page?a=1&b=x+y".
        val url=baseUrl+(if (baseUrl?.contains("?") == true) "&" else "?")+"${args
            ?.run {
                StringBuilder()
                    .apply {
                        keySet().forEach {
                            val value=getString(it)
                            try {
                                append("&")
                                append(it)
                                append("=")
                                append(value?.let { v -> URLEncoder.encode(v, "UTF-8") })
                            }catch (e:Exception){

                            }
                        }
                    }.apply {
                        if (isNotBlank())
                            delete(0,1)
                    }
                    .toString()
            }
        }"

        println(url)

        verticalLayout {
            // theme = 0 builds the toolbar without wrapping its context in an extra theme.
            ankoView({ _Toolbar(it) }, theme = 0) {

                backgroundColor=Color.WHITE
                // Observing here means later page titles update the toolbar for as long as the
                // activity lives.
                titleLiveData.observe(this@WebAct, Observer {
                    title=it
                })

                // The right-hand container is only added when start() queued buttons; text buttons
                // come first, then icons, each in queue order.
                if (rightButtons.isNotEmpty() || rightImageButtons.isNotEmpty()){
                    linearLayout {

                        orientation= LinearLayout.HORIZONTAL

                        rightButtons.forEach { (text, action) ->
                            textView{
                                textSizeDip = 14f
                                backgroundDrawable=selectableItemBackground
                                // Scales 12 units of a 375-wide design to the screen width.
                                // Example: 1080 px wide gives 1080 / 375 * 12 = 34.56, rounded to
                                // 35 px on every side.
                                val padding=(HBApp.resources.displayMetrics.widthPixels/375f*12).roundToInt()
                                setPadding(padding,padding,padding,padding)
                                this.text=text
                                setOnClickListener { action.onClick(this@WebAct,this@textView) }
                            }
                        }

                        rightImageButtons.forEach { (icon,action)->
                            imageView{
                                backgroundDrawable=selectableItemBackground
                                val padding=(HBApp.resources.displayMetrics.widthPixels/375f*12).roundToInt()
                                setPadding(padding,padding,padding,padding)
                                setImageResource(icon)
                                setOnClickListener { action.onClick(this@WebAct,this@imageView) }
                            }
                        }

                    }.layoutParams = Toolbar.LayoutParams(wrapContent, wrapContent).apply {
                        gravity= Gravity.END
                    }
                }
                // Cleared after the views are built so the next WebAct does not inherit these
                // buttons; each listener above already holds its own action.
                rightButtons.clear()
                rightImageButtons.clear()
            }

            // Bar height is 2 dp in pixels, e.g. density 3 gives 6 px. Progress 0 shows the bar
            // and 100 hides it; values in between only move it.
            customView<AnimateHorizontalProgressBar> {
                setProgressColor(color(R.color.deep_green))
                pro.observe(this@WebAct, Observer {
                    setProgress(it)
                    if (it == 0) {
                        show()
                    } else if (it == 100) {
                        gone()
                    }
                })
            }.lparams(matchParent, (HBApp.resources.displayMetrics.density*2).roundToInt())
            // The page's calls to native functions are looked up in the map registered below under
            // the "callbacks" module.
            ankoView({ HaobanWebView(it) }, theme = 0) {
                loadUrl(url)
                addModule("callbacks",object : IWebViewModule {
                    override fun register(iWebView: IWebView) {

                    }

                    // The first call builds the lazy map, which also empties the shared callback
                    // queue; later calls return that same map.
                    override fun getApiForJSMap(): Map<String, IApiForJS> {
                        return apis
                    }
                })
                // A page start resets the bar to 0 and a finish forces 100, so the bar hides even
                // if progress never reported 100.
                setOnPageLoadListener(object : HaobanWebView.OnPageLoadListener {

                    override fun onStarted(view: WebView, url: String, icon: Bitmap?) {
                        pro.value = 0
                    }

                    override fun onProgress(view: WebView, newProgress: Int) {
                        pro.value = newProgress
                    }

                    override fun onFinished(view: WebView, url: String) {
                        pro.value = 100
                    }
                })
                addWebChromeClient(object : WebChromeClient(){
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        println("title = $title")
                        // Empty or null titles are ignored so the title from the intent stays
                        // visible.
                        if (!title.isNullOrEmpty())
                            titleLiveData.value = title
                    }

                })
            }.lparams(matchParent, matchParent)
        }
    }

    companion object {
        /**
         * Pending JS callbacks keyed by the name the page calls; start() fills it and apis()
         * drains it.
         */
        val actions= ArrayList<Pair<String,JSCallback>>()
        val rightButtons= ArrayList<Pair<String,WebAct.ButtonAction>>()
        val rightImageButtons= ArrayList<Pair<Int,WebAct.ImageButtonAction>>()
        /**
         * Queues the optional callbacks and buttons into the shared lists, then starts WebAct
         * through the navigator. pairs becomes the "args" bundle that onCreate turns into the URL
         * query; a null list gives an empty bundle.
         */
        fun start(navigator: INavigator,url: String, title: String? = null, cbs: List<Pair<String,JSCallback>>? = null,rbs:List<Pair<String,WebAct.ButtonAction>>? = null,ribs:List<Pair<Int,WebAct.ImageButtonAction>>? = null, pairs: List<Pair<String, String>>? = null) {
            cbs?.apply { actions.addAll(this) }
            rbs?.apply { WebAct.rightButtons.addAll(this) }
            ribs?.apply { WebAct.rightImageButtons.addAll(this) }

            Intent(HBApp, WebAct::class.java).apply { from("url" to url) }.run {
                if (!title.isNullOrEmpty()) putExtra("title",title)
            }

            Intent(HBApp, WebAct::class.java).apply {
                from(
                    "url" to url,
                    "title" to title,
                    "args" to createBundleFromPairs(*(pairs
                            ?: emptyList()).toTypedArray())
                )
            }.apply {
                navigator.start(this)
            }
        }
    }

    interface JSCallback{
        @Throws(JSONException::class)
        fun callback(act:WebAct,params:String?,callback: IApiForJS.Callback)
    }

    private fun apis(): Map<String, IApiForJS> {
        return HashMap<String, IApiForJS>().apply {
            actions.forEach {action ->
                val (key,value)=action
                // Each queued callback is wrapped so it receives this activity along with the
                // page's raw params and reply channel.
                put(key, object : IApiForJS {
                    override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                        println("$key: $params")
                        value.callback(this@WebAct,params,callback)
                    }
                })
            }


            // Opens another WebAct for the page: params such as {"url":"x","param":{"k":"v"}}
            // start it with url "x" and query pair k=v. Any parse or start error is swallowed, so
            // the page gets no reply either way.
            val openWin=object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    try {
                        val json=JSONObject(params.ifNullOrEmpty("{}"))
                        val url=json.optString("url")
                        val paramObj=json.optJSONObject("param")
                        val list=ArrayList<Pair<String,String>>()
                        if (paramObj != null) {
                            paramObj.keys().forEach {
                                list.add(it to paramObj.optString(it))
                            }
                        }
                        start(navigator,url,pairs = list)
                    }catch (e:Exception){}
                }
            }

            // Both names share one handler. Built-in entries are put after the queued callbacks,
            // so a built-in replaces any queued callback with the same name.
            put("openWindow",openWin)
            put("navigateTo",openWin)

            put("showToast", object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    try {
                        val json=JSONObject(params.ifNullOrEmpty("{}"))
                        // Null or empty params parse as "{}", so a missing title falls back to the
                        // fixed default text.
                        showToast(json.optString("title","未知消息"))
                        println(params)
                    }catch (e:Exception){}
                }
            })

            put("tip",object : IApiForJS {
                override fun apiImpl(ctx: Context, params: String?, callback: IApiForJS.Callback) {
                    try {
                        val json=JSONObject(params.ifNullOrEmpty("{}"))
                        showToastMsg(json.optString("msg","未知消息"))
                        println(params)
                    }catch (e:Exception){}
                }
            })

            put("showLoading",object : IApiForJS {
                override fun apiImpl(ctx: Context, params: String?, callback: IApiForJS.Callback) {
                    // Dismissing first keeps at most one dialog referenced, so a repeated
                    // showLoading does not leave an earlier dialog open.
                    loading?.dismiss()
                    loading=ProgressDialog(this@WebAct)
                    (loading as ProgressDialog).show()
                }
            })

            put("hiddenLoading",object : IApiForJS {
                override fun apiImpl(ctx: Context, params: String?, callback: IApiForJS.Callback) {
                    // Does nothing if showLoading was never called.
                    loading?.dismiss()
                }
            })

            put("dateSectionSelected",object : IApiForJS {

                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    // Reads calendarType, startDate, endDate and tag, opens the date chooser, and
                    // hands the chooser's result string back to the page unchanged.
                    val json=params.toJSON()
                    val calendarTypes=json.optJSONArray("calendarType")
                    val len=calendarTypes?.length() ?: 0
                    val sb=StringBuffer()
                    // The calendar type ids are joined digit by digit, e.g. [1, 3] becomes "13"; a
                    // missing array gives "".
                    for (i in 0 until len) {
                        sb.append(calendarTypes.getInt(i))
                    }
                    val startDate=json.optString("startDate")
                    val endDate=json.optString("endDate")
                    val tag=json.optString("tag")
                    // Dates must be "yyyy-MM-dd"; each is parsed to epoch milliseconds at the
                    // start of that day in the device's time zone.
                    val sdf= SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    try {
                        ServiceFactory.alias(IH5ComponentService::class).dateChooser2(
                                activity = this@WebAct,
                                startDate = sdf.parse(startDate).time,
                                endDate = sdf.parse(endDate).time,
                                currentType = tag,
                                calendarType = sb.toString(),
                                action = {
                                    callback.callback(it)
                                }
                        )
                    }catch (e:Exception){
                        // Date parsing or chooser errors are shown as a toast, with fixed text
                        // when the exception has no message.
                        this@WebAct.showErrorToast(e.message ?: "跳转出现问题")
                    }
                }

            })

            put("navigateToDateSelect",object : IApiForJS {

                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    // Same flow as dateSectionSelected, except the reply is wrapped as
                    // {"success":1,"data":result}.
                    val json=params.toJSON()
                    val calendarTypes=json.optJSONArray("calendarType")
                    val len=calendarTypes?.length() ?: 0
                    val sb=StringBuffer()
                    for (i in 0 until len) {
                        sb.append(calendarTypes.getInt(i))
                    }
                    val startDate=json.optString("startDate")
                    val endDate=json.optString("endDate")
                    val tag=json.optString("tag")
                    val sdf= SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    try {
                        ServiceFactory.alias(IH5ComponentService::class).dateChooser2(
                            activity = this@WebAct,
                            startDate = sdf.parse(startDate).time,
                            endDate = sdf.parse(endDate).time,
                            currentType = tag,
                            calendarType = sb.toString(),
                            action = {
                                callback.callback(JSONObject().apply {
                                    put("success",1)
                                    put("data",it)
                                }.toString())
                            }
                        )
                    }catch (e:Exception){
                        this@WebAct.showErrorToast(e.message ?: "跳转出现问题")
                    }
                }

            })
        }.also {
            // Emptied once copied so callbacks queued for this activity are not handed to the next
            // one.
            actions.clear()
        }
    }

    override fun onDestroy() {
        // Dismisses a dialog still showing, so it is not left attached to a destroyed activity's
        // window.
        loading?.dismiss()
        super.onDestroy()
    }

}
