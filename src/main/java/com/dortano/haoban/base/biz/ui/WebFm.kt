/*
 * Hosts a web page in a custom WebView under a thin progress bar, builds the page address from the
 * fragment arguments, and gives the page's script a set of named native handlers. onCreateView
 * builds the layout with Anko. The page-load listener writes progress into the pro LiveData, and
 * the bar observes it to update, reappear at 0 and hide at 100. The handler map from apis() is
 * registered as the "callbacks" module, so every handler shares the fragment's host activity and
 * its loading dialog. newInstance stores the "url" string and the "args" bundle that getUrl reads,
 * and onDestroy dismisses any loading dialog still open.
 */
package com.dortano.haoban.base.biz.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView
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
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.widget.AnimateHorizontalProgressBar
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.tencent.smtt.sdk.WebView
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.jetbrains.anko.customView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout
import org.json.JSONObject

class WebFm : Fragment() {

    /**
     * Nested bundle stored under "args"; its string entries become query parameters in getUrl, and
     * it is null when the fragment was created without it.
     */
    private val args: Bundle? by lazy { this.arguments?.getBundle("args") }

    /**
     * Page-load progress from 0 to 100 as reported by the page-load listener; the progress bar is
     * its only observer here.
     */
    val pro = MutableLiveData<Int>()
    /**
     * Built once on first read, so every script call reuses the same handler objects.
     */
    val apis: Map<String, IApiForJS> by lazy { apis() }
    /**
     * Dialog opened by showLoading, kept so that a later showLoading, hiddenLoading or onDestroy
     * can dismiss it.
     */
    private var loading: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = UI {
        verticalLayout {

            customView<AnimateHorizontalProgressBar> {
                setProgressColor(color(R.color.deep_green))

                // Observed with the fragment as lifecycle owner, so the bar stops receiving
                // updates once the fragment is destroyed.
                pro.observe(this@WebFm, Observer {
                    this@customView.setProgress(it)
                    // onStarted sends 0, so the bar reappears for each new page, and onFinished
                    // sends 100, which hides it; values in between only move the bar.
                    if (it == 0) {
                        this@customView.show()
                    } else if (it == 100) {
                        this@customView.gone()
                    }
                })

                // Converts 2 dp to whole pixels; for example, a density of 2.75 gives 5.5, which
                // rounds to 6 px.
                val h = (2.0f * HBApp.resources.displayMetrics.density).roundToInt()
                layoutParams = LinearLayout.LayoutParams(matchParent, h)
            }

            val webView = HaobanWebView(context).apply {
                println(this@WebFm.getUrl())
                loadUrl(this@WebFm.getUrl())

                // register does nothing; the module only supplies the handler map that the page's
                // script calls by name.
                addModule("callbacks", object : IWebViewModule {
                    override fun getApiForJSMap() = this@WebFm.apis
                    override fun register(iWebView: IWebView) = Unit
                })

                setOnPageLoadListener(object : HaobanWebView.OnPageLoadListener {
                    override fun onStarted(view: WebView, url: String, favicon: Bitmap?) {
                        pro.value = 0
                    }

                    override fun onProgress(view: WebView, newProgress: Int) {
                        pro.value = newProgress
                    }

                    override fun onFinished(view: WebView, url: String) {
                        pro.value = 100
                    }
                })

            }

            // The web view is created outside the DSL, so it is attached to the vertical layout
            // explicitly; the match-parent params then let it fill the space below the bar.
            AnkoInternals.addView(this, webView)
            webView.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        }
    }.view

    fun getUrl(): String {
        val url = arguments?.getString("url")
        return url + (if (url?.contains("?") == true) "&" else "?") +
                (args?.let { a ->
                    val temp = StringBuilder()
                    a.keySet().forEach { k ->
                        val v = a.getString(k)
                        try {
                            // Only values are URL-encoded with UTF-8; keys are appended as they
                            // are.
                            temp.append("&").append(k).append("=").append(v?.let { URLEncoder.encode(it, "UTF-8") })
                        } catch (e: Exception) {
                            // An encoding failure moves on to the next key instead of stopping the
                            // loop.
                            return@forEach
                        }
                    }
                    // Each pair was written with a leading "&", and the separator before the query
                    // was already added, so the first "&" is removed.
                    if (!temp.isBlank()) {
                        temp.delete(0, 1)
                    }
                    temp.toString()
                })
    }

    companion object {

        fun newInstance(args: Bundle, url: String): WebFm {
            return WebFm().apply {
                arguments = bundleOf("args" to args, "url" to url)
            }
        }
    }

