/*
 * Shows a web page inside a fragment: a thin progress bar stacked above a HaobanWebView2 that
 * loads a URL built from the fragment arguments. newInstance stores the base URL and a bundle of
 * extra parameters, and the url getter joins them into a query string when the view is created.
 * Page-load callbacks write progress into pro, which the bar observes to show itself at 0 and hide
 * at 100. A module gives page script named handlers to open another web screen, show toasts, show
 * or hide a loading dialog, and open a date chooser that answers through the script callback.
 */
package com.dortano.haoban.base.biz.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView2
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.showToast
import com.dortano.haoban.common.extension.toJSON
import com.dortano.haoban.common.widget.AnimateHorizontalProgressBar
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.customView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

class WebFm2 : Fragment() {

    /**
     * Extra query parameters stored by newInstance under "args"; null when the fragment has none.
     * Read once per fragment instance.
     */
    private val args by lazy { arguments?.getBundle("args") }

    /**
     * Page-load percentage: 0 when a page starts, the web view's progress values while it loads,
     * and 100 when it finishes.
     */
    internal val pro: MutableLiveData<Int> = MutableLiveData()

    /**
     * Built the first time the web view module asks for it, then reused, so each API name always
     * resolves to the same handler object.
     */
    internal val apis: Map<String, IApiForJS> by lazy {
        apis()
    }

    /**
     * The single dialog opened by showLoading; a new showLoading replaces it instead of stacking
     * another, and hideLoading and onDestroy dismiss it.
     */
    private var loading: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        UI {
            verticalLayout {
                // The bar is 2dp tall in pixels, so a density of 3.0 gives 6px.
                customView<AnimateHorizontalProgressBar> {
                    setProgressColor(color(R.color.deep_green))

                    // Bound to the view lifecycle, so updates stop once the view is destroyed. A
                    // value of 0 reveals the bar, 100 hides it, and other values only move it.
                    pro.observe(this@WebFm2.viewLifecycleOwner, Observer {
                        setProgress(it)
                        when (it) {
                            0 -> show()
                            100 -> gone()
                            else -> Unit
                        }
                    })
                }.lparams(matchParent, (HBApp.resources.displayMetrics.density * 2).roundToInt())

                customView<HaobanWebView2> {
                    // url is a computed getter, so this line and the next each rebuild the full
                    // address.
                    println(this@WebFm2.url)
                    loadUrl(this@WebFm2.url)
                    // The web view reaches the handlers through this module's map; register has
                    // nothing to set up.
                    addModule("callbacks", object : IWebViewModule {
                        override fun getApiForJSMap(): Map<String, IApiForJS> {
                            return apis
                        }

                        override fun register(iWebView: IWebView) {

                        }
                    })

                    // Each page event updates pro, which in turn controls whether the bar is
                    // visible.
                    setOnPageLoadListener(object : HaobanWebView2.OnPageLoadListener {
                        override fun onStarted(webView: WebView, url: String, favicon: Bitmap?) {
                            pro.value = 0
                        }

                        override fun onProgress(webView: WebView, newProgress: Int) {
                            pro.value = newProgress
                        }

                        override fun onFinished(webView: WebView, url: String) {
                            pro.value = 100
                        }

                    })
                }.lparams(matchParent, matchParent)

            }
        }.view

    val url: String get() {
        val url = arguments?.getString("url")
        // Query string built from the "args" bundle, e.g. "?a=1&b=2"
        val query = StringBuilder().append(if (url?.contains('?') == true) '&' else '?').also {
            val params = args?.let { bundle ->
                val builder = StringBuilder()
                bundle.keySet().forEach {
                    val key = it
                    // getString is used for every key, and the result goes through toString before
                    // it is encoded as UTF-8.
                    val value = bundle.getString(key)
                    try {
                        builder.append("&")
                        builder.append(key)
                        builder.append("=")
                        builder.append(URLEncoder.encode(value.toString(), "UTF-8"))
                    } catch (ex: Exception) {
                    }
                }
                // Each pair was written with a leading '&', so the first one is dropped to avoid a
                // doubled separator after the prefix.
                if (builder.isNotBlank()) builder.delete(0, 1)
                builder.toString()
            }
            it.append(params)
        }.toString()

        return "$url$query"
    }

