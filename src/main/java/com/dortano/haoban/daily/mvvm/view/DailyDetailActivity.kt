/*
 * Hosts a web page for a daily task report and answers the native calls that page makes. onCreate
 * reads the task id from the intent, attaches DailyDetailLayout, loads the report page with that
 * id, and registers the "dailyDetail" module. The module holds a map of named handlers; the page
 * calls each one with a JSON string and a callback. Handlers use the lazily read store,
 * enterpriseId and userId extras and the Retrofit-backed api, and reply by passing a JSON string
 * to the callback. Several handlers open other screens or pickers and reply only when those
 * return, and all handlers share one Prompt for toasts and loading.
 */
package com.dortano.haoban.daily.mvvm.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.base.webview.ICallJS
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.repository.utils.DataHelper
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.daily.entity.Competitor
import com.dortano.haoban.daily.extensions.captureWebView
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.dortano.haoban.daily.mvvm.view.layout.DailyDetailLayout
import com.dortano.haoban.h5.hapi.IH5ComponentService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.pelveto.lib.dialog.AlertDialog

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnResultListener

import io.github.anotherjack.avoidonresult.AvoidOnResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.alert
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

/**
 * description: 日常工作详情界面
 */
class DailyDetailActivity : Base2Activity() {

    /**
     * Built on first use from the Retrofit instance in Koin's global container, so Koin must be
     * started before the request or imageUpload handler runs.
     */
    private val api: DailyApi by lazy {
        GlobalContext
                .get()
                .koin
                .get<Retrofit>()
                .create(DailyApi::class.java)
    }

    /**
     * Created lazily, but initView must attach it with setContentView before anything touches its
     * webView.
     */
    private val dailyDetailLayout: DailyDetailLayout by lazy {
        DailyDetailLayout()
    }

    /**
     * Parcelable extra that may be null. When it is null, getUserInfo adds no store fields, and
     * the child screens receive a null "store" extra.
     */
    private val store: Store? by lazy {
        intent.getParcelableExtra<Store?>("store")
    }

    /**
     * Passed unchanged to getUserInfo, ReportClerkActivity and CompetitorActivity; it is null when
     * the extra is absent.
     */
    private val enterpriseId: String? by lazy {
        intent.getStringExtra("enterpriseId")
    }

    /**
     * Passed unchanged to ReportClerkActivity and CompetitorActivity.
     */
    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * One instance is built with this activity during construction and shared by handlers.
     * showLoading, createImage, share's cancel button and onDestroy all act on the same loading
     * indicator.
     */
    val prompt = Prompt(this)