    /**
     * Each handler receives the script's parameters as a JSON string; most of them ignore parse
     * failures, and params that are null or empty are treated as "{}".
     */
    private fun apis(): Map<String, IApiForJS> = hashMapOf<String, IApiForJS>().apply {
        val internalGotoPage = object : IApiForJS {
            // Reads "url" and turns the "param" object into string pairs before opening WebAct;
            // e.g. {"url":"u","param":{"id":5}} gives [("id","5")]. Nothing opens when "param" is
            // missing.
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                try {
                    val json = JSONObject(params.ifNullOrEmpty("{}"))
                    val url = json.optString("url")
                    json.optJSONObject("param")?.let {
                        val args = mutableListOf<Pair<String, String>>()
                        val keys = it.keys()
                        while (keys.hasNext()) {
                            val k = keys.next()
                            args.add(k to it.optString(k))
                        }
                        WebAct.start(navigator, pairs = args, url = url)
                    }
                } catch (ex: Exception) {
                }
            }
        }
        // The same handler serves both names.
        this["openWindow"] = internalGotoPage
        this["navigateTo"] = internalGotoPage
        // tip shows the "msg" field, while showToast below shows "title"; each falls back to fixed
        // text when its key is absent.
        this["tip"] = object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                try {
                    val json = JSONObject(params.ifNullOrEmpty("{}"))
                    activity?.showToast(json.optString("msg", "未知消息"))
                    println(params)
                } catch (e: Exception) {
                }
            }
        }
        this["showToast"] = object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                try {
                    val json = JSONObject(params.ifNullOrEmpty("{}"))
                    activity?.showToast(json.optString("title", "未知消息"))
                    println(params)
                } catch (e: Exception) {

                }
            }
        }
        this["showLoading"] = object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                activity?.let {
                    // Closes any earlier dialog before replacing the reference, so only the newest
                    // dialog is tracked.
                    loading?.dismiss()
                    loading = ProgressDialog(it).apply { show() }
                }
            }
        }
        this["hiddenLoading"] = object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                loading?.dismiss()
            }
        }

        this["dateSectionSelected"] = object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                // When the fragment is not attached, it returns without calling the callback.
                val activity = activity
                if (activity == null) {
                    return
                }
                val json = params.toJSON()
                val calendarArray = json.optJSONArray("calendarType")
                val size = calendarArray?.length() ?: 0
                val sb = StringBuffer()
                // Joins the calendarType integers into one digit string; e.g. [1,3] becomes "13",
                // and a missing array gives "".
                for (i in 0 until size) {
                    sb.append(calendarArray.getInt(i))
                }

                val startDate = json.optString("startDate")
                val endDate = json.optString("endDate")
                val tag = json.optString("tag")

                try {
                    // Both dates must be in "yyyy-MM-dd" form and are converted to epoch
                    // milliseconds; a parse failure goes to the catch block and shows the
                    // exception message as an error toast.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    ServiceFactory.alias(IH5ComponentService::class).dateChooser2(activity, startDate = format.parse(startDate).time, endDate = format.parse(endDate).time, calendarType = sb.toString(), currentType = tag) {
                        // Passes the chooser's result to the script unchanged.
                        callback.callback(it)
                    }
                } catch (e: Exception) {
                    this@WebFm.activity?.showErrorToast(e.message ?: "跳转出现问题")
                }
            }
        }

        // Same parsing as dateSectionSelected, but the result is wrapped as
        // {"success":1,"data":...}. requireActivity throws inside the try when the fragment is
        // detached, and the error toast is then skipped because activity is null.
        this["navigateToDateSelect"] = object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                val json = params.toJSON()
                val calendarArray = json.optJSONArray("calendarType")
                val size = calendarArray?.length() ?: 0
                val sb = StringBuffer()
                for (i in 0 until size) {
                    sb.append(calendarArray.getInt(i))
                }

                val startDate = json.optString("startDate")
                val endDate = json.optString("endDate")
                val tag = json.optString("tag")

                try {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    ServiceFactory.alias(IH5ComponentService::class).dateChooser2(requireActivity(), startDate = format.parse(startDate).time, endDate = format.parse(endDate).time, calendarType = sb.toString(), currentType = tag) {
                        val json = JSONObject()
                        json.put("success", 1)
                        json.put("data", it)
                        callback.callback(json.toString())
                    }
                } catch (e: Exception) {
                    activity?.showErrorToast(e.message ?: "跳转出现问题")
                }
            }
        }

    }

    /**
     * Dismisses the loading dialog before the fragment is torn down, so it does not stay on screen
     * after the fragment is gone.
     */
    override fun onDestroy() {
        loading?.dismiss()
        super.onDestroy()
    }
}