    // Handlers exposed to the page's JavaScript, keyed by API name
    private fun apis(): Map<String, IApiForJS> {
        return HashMap<String, IApiForJS>().also {

            it["navigateTo"] = object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    try {
                        // Params are expected as {"url": ..., "param": {...}}. A missing url
                        // becomes an empty string, and a missing param adds no extra pairs.
                        val config = JSONObject(params.ifNullOrEmpty("{}"))
                        val url = config.optString("url")
                        val param = config.optJSONObject("param")
                        val args = mutableListOf<Pair<String, String>>()
                        param?.run {
                            // Each param entry becomes a name/value pair for the next screen, with
                            // every value read as a string.
                            keys().forEach {
                                args.add(it to optString(it))
                            }
                        }
                        WebAct2.start(
                            this@WebFm2.navigator,
                            url,
                            pairs = args
                        )

                    } catch (ex: Exception) {
                        // Bad JSON, or a failure while starting the screen, ends here. This
                        // handler never calls the JS callback.
                        this@WebFm2.activity?.showErrorToast(ex.message ?: "跳转出现问题")
                    }
                }

            }

            it["showToast"] = object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    try {
                        val config = JSONObject(params.ifNullOrEmpty("{}"))
                        // A missing title falls back to the default text, and bad JSON is dropped
                        // silently by the catch below.
                        this@WebFm2.activity?.showToast(config.optString("title", "未知消息"))
                        println(params)
                    } catch (ex: Exception) {

                    }
                }
            }

            it["showLoading"] = object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    println("showLoading")
                    this@WebFm2.activity?.let {
                        // Dismissing the previous dialog first keeps at most one open, because
                        // only the latest is held in loading. If no activity is attached, nothing
                        // is shown.
                        loading?.dismiss()
                        loading = ProgressDialog(it).apply {
                            show()
                        }
                    }
                }
            }
            it["hideLoading"] = object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    println("hiddenLoading")
                    // The reference is kept after dismissing, so a later showLoading or onDestroy
                    // dismisses it again.
                    loading?.dismiss()
                }
            }

            it["navigateToDateSelect"] = object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    println("请求打开日历：$params")

                    val config = params.toJSON()

                    // The dateSelectType entries are joined as digits, so [1,3] gives "13". A
                    // missing array gives an empty calendarType.
                    val dateSelectType = config.optJSONArray("dateSelectType") ?: JSONArray()
                    val currentDateType = dateSelectType.length()
                    val generateDateType = StringBuffer()
                    for (i in 0 until currentDateType) {
                        generateDateType.append(dateSelectType.getInt(i))
                    }

                    val startDate = config.optString("startDate")
                    val maxDate = config.optString("maxDate")
                    val endDate = config.optString("endDate")
                    val tag = config.optString("tag")
                    // Dates must use the yyyy-MM-dd format. A missing startDate or endDate reads
                    // as empty and fails to parse, and the catch turns that into an error toast.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    try {
                        ServiceFactory.alias(IH5ComponentService::class).dateChooser2(
                            this@WebFm2.requireActivity(),
                            startDate = format.parse(startDate).time,
                            endDate = format.parse(endDate).time,
                            calendarType = generateDateType.toString(),
                            currentType = tag,
                            maxDate = if (maxDate.isNullOrEmpty()) {
                                // With no maxDate, the chooser's upper limit is the current time.
                                System.currentTimeMillis()
                            } else {
                                format.parse(maxDate).time
                            }
                        ) {
                            // The chooser's result is wrapped as {"success":1,"data":...} and sent
                            // back through the JS callback.
                            val result = JSONObject()
                            result.put("success", 1)
                            result.put("data", JSONObject(it))
                            callback.callback(result.toString())
                        }
                    } catch (ex: Exception) {
                        this@WebFm2.activity?.showErrorToast(ex.message ?: "跳转出现问题")
                    }
                }
            }

        }
    }


    companion object {
        /**
         * These keys must match the ones read by args and by the url getter.
         */
        fun newInstance(args: Bundle, url: String) = WebFm2().also {
            it.arguments = bundleOf(
                "args" to args,
                "url" to url
            )
        }
    }

    override fun onDestroy() {
        // Closes any dialog that page script left open before the fragment goes away.
        loading?.dismiss()
        super.onDestroy()
    }

}
