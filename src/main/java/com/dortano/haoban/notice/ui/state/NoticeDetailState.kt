/*
 * Builds the detail screen for one notice as a StateLayout state: onCreateView inflates the
 * layout, fills the title, time and read counts, and loads the body into a HaobanWebView. The web
 * page and the native side talk both ways: native code pushes the notice HTML through setView and
 * asks for image URLs through getUrlList, while the page calls back into the photoBrowser bridge
 * to open images. The share button sends those URLs to shareWX, which chooses text, single-image
 * or multi-image sharing. The companion object holds static helpers that check for an installed
 * package and for an enabled accessibility service, and that wait for the user to come back from
 * accessibility settings.
 */
package com.dortano.haoban.notice.ui.state

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEachIndexed
import androidx.fragment.app.FragmentActivity

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.ICallJS
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.WXShareUtils
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.alert2
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.formatDate
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.widget.VerticalListLayout
import com.dortano.haoban.common.widget.state.StateLayout
import com.dortano.haoban.notice.ActivityLifecycleCallbacksAdapter
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.WXShareMultiImageService
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.model.Notice
import com.dortano.haoban.notice.ui.WXShareImagesPickAct
import com.tencent.smtt.sdk.WebView
import com.pelveto.lib.dialog.AlertDialog

import java.util.LinkedList

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Takes its behaviour from callbacks passed in by the host, so this class holds no state beyond
 * them. The host decides what tapping the read counts, an attachment or an image does.
 */
