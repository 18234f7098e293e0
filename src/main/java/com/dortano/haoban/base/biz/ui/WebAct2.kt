/*
 * Shows a web page below a toolbar and a thin progress bar, and lets the page's JavaScript call
 * native functions by name. `start` puts JavaScript handlers and toolbar buttons into shared
 * static lists, then launches the activity with a URL, an optional title and a bundle of string
 * pairs. `onCreate` appends those pairs to the URL as query parameters and builds the layout. The
 * toolbar takes over and clears the button lists, and the `apis` map takes over and clears the
 * handler list when it is first built. Two `LiveData` values connect page events to the views:
 * load progress drives the bar and the page title drives the toolbar.
 */
package com.dortano.haoban.base.biz.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView2
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.showToast
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.toJSON
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.widget.AnimateHorizontalProgressBar
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

class WebAct2 : BaseAct() {

  /**
   * Load progress from 0 to 100, fed by the page-load listener.
   */
  private val pro = MutableLiveData<Int>()
  /**
   * Starts from the "title" extra, and later non-empty page titles replace it.
   */
  private val titleLiveData = MutableLiveData<String>()

  /**
   * Bundle built by `start` from its string pairs; `start` always supplies it, possibly empty.
   */
  private val args by lazy {
    intent.getBundleExtra("args")
  }

  /**
   * Dialog opened by the "showLoading" call, kept so that "hideLoading" and `onDestroy` can
   * dismiss it.
   */
  private var loading: ProgressDialog? = null

  @SuppressLint("NewApi")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    titleLiveData.value = intent.getStringExtra("title") ?: ""