    /**
     * Task id from the "daily" extra. It is used in the page URL and passed to
     * ReportClerkActivity.
     */
    var dailyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before initWebView, because the page URL is built from it; it falls back to
        // an empty string when the extra is missing.
        dailyId = intent?.getStringExtra("daily") ?: ""
        initView()
        initWebView()
    }

    private fun initView() {
        dailyDetailLayout.setContentView(this)
    }

    private fun initWebView() {
        // The relative page path is appended to EnvironmentManager.webViewBaseUrl with the task id
        // as taskId. For example, a dailyId of 42 gives ".../taskDailyReport.html?taskId=42".
        dailyDetailLayout.webView.loadUrl(EnvironmentManager.webViewBaseUrl + "haoban-html/daily/html/task/taskDailyReport.html?taskId=$dailyId")
        // The page can reach the handlers below only after this module is added to the same web
        // view.
        registerPrivateHandlers()
        // Calls the page's build function with an empty JSON object and ignores what it returns.
        dailyDetailLayout.webView.callJS("build", "{}", object : ICallJS.Callback {
            override fun callBack(result: String) {
            }
        })
    }

    private fun registerPrivateHandlers() {
        // Each key of apiForJSMap is the name the page calls. The module's register hook does
        // nothing, so this map is the whole interface offered to the page.
        dailyDetailLayout.webView.addModule("dailyDetail", object : IWebViewModule {
            override fun getApiForJSMap(): Map<String, IApiForJS> = apiForJSMap

            override fun register(iWebView: IWebView) {
            }

            private val apiForJSMap: Map<String, IApiForJS> = mapOf(
                    "closePage" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Closes the activity and never calls the callback.
                            finish()
                        }
                    },
                    "getUserInfo" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // A null value passed to JSONObject.put removes the key. So clerkName,
                            // and enterpriseId below, are left out of the reply when they are
                            // null, while header falls back to an empty string.
                            val result = JSONObject().apply {
                                put("header", LoginInformation.userLiveData.value
                                        ?.imageUrl?.imageUrl ?: "")
                                put("clerkName", LoginInformation.userLiveData.value
                                        ?.staffName)
                                // Clerk type, store name and the id fields are added only when a
                                // store extra was supplied; otherwise the reply holds only header
                                // and clerkName.
                                store?.also {
                                    put("clerkType", it.isManager)
                                    put("storeName", it.storeName)
                                    val gicEnterpriseId = it.gicEnterpriseId
                                    val gicStoreId = it.gicStoreId
                                    val gicClerkId = it.gicClerkId
                                    val storeId = it.storeId
                                    val clerkId = it.clerkId
                                    put("enterpriseId", enterpriseId)
                                    put("gicEnterpriseId", gicEnterpriseId)
                                    put("gicStoreId", gicStoreId)
                                    put("gicClerkId", gicClerkId)
                                    put("storeId", storeId)
                                    put("clerkId", clerkId)
                                }
                            }.toString()
                            callback.callback(result)
                        }
                    },
                    "base64ToLocationPath" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            val result = JSONObject(params).getString("base64Str")
                                    .replace("data:image/png;base64,", "")
                                    .let {
                                        Base64.decode(it, Base64.DEFAULT)
                                    }.let { byteArray ->
                                        "${DataHelper.getCacheFilePath(context)}/view${System.currentTimeMillis()}"
                                                .also {
                                                    File(it).apply {
                                                        // Creates the cache directory if needed so that
                                                        // writeBytes does not fail on a missing parent.
                                                        parentFile.mkdirs()
                                                        writeBytes(byteArray)
                                                    }
                                                }
                                    }.let {
                                        JSONObject().apply {
                                            put("path", it)
                                        }.toString()
                                    }
                            callback.callback(result)
                        }
                    },
                    "request" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // url and param both come from the same params JSON. Gson parses the
                            // param string into the map that api.request receives.
                            val url = JSONObject(params).getString("url")
                            val param = JSONObject(params).getString("param")
                            val map: Map<String, String> = Gson().fromJson(param, Map::class.java) as Map<String, String>
                            // On success it replies with the response's toString. On failure it
                            // replies with {"errorCode":-1,"message":...}. AutoDispose ends the
                            // subscription when the activity's lifecycle ends, and then neither
                            // reply is sent.
                            api.request(url, map)
                                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@DailyDetailActivity)))
                                    .subscribe(Consumer {
                                        callback.callback(it.toString())
                                    }, Consumer {
                                        it.printStackTrace()
                                        callback.callback(JSONObject().put("errorCode", -1).put("message", it.message).toString())
                                    })
                        }
                    },
                    "appointedTask" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Opens ReportClerkActivity with this task, the clerk id from
                            // executiceClerkId and the shared extras. The page receives no reply.
                            val currentClerkId = JSONObject(params).getString("executiceClerkId")
                            startActivity<ReportClerkActivity>(
                                    "daily" to dailyId,
                                    "currentClerk" to currentClerkId,
                                    "enterpriseId" to enterpriseId,
                                    "userId" to userId,
                                    "store" to store)
                        }
                    },
                    "imageSelected" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // RxPermissions emits true only if both storage and camera are
                            // granted. When either is refused, nothing opens and the page gets no
                            // reply.
                            RxPermissions(this@DailyDetailActivity)
                                    .request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA)
                                    .doOnNext {
                                        if (it)
                                            // Opens Matisse for one JPEG or PNG image, with a
                                            // camera entry. Captured photos go to private storage
                                            // and are shared through the given file-provider
                                            // authority.
                                            Matisse.from(this@DailyDetailActivity)
                                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                                                    .capture(true)
                                                    .captureStrategy(CaptureStrategy(false, "com.dortano.haoban.fileProvider"))
                                                    .maxSelectable(1)
                                                    .setOnResultListener(object : OnResultListener {
                                                        override fun onResult(uriList: MutableList<Uri>, pathList: MutableList<String>) {
                                                            val result = JSONObject().apply {
                                                                // maxSelectable(1) limits pathList to one entry.
                                                                // That path is returned as {"url": ...}, and first()
                                                                // would throw if the list were empty.
                                                                put("url", pathList.first())
                                                            }.toString()
                                                            callback.callback(result)
                                                        }
                                                    })
                                                    .thumbnailScale(0.85f)
                                                    .start()
                                    }
                                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@DailyDetailActivity)))
                                    .subscribe(Consumer {}, Consumer { it.printStackTrace() })
                        }
                    },
                    "dateSelected" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            try {
                                // Any exception in this block, such as a missing calendarType
                                // array or a date not in yyyy-MM-dd form, is shown as a toast, and
                                // the callback is not called.
                                val json = JSONObject(params)
                                val calendarTypes = json.optJSONArray("calendarType")
                                val sb = StringBuffer()
                                // Joins the calendarType integers with no separator. For example,
                                // [1, 2] becomes "12" for dateChooser2.
                                for (i in 0 until calendarTypes.length()) {
                                    sb.append(calendarTypes.getInt(i))
                                }
                                // Dates are parsed to epoch milliseconds at local midnight. For
                                // example, "2020-01-05" becomes the start of that day in the
                                // device's time zone.
                                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                // The chooser's result string is passed back to the page unchanged
                                // through the action lambda.
                                ServiceFactory.alias(IH5ComponentService::class).dateChooser2(
                                        activity = this@DailyDetailActivity,
                                        startDate = sdf.parse(json.optString("startDate")).time,
                                        endDate = sdf.parse(json.optString("endDate")).time,
                                        currentType = json.optString("tag"),
                                        calendarType = sb.toString(),
                                        action = {
                                            callback.callback(it)
                                        }
                                )
                            } catch (e: Exception) {
                                prompt.toast(e.message ?: "跳转出现问题")
                            }
                        }
                    },
                    "competitorSelected" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // AvoidOnResult starts CompetitorActivity with the shared extras and
                            // delivers its result to the callback below, so this activity needs no
                            // onActivityResult override.
                            AvoidOnResult(this@DailyDetailActivity).startForResult(AnkoInternals.createIntent(
                                    this@DailyDetailActivity,
                                    CompetitorActivity::class.java,
                                    arrayOf(
                                            "enterpriseId" to enterpriseId,
                                            "store" to store,
                                            "userId" to userId)
                            ), object : AvoidOnResult.Callback {
                                override fun onActivityResult(resultCode: Int, data: Intent?) {
                                    // resultCode is not checked. The page gets a reply only when
                                    // the returned intent carries a "competitor" parcelable, so a
                                    // back press with no data leaves the page without an answer.
                                    data?.getParcelableExtra<Competitor>("competitor")?.also {
                                        val result = JSONObject().apply {
                                            put("competitorName", it.competitorName)
                                            put("competitorDictId", it.competitorDictId)
                                            put("competitorCode", it.competitorCode)
                                        }.toString()
                                        callback.callback(result)
                                    }
                                }

                            })
                        }
                    },
                    "imageUpload" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Expects params such as {"files":["/a.png","/b.png"]}. Each path
                            // becomes one part named "file", whose file name is the full path and
                            // whose body is the file's contents.
                            val fileMap = Gson().fromJson<Map<String, List<String>>>(params, object : TypeToken<Map<String, List<String>>>() {}.type)
                            val multipartFileList = fileMap["files"]
                                    ?.map {
                                        MultipartBody.Part.createFormData(
                                                "file",
                                                it,
                                                RequestBody.create(
                                                        MediaType.parse("multipart/form-data"),
                                                        File(it)))
                                    }?.toTypedArray() ?: emptyArray()
                            // The upload runs on the io scheduler and replies on the main thread.
                            // Errors reply with the same errorCode -1 shape as the request
                            // handler.
                            api.uploadImage(*multipartFileList)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@DailyDetailActivity)))
                                    .subscribe(Consumer { callback.callback(it.toString()) }, Consumer {
                                        it.printStackTrace()
                                        callback.callback(JSONObject().put("errorCode", -1).put("message", it.message).toString())
                                    })
                        }
                    },
                    "createImage" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // The loading indicator stays visible until one of the two branches
                            // below dismisses it.
                            prompt.loading("图片生成中")
                            // There is no subscribeOn, so the web view is captured on the thread
                            // that subscribes. Only the file save moves to io.
                            Single.fromCallable { dailyDetailLayout.webView.captureWebView() }
                                    .observeOn(Schedulers.io())
                                    .map { BitmapHelper.saveBitmap(this@DailyDetailActivity, it) ?: "" }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@DailyDetailActivity)))
                                    .subscribe(Consumer {
                                        callback.callback(JSONObject().apply {
                                            put("path", it)
                                        }.toString())
                                        prompt.dismissLoading()
                                    }, Consumer {
                                        it.printStackTrace()
                                        prompt.dismissLoading()
                                        // On any error the page still receives a reply, with an
                                        // empty path, so it can stop waiting.
                                        callback.callback(JSONObject().apply {
                                            put("path", "")
                                        }.toString())
                                    })
                        }
                    },
                    "share" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // The dialog cannot be dismissed by tapping outside it. Neither button
                            // calls the callback, so the page gets no reply from share.
                            AlertDialog.Builder(this@DailyDetailActivity)
                                    .setMessage("分享到微信？")
                                    .setCancelable(false)
                                    .setNegativeButton("取消", object : AlertDialog.OnClickListener {
                                        override fun onClick(dialog: Dialog) {
                                            // Cancel only hides a loading indicator that may still
                                            // be showing.
                                            prompt.dismissLoading()
                                        }
                                    })
                                    .setPositiveButton("分享", object : AlertDialog.OnClickListener {
                                        override fun onClick(dialog: Dialog) {
                                            val jsonObject = JSONObject(params)
                                            val webPage = WXWebpageObject().apply {
                                                // The WeChat message is a web page link to imageUrl.
                                                // The local image at locationPath is used only for
                                                // its thumbnail.
                                                webpageUrl = jsonObject.getString("imageUrl")
                                            }
                                            val localPath = jsonObject.getString("locationPath")
                                            val message = WXMediaMessage()
                                            message.mediaObject = webPage
                                            message.title = jsonObject.getString("title")
                                            message.description = jsonObject.getString("description")
                                            // The bitmap at locationPath is cropped with
                                            // cropBitmap, scaled to 100 by 100, and compressed as
                                            // a PNG at quality 100. The bytes become the message
                                            // thumbnail.
                                            ByteArrayOutputStream()
                                                    .also { outputStream ->
                                                        BitmapFactory.decodeFile(localPath)
                                                                .run {
                                                                    cropBitmap()
                                                                            .let {
                                                                                Bitmap.createScaledBitmap(it, 100, 100, true)
                                                                            }
                                                                }
                                                                .compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                                    }
                                                    .toByteArray()
                                                    .let {
                                                        message.thumbData = it
                                                    }
                                            val req = SendMessageToWX.Req().apply {
                                                // The transaction string identifies this request in
                                                // WeChat's response. For example, a clock reading of
                                                // 1234 ms gives "img1234".
                                                transaction = buildTransaction("img")
                                                this.message = message
                                                // WXSceneSession sends the message to a chat
                                                // session.
                                                scene = SendMessageToWX.Req.WXSceneSession
                                            }
                                            val wXapi = WXAPIFactory.createWXAPI(this@DailyDetailActivity, "YOUR_WECHAT_APP_ID", false)
                                                    ?.also {
                                                        it.registerApp("YOUR_WECHAT_APP_ID")
                                                    }
                                            // The !! throws if createWXAPI returned null.
                                            wXapi!!.sendReq(req)
                                        }
                                    })
                                    .build()
                                    .show()
                        }
                    },
                    "tip" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Shows msg as a toast through a new Prompt and sends no reply.
                            Prompt(this@DailyDetailActivity).toast(JSONObject(params).getString("msg"))
                        }
                    },
                    "alert" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Shows a dialog with msg and no buttons configured, and sends no
                            // reply.
                            this@DailyDetailActivity.alert(JSONObject(params).getString("msg") ?: "") { }.show()
                        }
                    },
                    "showImage" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                        }
                    },
                    "getSystemInfo" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                        }
                    },
                    "showLoading" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Shows the shared loading indicator with an empty message, without
                            // replying. hiddenLoading dismisses it.
                            prompt.loading("")
                        }
                    },
                    "hiddenLoading" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            prompt.dismissLoading()
                        }
                    },
                    "getAppHost" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // Replies with {"host": ...}, taken from baseUrlStr().
                            val result = JSONObject().apply { put("host", baseUrlStr()) }.toString()
                            callback.callback(result)
                        }
                    },
                    "getAppMode" to object : IApiForJS {
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            val result = JSONObject().apply { put("host", baseUrlStr()) }.toString()
                            callback.callback(result)
                        }
                    }
            )
        })
    }

    /**
     * Overrides the base activity's status bar setup with a fixed color for this screen.
     */
    override fun initStatusBar() {
        window.statusBarColor = Color.parseColor("#0D094D")
        requestStatusBarMode(false)
    }

    /**
     * Builds share's WeChat transaction id by adding the current milliseconds to the type string.
     */
    private fun buildTransaction(type: String): String {
        return type + System.currentTimeMillis();
    }

    override fun onDestroy() {
        // Dismisses any loading indicator left by showLoading or createImage before the window is
        // torn down.
        prompt.dismissLoading()
        super.onDestroy()
    }

}
