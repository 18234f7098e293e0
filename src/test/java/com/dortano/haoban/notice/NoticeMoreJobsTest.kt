package com.dortano.haoban.notice

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.jsbridge.BridgeWebView
import com.dortano.haoban.common.constant.key.SHARE_PIC_DIR
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.message.MessageSide
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.repository.NoticeDatabase
import com.dortano.haoban.notice.ui.DisplayAppendixAct
import com.dortano.haoban.notice.ui.LocalAppendixListAct
import com.dortano.haoban.notice.ui.NoticeClerksAct
import com.dortano.haoban.notice.ui.NoticeDetailActNew
import com.dortano.haoban.notice.ui.WXShareImagesPickAct
import com.dortano.haoban.personalcenter.mvvm.view.activity.AboutActivity
import com.dortano.haoban.viewer.ImageViewerActivity
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaScannerConnection
import stubs.server.NoticePart
import stubs.server.Store
import stubs.server.StubServer
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
}

/** Announcement detail, attachments viewed, downloaded and opened, my attachments, images shared to WeChat, a report appendix from a message. */
@RunWith(RobolectricTestRunner::class)
class NoticeMoreJobsTest {
    lateinit var app: Application

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")

    private fun jump(bizType: Int, ext: JSONObject, bizId: String? = null) {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ServiceFactory.alias(IMessageService::class).bizJump(bizType, bizId, ext, "user-1", "ent-1", host)
    }

