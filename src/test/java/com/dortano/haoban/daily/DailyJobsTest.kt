package com.dortano.haoban.daily

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.daily.hapi.IDailyService
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.dortano.haoban.daily.mvvm.view.DailyActivity
import com.dortano.haoban.daily.mvvm.view.DailyDetailActivity
import com.dortano.haoban.daily.mvvm.view.DailyPreviewActivity
import org.json.JSONObject
import stubs.server.StubServer
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.daily.mvvm.view.widget.BizEditDialog
import com.dortano.haoban.daily.mvvm.view.CompetitorActivity
import com.dortano.haoban.daily.mvvm.view.ReportClerkActivity
import android.content.pm.PackageInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.DailyPart
import stubs.server.Store as ServerStore

@RunWith(RobolectricTestRunner::class)
class DailyJobsTest {

    private lateinit var app: android.app.Application
    private val store = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = 1,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    @Before
    fun setUp() {
        app = LoginSide.start()
        LoginInformation.saveToken(ServerStore.login(ServerStore.users.first { it["userId"] == "user-1" }))
    }

    /** The looper's clock moves on by this each round of waitFor (lists lay out their rows on a frame). */
    private val frame = Duration.ofMillis(20)

    private fun webView(v: View): HaobanWebView? = all(v, HaobanWebView::class.java).firstOrNull()

    /** The native method [method] of the page's module [module]. */
    private fun api(act: Activity, module: String, method: String): IApiForJS =
        webView(act.window.decorView)!!.moduleSet[module]!!.getApiForJSMap()[method]!!

    /** Calls [method] of the page's native module [module] as the page does; [answer] gets what it answers. */
    private fun fromPage(act: Activity, module: String, method: String, params: String, answer: (String) -> Unit = {}) =
        api(act, module, method).apiImpl(act, params, object : IApiForJS.Callback {
            override fun callback(result: String) = answer(result)
        })

    /** Calls [method] of the page's native module [module] as the page does, and waits for its answer. */
    private fun callFromPage(act: Activity, module: String, method: String, params: String): String {
        var answer: String? = null
        fromPage(act, module, method, params) { answer = it }
        waitFor(step = frame) { answer != null }
        return answer!!
    }

    /** The report page of daily-1, as the report list opens it. */
    private fun reportPage(): DailyDetailActivity {
        val intent = Intent(app, DailyDetailActivity::class.java).putExtra("daily", "daily-1").putExtra("enterpriseId", "ent-1")
            .putExtra("userId", "user-1").putExtra("store", store)
        return Robolectric.buildActivity(DailyDetailActivity::class.java, intent).setup().get()
    }