class NoticeDetailState(val activity: FragmentActivity,
                        val enable: Boolean,                            // 是否允许查看已读/未读
                        val startClerks: (read: Boolean) -> Unit,
                        val listener: HaobanWebView.OnPageLoadListener,
                        val displayAppendix: (Appendix) -> Unit,
                        val displayImages: (Int, List<String>) -> Unit
) : StateLayout.IState<Notice> {
    override fun onCreateView(parent: ViewGroup, data: Notice): View {
        val root = parent.inflate(R.layout.layout_notice_detail, false)
        root.findViewById<TextView>(R.id.tv_title).text = data.title
        root.findViewById<TextView>(R.id.tv_time).text = data.sendTime.formatDate()

        root.findViewById<TextView>(R.id.tv_unread).text = activity.getString(R.string.no_read_count, data.noReadCount)
        root.findViewById<TextView>(R.id.tv_read).text = activity.getString(R.string.read_count, data.readCount)
        // Click handlers are attached only when enable is true, so with enable false the counts
        // are shown but tapping them does nothing.
        if (enable) {
            root.findViewById<TextView>(R.id.tv_unread).setOnClickListener {
                startClerks(false)
            }
            root.findViewById<TextView>(R.id.tv_read).setOnClickListener {
                startClerks(true)
            }
        }
        root.findViewById<LinearLayout>(R.id.ll_read_num).isEnabled = enable

        val wv = root.findViewById<HaobanWebView>(R.id.web_view)
        wv.loadUrl("https://h5.example/haoban-html/enterpriseNotice/index.html")
        val jsonObj = JSONObject()
        // The notice body goes to the page as a JSON object with its HTML under htmlContent, so
        // the JSON library escapes quotes and markup in the content.
        jsonObj.put("htmlContent", data.content)
        // The result from setView is not needed, so the callback is left empty.
        wv.callJS("setView", jsonObj.toString(), object : ICallJS.Callback {
            override fun callBack(result: String) {
            }
        })
        wv.addModule("ccc", object : IWebViewModule {
            override fun register(iWebView: IWebView) {
            }

            // Only photoBrowser is exposed to the page here, so any other API name the page calls
            // through this module has no handler.
            override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf("photoBrowser" to object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    // A null params string is ignored, so no image is shown. A missing index
                    // becomes 0 through optInt, and a missing urlList becomes an empty list.
                    params?.let { p ->
                        val obj = JSONObject(p)
                        val idx = obj.optInt("index")
                        val urlList = LinkedList<String>()
                        val jsonArray = obj.optJSONArray("urlList")
                        jsonArray?.run {
                            for (i in 0 until length()) {
                                urlList += getString(i)
                            }
                        }
                        displayImages(idx, urlList)
                    }
                }
            })
        })

        // Passes every page-load event straight through to the listener the host supplied in the
        // constructor.
        wv.setOnPageLoadListener(object : HaobanWebView.OnPageLoadListener {
            override fun onStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener.onStarted(view, url, favicon)
            }

            override fun onProgress(view: WebView, newProgress: Int) {
                listener.onProgress(view, newProgress)
            }

            override fun onFinished(view: WebView, url: String) {
                listener.onFinished(view, url)
            }
        })

        root.findViewById<ImageView>(R.id.iv_wx_sns).run {
            makeBackground(Color.WHITE, radius = 1f)
            setOnClickListener {
                // Sharing first asks the page for its image URLs, so shareWX runs only after the
                // JavaScript callback returns.
                getUrlList(wv) {
                    shareWX(it)
                }
            }
        }

        val contentLayout = root.findViewById<VerticalListLayout>(R.id.ll_content)

        contentLayout.dividerProvider = (object : VerticalListLayout.SimpleDividerProvider() {
            // Draws dividers only below children at index 2 and later; children 0 and 1 get none.
            // For example, with 5 children, children 2 and 4 get full-width dividers and child 3
            // gets an inset one.
            override fun dispatchDraw(canvas: Canvas, layout: VerticalListLayout) {
                val cnt = layout.childCount
                val width = layout.width
                if (cnt == 0) {
                    return
                }
                // If no divider drawable is set, nothing is drawn.
                val listDivider = listDivider ?: return
                layout.forEachIndexed { i, c ->
                    if (i in 2 until cnt) {
                        val dividerRect = when (i) {
                            2, cnt - 1 -> {
                                Rect(0, 0, width, listDivider.intrinsicHeight)
                            }
                            else -> {
                                // 与标题左侧对齐
                                val tv = c.findViewById<TextView>(R.id.tv_title)
                                // An inset divider starts at the left edge of that child's
                                // tv_title and stops insetEnd short of the right edge, so each
                                // middle child must contain a tv_title view.
                                Rect(tv.left, 0, width - insetEnd, listDivider.intrinsicHeight)
                            }
                        }
                        listDivider.bounds = dividerRect
                        // Moving the canvas to the child's bottom minus the divider height places
                        // the divider inside the bottom edge of the child rather than below it.
                        val delta = c.bottom - listDivider.intrinsicHeight
                        // The save and restore pair undoes the translate, so each child's divider
                        // is placed from the layout's origin and not from the last child's
                        // position.
                        canvas.save()
                        canvas.translate(0f, delta.toFloat())
                        listDivider.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        })

        val uid = LoginInformation.user?.id
        val eid = LoginInformation.enterpriseLiveData.value?.enterpriseId
        // Attachments are added only when both the user id and the enterprise id are known. The
        // user id is passed into each Appendix.
        if (uid != null && eid != null) {
            contentLayout.run {
                data.attachment?.let { attachList ->
                    if (attachList.isNotEmpty()) {
                        val attaTv = TextView(activity)
                        attaTv.text = "附件 ${attachList.size}"
                        attaTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        activity.run {
                            attaTv.setTextColor(ResourcesCompat.getColor(resources, R.color.default_text_color, null))
                            val h = dimen(R.dimen.h_margin)
                            val v = dp2px(12).roundToInt()
                            attaTv.setBackgroundColor(Color.WHITE)
                            attaTv.setPadding(h, v, h, v)
                        }
                        val attaLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        attaLayoutParams.topMargin = activity.dimen(R.dimen.v_margin)
                        attaLayoutParams.gravity = Gravity.NO_GRAVITY
                        addView(attaTv, attaLayoutParams)
                    }


                    attachList.forEach { attachmentBean ->
                        val attach = Appendix.from(attachmentBean, uid)
                        // Each attachment builds its own row view against contentLayout, and a tap
                        // on that row goes back to the host through displayAppendix.
                        val v = attach.getView(contentLayout)
                        v.setOnClickListener {
                            displayAppendix(attach)
                        }
                        addView(v)
                    }
                }
            }
        }

        return root
    }

    /**
     * The first check stops the method when the package lookup fails. After that, the number of
     * URLs picks the path: 0 shares clipboard text, 1 shares a single image and more opens the
     * picker.
     */
    private fun shareWX(urls: List<String>) {
        val context = activity
        if (!isWXInstalled(context)) {
            AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("请先安装微信")
                    .setPositiveButton("知道了") { dialog -> dialog.dismiss() }
                    .build()
                    .show()
            return
        }

        if (urls.isEmpty()) {
            val cm = getHBApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Takes the text of the first clipboard item that has text. A null primary clip shows
            // no dialog at all.
            cm.primaryClip?.run {
                val text = (0 until itemCount).map { getItemAt(it) }
                        .mapNotNull { it.text }.map { it.toString() }.firstOrNull()
                // With no usable text, the user is told how to copy part of the notice. Otherwise
                // a confirm dialog shows the text as its title and shares it when accepted.
                if (text.isNullOrEmpty()) {
                    context.alert2("您可以长按复制部分文字来进行分享", null, "知道了") {
                        it.dismiss()
                    }
                } else {
                    context.alert(message = "是否分享", title = text) {
                        WXShareUtils.shareText(text, 1)
                    }
                }
            }

        } else if (urls.size == 1) {
            // When the storage permission is denied, this tap only requests the permission, so the
            // user has to tap share again once it is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1000)
            } else {
                WXShareUtils.shareImage(urls[0], 1)
            }
        } else {
            // 多图分享
            WXShareImagesPickAct.start(ActivityNavigator(context), ArrayList(urls))
        }
    }

    /**
     * Asks the page for its URLs and always opens the multi-image picker with them, whatever the
     * count. A JSON error is caught, so nothing opens.
     */
    fun getUrlList(wv: HaobanWebView) {
        return wv.callJS("getUrlList", "{}", object : ICallJS.Callback {
            override fun callBack(result: String) {
                try {
                    val obj = JSONObject(result)
                    val urlList = ArrayList<String>()
                    obj.optJSONArray("urlList").run {
                        for (i in 0 until length()) {
                            urlList += getString(i)
                        }
                    }

                    WXShareImagesPickAct.start(ActivityNavigator(activity), ArrayList(urlList))
                } catch (e: Exception) {

                }
            }

        })
    }

    /**
     * Unlike the public overload, this version hands the list to cb. A missing or empty urlList
     * gives an empty list, while malformed JSON means cb is never called.
     */
    private fun getUrlList(wv: HaobanWebView, cb: (List<String>) -> Unit) {
        return wv.callJS("getUrlList", "{}", object : ICallJS.Callback {
            override fun callBack(result: String) {
                try {
                    val obj = JSONObject(result)
                    obj.optJSONArray("urlList")?.run {
                        val size = length()
                        if (size == 0) {
                            cb(emptyList())
                        } else {
                            // Builds the list in order from the JSON array; getString turns any
                            // non-string element into its string form.
                            cb(List(size) { getString(it) })
                        }
                    } ?: cb(emptyList())
                } catch (e: Exception) {}
            }
        })
    }

    companion object {
        fun isWXInstalled(context: Context): Boolean {
            val packageManager = context.getPackageManager()
            // Lists every installed package and looks for one fixed package name. Passing flag 0
            // requests no extra package details.
            val pinfo = packageManager.getInstalledPackages(0)
            return pinfo.any { it.packageName == "com.tencent.mm" }
        }

        fun isServiceEnabled(context: Context): Boolean {
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val accessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            // An enabled service id has the form package name, a slash, then the fully qualified
            // service class name, so the service counts as on only if this app's own
            // WXShareMultiImageService is in the list.
            return accessibilityServices.any { it.id == context.packageName + "/" + WXShareMultiImageService::class.java.name }
        }

        /**
         * The lifecycle callback is registered before settings is opened, so it is ready for the
         * next resume of one of this app's activities.
         */
        fun openService(context: Context, action: () -> Unit) {
            val application = context.applicationContext as Application
            application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
                override fun onActivityResumed(activity: Activity) {
                    // The listener runs once: it unregisters itself on the first resume, whether
                    // or not the service was enabled, and action runs only if it was.
                    if (isServiceEnabled(context)) {
                        action()
                    }
                    application.unregisterActivityLifecycleCallbacks(this)
                }
            })
            context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
    }
}
