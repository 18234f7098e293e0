package com.dortano.haoban.daily

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.daily.hapi.IDailyService
import com.dortano.haoban.daily.mvvm.view.DailyActivity
import com.dortano.haoban.daily.mvvm.view.DailyDetailActivity
import com.dortano.haoban.daily.mvvm.view.DailyPreviewActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.daily.mvvm.viewModel.CompetitorViewModel
import com.dortano.haoban.daily.mvvm.viewModel.ReportClerkViewModel
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.junit.After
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
        ServerStore.users += ServerStore.Record("userId" to "user-2", "clerkId" to "clerk-2", "clerkName" to "李四",
            "enterpriseId" to "ent-1", "departmentId" to "dept-1", "storeId" to "store-1", "phoneNumber" to "13800000002")
    }

    @After
    fun tearDown() = LoginSide.stop()

    /** Runs the main looper, frames included (lists lay out their rows on a frame), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun webView(v: View): HaobanWebView? = v as? HaobanWebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { webView(g.getChildAt(it)) }.firstOrNull() }

    /** Calls [method] of the page's native module [module] as the page does, and waits for its answer. */
    private fun callFromPage(act: Activity, module: String, method: String, params: String): String {
        val web = webView(act.window.decorView)!!
        var answer: String? = null
        web.moduleSet[module]!!.getApiForJSMap()[method]!!.apiImpl(act, params, object : IApiForJS.Callback {
            override fun callback(result: String) { answer = result }
        })
        waitFor { answer != null }
        return answer!!
    }

    // job 10: a report handed over to another clerk of the store leaves this clerk's list
    @Test
    fun reportIsHandedToAnotherClerk() {
        val vm = ReportClerkViewModel(app).apply {
            store = this@DailyJobsTest.store; enterpriseId = "ent-1"; dailyId = "daily-1"; userId = "user-1"
        }
        vm.getClerkList()
        LoginSide.waitFor { vm.clerkList.isNotEmpty() }
        assertEquals(ServerStore.users.filter { it["storeId"] == "store-1" }.map { it["clerkId"] }, vm.clerkList.map { it.gicClerkId })
        var done = false
        vm.setReportClerk(vm.clerkList.first { it.gicClerkId == "clerk-2" }).subscribe(Action { done = true }, Consumer { throw it })
        LoginSide.waitFor { done }
        assertEquals("clerk-2", DailyPart.reports.first { it["taskId"] == "daily-1" }["clerkId"])
    }

    // job 9: a new competitor is saved for the enterprise and found by the search
    @Test
    fun competitorIsSavedAndFound() {
        val vm = CompetitorViewModel(app).apply {
            store = this@DailyJobsTest.store; enterpriseId = "ent-1"; userId = "user-1"
        }
        var saved = false
        vm.save("竞品乙").subscribe({ saved = true }, { throw it })
        LoginSide.waitFor { saved }
        vm.search("竞品")
        LoginSide.waitFor { vm.competitorList.size == 2 }
        assertTrue(vm.competitorList.any { it.competitorName == "竞品乙" })
    }

    // job 7: the report list shows the clerk's reports of the store; the "completed" filter keeps the completed one
    @Test
    fun dailyListShowsTheReportsAndFilters() {
        val intent = Intent(app, DailyActivity::class.java).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")
            .putExtra("prefName", "com.dortano.haoban.daily").putExtra(KeyConst.KEY_STORE, store)
        val act = Robolectric.buildActivity(DailyActivity::class.java, intent).setup().get()
        val rv = act.dailyLayout.recyclerView
        val today = LocalDate.now()
        waitFor { texts(rv).containsAll((0L..2L).map { today.minusDays(it).toString() }) }

        act.dailyLayout.taskStatus.performClick()
        find(act.pop.root, "已完成")!!.performClick()
        find(act.pop.root, "完成")!!.performClick()
        waitFor { rv.adapter!!.itemCount == 1 }
        waitFor { texts(rv).contains(today.minusDays(1).toString()) && !texts(rv).contains(today.toString()) }
    }

    // job 8: the report page opens on the report, learns the clerk and store, saves what was filled in and reads it back;
    // its share asks before sending to WeChat
    @Test
    fun reportIsFilledInThePage() {
        val intent = Intent(app, DailyDetailActivity::class.java).putExtra("daily", "daily-1").putExtra("enterpriseId", "ent-1")
            .putExtra("userId", "user-1").putExtra("store", store)
        val act = Robolectric.buildActivity(DailyDetailActivity::class.java, intent).setup().get()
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
        webView(act.window.decorView)!!.moduleSet["dailyDetail"]!!.getApiForJSMap()["share"]!!
            .apiImpl(act, share.toString(), object : IApiForJS.Callback { override fun callback(result: String) {} })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("分享到微信？"))
        find(dialog.window!!.decorView, "分享")!!.performClick()
    }

    // job 11: a scanned template opens the preview page, which gets the template from the server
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
    }
}