    // the page's hand-over lists the store's clerks; the clerk picked takes the report
    @Test
    fun reportIsHandedToAnotherClerk() {
        val page = reportPage()
        fromPage(page, "dailyDetail", "appointedTask", """{"executiceClerkId":"clerk-1"}""")
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ReportClerkActivity::class.java.name, next.component!!.className)
        val act = Robolectric.buildActivity(ReportClerkActivity::class.java, next).setup().get()
        val root = act.window.decorView
        waitFor(step = frame) { AppSide.layOut(root); texts(root).containsAll(listOf("张三", "李四")) }
        clickableUp(find(root, "李四")!!).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        waitFor { act.isFinishing }
        assertEquals(ServerStore.users.single { it["clerkName"] == "李四" }["clerkId"], DailyPart.reports.first { it["taskId"] == "daily-1" }["clerkId"])
    }

    // the page's competitor pick: a search lists the enterprise's competitors; one not there is created from
    // the empty result and goes back to the page; it then stands among the recent ones (Room)
    @Test
    fun competitorIsPickedAndKeptRecent() {
        val page = reportPage()
        var answer: String? = null
        fromPage(page, "dailyDetail", "competitorSelected", "{}") { answer = it }
        val next = shadowOf(page).nextStartedActivity
        assertEquals(CompetitorActivity::class.java.name, next.component!!.className)
        val act = Robolectric.buildActivity(CompetitorActivity::class.java, next).setup().get()
        val root = act.window.decorView
        val search = all(root, EditText::class.java).first()
        search.setText("竞品")
        waitFor(step = frame) { AppSide.layOut(root); texts(root, shownOnly = true).contains("竞品甲") }

        search.setText("竞品乙")
        waitFor(step = frame) { AppSide.layOut(root); find(root, act.getString(R.string.create_now))?.isShown == true }
        find(root, act.getString(R.string.create_now))!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as BizEditDialog
        assertEquals("竞品乙", dialog.editText.text.toString())
        dialog.okButton.performClick()
        waitFor(step = frame) { act.isFinishing }
        assertTrue(DailyPart.competitors.any { it["competitorName"] == "竞品乙" })
        @Suppress("DEPRECATION")
        page.fragmentManager.findFragmentByTag("io.github.anotherjack.avoidonresult")
            .onActivityResult(1, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        assertEquals("竞品乙", JSONObject(answer!!).getString("competitorName"))

        val again = Robolectric.buildActivity(CompetitorActivity::class.java, next).setup().get()
        waitFor(step = frame) { AppSide.layOut(again.window.decorView); texts(again.window.decorView, shownOnly = true).contains("竞品乙") }
    }

    // the report list shows the clerk's reports of the store; the "completed" filter keeps the completed one
    @Test
    fun dailyListShowsTheReportsAndFilters() {
        val intent = Intent(app, DailyActivity::class.java).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")
            .putExtra("prefName", "com.dortano.haoban.daily").putExtra(KeyConst.KEY_STORE, store)
        val act = Robolectric.buildActivity(DailyActivity::class.java, intent).setup().get()
        val rv = act.dailyLayout.recyclerView
        val today = LocalDate.now()
        waitFor(step = frame) { texts(rv).containsAll((0L..2L).map { today.minusDays(it).toString() }) }

        act.dailyLayout.taskStatus.performClick()
        find(act.pop.root, "已完成")!!.performClick()
        find(act.pop.root, "完成")!!.performClick()
        waitFor(step = frame) { rv.adapter!!.itemCount == 1 }
        waitFor(step = frame) { texts(rv).contains(today.minusDays(1).toString()) && !texts(rv).contains(today.toString()) }
    }

    // the report page opens on the report, learns the clerk and store, saves what was filled in and reads it back;
    // its share asks before sending to WeChat
    @Test
    fun reportIsFilledInThePage() {
        val act = reportPage()
        assertTrue(webView(act.window.decorView)!!.url.orEmpty().endsWith("haoban-html/daily/html/task/taskDailyReport.html?taskId=daily-1"))

        val user = JSONObject(callFromPage(act, "dailyDetail", "getUserInfo", "{}"))
        assertEquals("示范一店", user.getString("storeName"))
        assertEquals("clerk-1", user.getString("clerkId"))
        val host = JSONObject(callFromPage(act, "dailyDetail", "getAppHost", "{}")).getString("host")
        assertEquals(baseUrlStr(), host)

        val data = """{"今日客流":"35"}"""
        val save = JSONObject().put("url", host + "haoban-app-daily-mobile-web/daily/save-daily-report")
            .put("param", JSONObject().put("taskId", "daily-1").put("dailyReportData", data).toString())
        assertEquals("1", JSONObject(callFromPage(act, "dailyDetail", "request", save.toString())).getString("errorCode"))
        assertEquals(true, DailyPart.reports.first { it["taskId"] == "daily-1" }["completed"])
        val read = JSONObject().put("url", host + "haoban-app-daily-mobile-web/daily/get-daily-report-detail")
            .put("param", JSONObject().put("taskId", "daily-1").toString())
        val detail = JSONObject(callFromPage(act, "dailyDetail", "request", read.toString())).getJSONObject("result")
        assertEquals(data, detail.getString("dailyReportData"))

        val picture = java.io.File(app.cacheDir, "report.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val share = JSONObject().put("imageUrl", "https://files.invalid/report.png").put("locationPath", picture.path)
            .put("title", "门店日报").put("description", "今日客流 35")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        fromPage(act, "dailyDetail", "share", share.toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("分享到微信？"))
        find(dialog.window!!.decorView, "分享")!!.performClick()
        // the SDK's sendReq hands the message to WeChat's entry screen
        val wechat = shadowOf(act).nextStartedActivity
        assertEquals("com.tencent.mm", wechat.component!!.packageName)
        assertTrue(wechat.extras!!.keySet().any { wechat.extras!!.get(it) == "门店日报" })
    }

    // the part's save of a report reaches the server, which completes the report with what was filled in
    @Test
    fun reportIsSavedThroughThePartsService() {
        val api = GlobalContext.get().koin.get<Retrofit>().create(DailyApi::class.java)
        api.saveDailyReport(null, "ent-1", null, "store-1", null, "clerk-1", "daily-1", null, """{"今日客流":"35"}""").subscribe()
        waitFor { DailyPart.reports.first { it["taskId"] == "daily-1" }["completed"] == true }
        assertEquals("""{"今日客流":"35"}""", DailyPart.reports.first { it["taskId"] == "daily-1" }["dailyReportData"])
    }

    // the part's binding mapper names each bindable id as its constant in BR does
    @Test
    fun bindingIdsAreNamedAsTheirConstants() {
        val mapper = DataBinderMapperImpl()
        BR::class.java.fields.forEach { assertEquals(it.name, mapper.convertBrIdToString(it.getInt(null))) }
    }

    // a request of the page that fails still answers the page, with an error, so the page does not wait forever
    @Test
    fun failedRequestAnswersThePage() {
        val act = reportPage()
        val read = JSONObject().put("url", baseUrlStr() + "haoban-app-daily-mobile-web/daily/no-such-report")
            .put("param", JSONObject().put("taskId", "daily-1").toString())
        assertEquals(-1, JSONObject(callFromPage(act, "dailyDetail", "request", read.toString())).getInt("errorCode"))
    }

    // from the report list, the report page's date field opens the date chooser; the day picked there
    // goes back to the page, which saves it with the report
    @Test
    fun reportDateIsPickedAndSaved() {
        val list = Robolectric.buildActivity(DailyActivity::class.java, Intent(app, DailyActivity::class.java).putExtra("enterpriseId", "ent-1")
            .putExtra("userId", "user-1").putExtra("prefName", "com.dortano.haoban.daily").putExtra(KeyConst.KEY_STORE, store)).setup().get()
        val today = LocalDate.now().toString()
        waitFor(step = frame) { find(list.dailyLayout.recyclerView, today)?.isShown == true }
        clickableUp(find(list.dailyLayout.recyclerView, today)!!).performClick()
        val page = Robolectric.buildActivity(DailyDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        var answer: String? = null
        fromPage(page, "dailyDetail", "dateSelected", """{"tag":"0","calendarType":[0],"startDate":"$today","endDate":"$today"}""") { answer = it }
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(com.dortano.haoban.h5.mvvm.view.DateChooserActivity::class.java.name, request.intent.component!!.className)
        val chooser = Robolectric.buildActivity(com.dortano.haoban.h5.mvvm.view.DateChooserActivity::class.java, request.intent).setup().get()
        assertTrue(webView(chooser.window.decorView)!!.url.orEmpty().contains("tag=0&calendarType=0"))
        val picked = """{"tag":"0","startDate":"2020-09-01","endDate":"2020-09-01"}"""
        fromPage(chooser, "dateChooser", "dateSelected", picked)
        shadowOf(page).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals(picked, answer)

        val data = JSONObject().put("盘点日期", JSONObject(answer!!).getString("startDate")).toString()
        val save = JSONObject().put("url", baseUrlStr() + "haoban-app-daily-mobile-web/daily/save-daily-report")
            .put("param", JSONObject().put("taskId", "daily-1").put("dailyReportData", data).toString())
        assertEquals("1", JSONObject(callFromPage(page, "dailyDetail", "request", save.toString())).getString("errorCode"))
        assertEquals("""{"盘点日期":"2020-09-01"}""", DailyPart.reports.first { it["taskId"] == "daily-1" }["dailyReportData"])
    }

    // a scanned template opens the preview page, which gets the template from the server
    @Test
    fun templatePreviewAnswersThePage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = baseUrlStr() + "haoban-html/daily/html/task/preview.html?templateId=tpl-1"
        ServiceFactory.alias(IDailyService::class).startDailyPreview(host, url)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(DailyPreviewActivity::class.java.name, next.component!!.className)
        val act = Robolectric.buildActivity(DailyPreviewActivity::class.java, next).setup().get()
        assertEquals(url, webView(act.window.decorView)!!.url)
        val template = JSONObject(callFromPage(act, "daily-preview", "getUserArchivesTempletContent", """{"templateId":"tpl-1"}"""))
        assertEquals("门店日报模板", template.getJSONObject("result").getString("templateName"))
        // with the server down the page still gets an answer, the error form
        StubServer.stop()
        assertEquals(-1, JSONObject(callFromPage(act, "daily-preview", "getUserArchivesTempletContent", """{"templateId":"tpl-1"}""")).getInt("errorCode"))
    }
}