    val baseUrl = intent.getStringExtra("url")
    val url = "$baseUrl${if (baseUrl?.contains("?") == true) "&" else "?"}${args?.let {
      StringBuilder().apply {
        it.keySet().forEach {key ->
          val value = it.getString(key)
          try {
            append("&$key=${URLEncoder.encode(value.toString(), "UTF-8")}")
          } catch (e: Exception) {
          }
        }
      }.let {
        if (it.isBlank().not()) it.delete(0, 1)
        else it
      }.toString()
    }}"

    println(url)

    verticalLayout {
      ankoView({ _Toolbar(it) }, 0) {
        setBackgroundColor(Color.WHITE)

        // The toolbar title follows `titleLiveData` for as long as the activity is alive.
        titleLiveData.observe(this@WebAct2, Observer {
          setTitle(it)
        })

        // The button row is built only if a caller of `start` queued buttons.
        if (rightButtons.isNotEmpty() || rightImageButtons.isNotEmpty()) {
          linearLayout {
            orientation = LinearLayout.HORIZONTAL

            rightButtons.forEach { rb ->
              textView {
                backgroundDrawable = selectableItemBackground
                textSizeDip = 14.0f
                // Scales 12 units of a 375-unit-wide screen to the real width, e.g. 1080 px gives
                // 1080 / 375 × 12 = 34.56, rounded to 35 px.
                padding = (HBApp.resources.displayMetrics.widthPixels / 375.0f * 12).roundToInt()
                text = rb.first

                setOnClickListener {
                  // The handler receives the activity and the tapped view, so it can act on
                  // either.
                  rb.second.onClick(this@WebAct2, this)
                }
              }
            }

            rightImageButtons.forEach { rib ->
              imageView {
                backgroundDrawable = selectableItemBackground
                padding = (HBApp.resources.displayMetrics.widthPixels / 375.0f * 12).roundToInt()
                imageResource = rib.first

                setOnClickListener {
                  rib.second.onClick(this@WebAct2, this)
                }
              }
            }
          }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
            gravity = Gravity.END
          }
        }

        // Clears the shared lists once they are drawn, so the next page opened through `start`
        // gets only its own buttons; this must run after both loops.
        rightButtons.clear()
        rightImageButtons.clear()
      }

      customView<AnimateHorizontalProgressBar> {
        setProgressColor(color(R.color.deep_green))

        pro.observe(this@WebAct2, Observer {
          setProgress(it)

          // Only 0 and 100 change visibility, so a page load shows the bar on start and hides it
          // when finished.
          if (it == 0) show()
          else if (it == 100) gone()
        })
      }.lparams(width = matchParent, height = (HBApp.resources.displayMetrics.density * 2).roundToInt())

      customView<HaobanWebView2> {
        loadUrl(url)
        // Registers `apis` as the "callbacks" module. Reading `apis` here builds the lazy map,
        // which also clears the queued actions.
        addModule("callbacks", object : IWebViewModule {
          override fun getApiForJSMap(): MutableMap<String, IApiForJS> = apis

          override fun register(iWebView: IWebView) {
          }
        })

        setOnPageLoadListener(object : HaobanWebView2.OnPageLoadListener {
          override fun onStarted(view: WebView, url: String, bitmap: Bitmap?) {
            pro.value = 0
          }

          override fun onFinished(view: WebView, url: String) {
            pro.value = 100
          }

          override fun onProgress(view: WebView, progress: Int) {
            pro.value = progress
          }
        })

        addWebChromeClient(object : WebChromeClient() {
          override fun onReceivedTitle(view: WebView?, title: String?) {
            println("title = $title")
            // Blank page titles are ignored so the title from the intent stays visible.
            if (title.isNullOrEmpty().not())
              titleLiveData.value = title
          }
        })
      }.lparams(width = matchParent, height = matchParent)
    }

  }

  override fun onDestroy() {
    // Closes any open loading dialog before the activity goes away.
    loading?.dismiss()

    super.onDestroy()
  }

  /**
   * Handlers queued through `start` go in first, wrapped so they receive this activity. The
   * built-in names are assigned afterwards, so a queued handler with the same name is replaced.
   */
  private val apis by lazy {
    hashMapOf<String, IApiForJS>().apply {
      actions.forEach {(k, v) ->
        this[k] = object : IApiForJS {
          override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
            println("$k: $params")
            v.callback(this@WebAct2, params, callback)
          }
        }
      }

      this["navigateTo"] = object : IApiForJS {
        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
          try {
            // Null or empty params are treated as "{}". Any parse or launch error is swallowed and
            // the callback is never invoked.
            val json = JSONObject(params.ifNullOrEmpty("{}"))
            val url = json.optString("url")
            val param = json.optJSONObject("param")
            // Navigation happens only when a "param" object is present; each of its values is read
            // as a string and becomes a query pair on the new page.
            if (param != null) {
              val pairs = mutableListOf<Pair<String, String>>()

              val keys = param.keys()
              while (keys.hasNext()) {
                val key = keys.next()
                pairs.add(key to param.optString(key))
              }

              start(navigator, url, pairs = pairs)
            }
          } catch (e: Exception) {
          }
        }
      }

      this["showToast"] = object : IApiForJS {
        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
          try {
            val json = JSONObject(params.ifNullOrEmpty("{}"))
            // If the page gives no "title", a fixed fallback message is shown.
            showToast(json.optString("title", "未知消息"))
            println(params)
          } catch (e: Exception) {
          }
        }
      }

      this["showLoading"] = object : IApiForJS {
        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
          // Dismisses any earlier dialog first so that `loading` always refers to the only one
          // open.
          loading?.dismiss()
          loading = ProgressDialog(this@WebAct2).apply {
            show()
          }
        }
      }

      this["hideLoading"] = object : IApiForJS {
        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
          loading?.dismiss()
        }
      }

      this["navigateToDateSelect"] = object : IApiForJS {
        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
          println("请求打开日历：$params")
          val json = params.toJSON()

          // Joins the type numbers into one string, e.g. [1, 2] becomes "12".
          val types = json.optJSONArray("dateSelectType")
          val typesSize = types?.length() ?: 0
          val builder = StringBuffer()
          for (i in 0 until typesSize) {
            val type = types.getInt(i)
            builder.append(type)
          }

          // `optString` returns "" for missing keys.
          val startDate = json.optString("startDate")
          val maxDate = json.optString("maxDate")
          val endDate = json.optString("endDate")
          val recordTime = json.optString("tag")

          // Dates are parsed as yyyy-MM-dd. A missing "maxDate" falls back to the current time,
          // while a missing or malformed "startDate" or "endDate" makes `parse` throw, which ends
          // in the error toast.
          val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
          try {
            ServiceFactory.alias(IH5ComponentService::class).dateChooser2(
                this@WebAct2,
                maxDate = if (maxDate.isNullOrEmpty()) System.currentTimeMillis() else sdf.parse(maxDate).time,
                currentType = recordTime,
                calendarType = builder.toString(),
                startDate = sdf.parse(startDate).time,
                endDate = sdf.parse(endDate).time
            ) {
              // Replies to the page with {"success":1,"data":<chosen value>}.
              val obj = JSONObject()
              obj.put("success", 1)
              obj.put("data", it)
              callback.callback(obj.toString())
            }
          } catch (e: Exception) {
            showErrorToast(e.message ?: "跳转出现问题")
          }
        }
      }

      // Empties the shared handler list now that this page has copied its entries.
      actions.clear()
    }
  }

  companion object {
    // Handed to the next opened page and cleared once that page has consumed them
    val actions = arrayListOf<Pair<String, JSCallback>>()
    /**
     * Text buttons for the next page's toolbar, drawn and cleared in `onCreate`.
     */
    val rightButtons = arrayListOf<Pair<String, ButtonAction>>()
    /**
     * Image buttons, keyed by drawable resource id, handled the same way as `rightButtons`.
     */
    val rightImageButtons = arrayListOf<Pair<Int, ImageButtonAction>>()

    /**
     * Adds to the shared lists rather than replacing them, so several calls made before any page
     * consumes them accumulate their entries. Only `url` is required.
     */
    fun start(
        navigator: INavigator,
        url: String,
        title: String? = null,
        cbs: List<Pair<String, JSCallback>>? = null,
        rbs: List<Pair<String, ButtonAction>>? = null,
        ribs: List<Pair<Int, ImageButtonAction>>? = null,
        pairs: List<Pair<String, String>>? = null
    ) {
      if (cbs != null) {
        actions.addAll(cbs)
      }

      if (rbs != null) {
        rightButtons.addAll(rbs)
      }

      if (ribs != null) {
        rightImageButtons.addAll(ribs)
      }

      val intent = Intent(HBApp, WebAct2::class.java)
      intent.from("url" to url)

      if (title.isNullOrEmpty().not()) {
        intent.putExtra("title", title)
      }

      // Null `pairs` becomes an empty bundle.
      val args = createBundleFromPairs(*pairs?.toTypedArray() ?: listOf<Pair<String, String>>().toTypedArray())

      val startIntent = Intent(HBApp, WebAct2::class.java)
      // `title` may be null here; `onCreate` then starts from an empty title.
      startIntent.from(
          "url" to url,
          "title" to title,
          "args" to args
      )
      navigator.start(startIntent)
    }
  }

  /**
   * Page-defined handler; it gets the hosting activity, the raw JavaScript params and the callback
   * used to answer the page.
   */
  interface JSCallback {
    fun callback(act: WebAct2, params: String?, callback: IApiForJS.Callback)
  }

  /**
   * Tap handler for a text toolbar button; it gets the activity and the tapped `TextView`.
   */
  interface ButtonAction {
    fun onClick(act: WebAct2, button: TextView)
  }

  /**
   * Tap handler for an image toolbar button; it gets the activity and the tapped `ImageView`.
   */
  interface ImageButtonAction {
    fun onClick(act: WebAct2, button: ImageView)
  }

}