    /** WeChat, another app, installed on the device (signed, but not with WeChat's own key). */
    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature("0102"))
    })

    /** The detail of [id] opened by user-1, its page loaded (the bridge's queued messages go out). */
    private fun openDetail(id: String, title: String): Pair<NoticeDetailActNew, android.webkit.WebView> {
        val act = Robolectric.buildActivity(NoticeDetailActNew::class.java, Intent(app, NoticeDetailActNew::class.java)
            .putExtra("announcementId", id).putExtra("userId", "user-1")).setup().get()
        waitFor { find(act.window.decorView, title) != null }
        val page = all(act.window.decorView, HaobanWebView::class.java).single().view as android.webkit.WebView
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        return act to page
    }

    /** The last message the app sent to the page: {handlerName, data, callbackId}, as the page's bridge reads it. */
    private fun toPage(page: android.webkit.WebView): JSONObject {
        val js = shadowOf(page).lastEvaluatedJavascript
        return JSONObject(JSONTokener(js.substringAfter('(').substringBeforeLast(')')).nextValue() as String)
    }

    /** The page's script calling the app through the interface the bridge adds (HaobanBridge.send). */
    private fun fromPage(page: android.webkit.WebView, message: JSONObject) {
        val bridge = shadowOf(page).getJavascriptInterface(BridgeWebView.INTERFACE_NAME)!!
        bridge.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }.invoke(bridge, message.toString())
        waitFor { true }
    }

    /** The images of the announcement's HTML that the app handed to the page, as the page's getUrlList gives them. */
    private fun imagesOf(setView: JSONObject): List<String> {
        val html = JSONObject(setView.getString("data")).getJSONObject("param").getString("htmlContent")
        return Regex("<img src=\"([^\"]+)\"").findAll(html).map { it.groupValues[1] }.toList()
    }

    // title and read counts; the page gets the HTML; its images open large; an attachment opens; an admin
    // opens the read list
    @Test
    fun detailShowsThePageImagesAttachmentsAndAdminsReadList() {
        Store.users.first { it["userId"] == "user-1" }["roleList"] =
            listOf(Store.Record("roleId" to "role-admin", "roleName" to "超级管理员", "roleCode" to "master_admin", "enterpriseId" to "ent-1"))
        val (act, page) = openDetail("notice-1", "国庆放假通知")
        val shown = texts(act.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("未读 3", "已读 1", "附件 1", "放假安排.pdf")))
        assertEquals("https://h5.example/haoban-html/enterpriseNotice/index.html", shadowOf(page).lastLoadedUrl)
        val setView = toPage(page)
        assertTrue(setView.toString(), setView.getString("data").contains("setView") && setView.getString("data").contains("10月1日至7日放假"))

        val images = imagesOf(setView)
        val browse = JSONObject().put("method", "photoBrowser").put("param", JSONObject().put("index", 1).put("urlList", JSONArray(images)).toString())
        fromPage(page, JSONObject().put("handlerName", "apiHandler").put("data", browse.toString()).put("callbackId", "js_cb_1"))
        val viewer = nextStarted()
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(images.map { Uri.parse(it) }, viewer.getParcelableArrayListExtra<Uri>("imageList"))
        assertEquals(1, viewer.getIntExtra("currentPosition", -1))

        clickableUp(find(act.window.decorView, "放假安排.pdf")!!).performClick()
        val appendix = nextStarted()
        assertEquals(DisplayAppendixAct::class.java.name, appendix.component!!.className)
        assertEquals("file-1", appendix.getParcelableExtra<Appendix>("appendix")!!.fileId)

        act.findViewById<TextView>(R.id.tv_read).performClick()
        val clerks = nextStarted()
        assertEquals(NoticeClerksAct::class.java.name, clerks.component!!.className)
        assertEquals(1, clerks.getIntExtra("selectIndex", -1))
    }

    // only an admin manages an announcement; a clerk's tap on its counts opens no staff list
    @Test
    fun aClerkCannotOpenTheStaffLists() {
        Store.enterprises.first { it["enterpriseId"] == "ent-1" }["masterUserId"] = null   // user-1 a clerk, not the company's master
        val (act, _) = openDetail("notice-1", "国庆放假通知")
        act.findViewById<TextView>(R.id.tv_read).performClick()
        act.findViewById<TextView>(R.id.tv_unread).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // the share button asks the page for its images; they are picked, and once the publish helper (an
    // accessibility service) is on, downloaded for WeChat
    @Test
    fun announcementImagesAreSharedToWeChat() {
        installWeChat()
        val (act, page) = openDetail("notice-1", "国庆放假通知")
        val images = imagesOf(toPage(page))
        act.findViewById<View>(R.id.iv_wx_sns).performClick()
        val ask = toPage(page)
        assertTrue(ask.toString(), ask.getString("data").contains("getUrlList"))
        fromPage(page, JSONObject().put("responseId", ask.getString("callbackId"))
            .put("responseData", JSONObject().put("urlList", JSONArray(images)).toString()))

        val pick = nextStarted()
        assertEquals(WXShareImagesPickAct::class.java.name, pick.component!!.className)
        val picker = Robolectric.buildActivity(WXShareImagesPickAct::class.java, pick).setup()
        val share = picker.get().findViewById<TextView>(R.id.tv_share)
        assertEquals("分享到朋友圈(2/9)", share.text.toString())
        val grid = picker.get().findViewById<RecyclerView>(R.id.recyclerView)
        picker.get().laidOut()
        grid.getChildAt(1).performClick()
        assertEquals("分享到朋友圈(1/9)", share.text.toString())

        share.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().action)
        val service = AccessibilityServiceInfo().apply { setComponentName(ComponentName(app, WXShareMultiImageService::class.java)) }
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(service))
        picker.pause().resume()
        // the picked image is downloaded into the share folder and handed to the media scanner; the Uri it answers with
        // (and so WeChat's Moments screen) comes only from the system's scanner, which Robolectric records but never runs
        waitFor { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val saved = File(ShadowMediaScannerConnection.getSavedPaths().single())
        assertEquals(SHARE_PIC_DIR, saved.parentFile)
        assertTrue(saved.readBytes().contentEquals(NoticePart.POSTER))
    }

    // the share's branches: without WeChat a prompt to install it; a page without images shares the copied text through
    // WeChat's SDK
    @Test
    fun shareWithoutWeChatOrWithoutImages() {
        val (act, page) = openDetail("notice-2", "考勤制度")
        fun tapShareAnswering(urls: JSONArray) {
            act.findViewById<View>(R.id.iv_wx_sns).performClick()
            fromPage(page, JSONObject().put("responseId", toPage(page).getString("callbackId"))
                .put("responseData", JSONObject().put("urlList", urls).toString()))
        }
        tapShareAnswering(JSONArray())
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("请先安装微信"))
        ShadowDialog.getLatestDialog().dismiss()

        installWeChat()
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "每日9点前打卡"))
        tapShareAnswering(JSONArray())
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(texts(ask.window!!.decorView).containsAll(listOf("每日9点前打卡", "是否分享")))
        clickableUp(find(ask.window!!.decorView, "确定")!!).performClick()
        // the SDK's sendReq ran; it stops at its check of WeChat's signature, which only the real WeChat has
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains("sendReq failed for wechat app signature check failed") })
    }

    // a report message opens its appendix; it is downloaded into the app's files, kept in Room and
    // opened in another app; my attachments list it under its month and delete it
    @Test
    fun reportAppendixIsDownloadedOpenedListedAndDeleted() {
        val url = StubServer.url + "haoban-app-announcement-mobile-web/files/holiday.pdf"
        jump(26, JSONObject().put("url", url).put("name", "放假安排.pdf").put("size", 2048L))
        val intent = nextStarted()
        assertEquals(DisplayAppendixAct::class.java.name, intent.component!!.className)

        val display = Robolectric.buildActivity(DisplayAppendixAct::class.java, intent).setup().get()
        val dao = NoticeDatabase.getAppendixDao(app)
        val fileId = display.appendix.fileId
        assertNull(dao.find(fileId))
        display.findViewById<TextView>(R.id.tv_download).performClick()
        waitFor(step = Duration.ofMillis(100)) { dao.find(fileId) != null }
        val file = File(dao.find(fileId)!!.localPath!!)
        assertTrue(file.readText().startsWith("%PDF"))
        assertTrue(file.path.startsWith(File(app.getExternalFilesDir(null), "公告/user-1").path))

        display.moreOpen(display.findViewById(R.id.tv_download) ?: display.window.decorView)
        val open = nextStarted()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.dortano.haoban.fileProvider", open.data!!.authority)
        assertEquals("application/pdf", open.type)

        val mine = Robolectric.buildActivity(LocalAppendixListAct::class.java, Intent(app, LocalAppendixListAct::class.java).putExtra("userId", "user-1")).setup().get()
        val texts = texts(mine.laidOut())
        assertTrue(texts.toString(), SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Date()) in texts && "放假安排.pdf" in texts)
        mine.window.decorView.findViewById<View>(R.id.tv_delete).performClick()
        assertNull(dao.find(fileId))
        assertFalse(file.exists())
        assertTrue("你还没有附件内容哦~" in texts(mine.laidOut()))
    }

    // an appendix whose link carries a query after the file name, such as a signed link, opens as the PDF it is
    @Test
    fun reportAppendixWithASignedLinkOpensAsPdf() {
        val url = StubServer.url + "haoban-app-announcement-mobile-web/files/holiday.pdf?sign=abc"
        jump(26, JSONObject().put("url", url).put("name", "放假安排.pdf").put("size", 2048L))
        val display = Robolectric.buildActivity(DisplayAppendixAct::class.java, nextStarted()).setup().get()
        val page = all(display.window.decorView, HaobanWebView::class.java).single().view as android.webkit.WebView
        assertEquals(DisplayAppendixAct.PDF_URL_PREFIX + url, shadowOf(page).lastLoadedUrl)
    }
}
