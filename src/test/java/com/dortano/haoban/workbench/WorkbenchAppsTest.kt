/*
 * Exercises the workbench's app tiles, the commission page, the shortcut manager and the inner web
 * application under Robolectric, against the stub server. Each test starts from setUp's logged-in
 * state and builds either a host FragmentActivity holding WorkbenchFm, or AppManageAct and
 * GenerateShortcutAct directly. The window is laid out with show so its data-bound texts are
 * present, and the test taps views that it finds by their text. Launches are never carried out:
 * tap clears the recorded launches, clicks, and then waits for the next one, so each returned
 * Intent belongs to that tap. Shortcut changes are checked both on screen and in
 * WorkbenchDatabase's shortcut table, and the last test drives the web view's JS bridge by hand.
 */
package com.dortano.haoban.workbench

import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban2.goodsCenter.CameraFeed
import stubs.server.PersonalCenterPart
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.app.signin.ui.IndexAct
import com.dortano.haoban.app.target.ui.TargetIndexAct
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.call.task.ui.act.TaskIndexActNew
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import com.dortano.haoban.notice.ui.NoticeAppIndexAct
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban.workbench.mvvm.model.Shortcut
import com.dortano.haoban.workbench.mvvm.model.api.WorkbenchDatabase
import com.dortano.haoban.workbench.mvvm.view.activity.AppManageAct
import com.dortano.haoban.workbench.mvvm.view.activity.GenerateShortcutAct
import com.dortano.haoban.workbench.mvvm.view.activity.InnerApplicationActivity
import com.dortano.haoban.workbench.mvvm.view.fragment.WorkbenchFm
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.WorkbenchPart

/** The workbench's jobs that WorkbenchJobsTest leaves: app tiles, commission, shortcuts, the inner H5 application. */
@RunWith(RobolectricTestRunner::class)
class WorkbenchAppsTest {

    /**
     * Set by setUp and used to build intents, to read preferences and to catch launches made from
     * the application context.
     */
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        // Runs first because it supplies the Application that the login model and later intents
        // use.
        app = LoginSide.start()
        // logged in as user-1 of ent-1: the token, then the enterprise and user steps of the post-login set-up
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        val model = LoginModel(app)
        var done = false
        // andThen starts the user steps only after the enterprise steps complete; an error is
        // rethrown rather than setting done.
        model.enterpriseActions().andThen(model.userActions()).subscribe({ done = true }, { throw it })
        // Polls until the chain's asynchronous work has set done.
        waitFor { done }
    }

    /**
     * Updates a window's views without a real screen: it idles the main looper so posted work
     * runs, lays the root out at a fixed 1080 by 5000 pixels so list rows get bound, and flushes
     * every data binding found on a TextView. It makes two passes so that rows or bindings
     * produced by the first pass are measured and flushed by the second.
     */
    private fun show(root: View) {
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 5000)
            // distinct keeps a binding that owns several TextViews from being flushed more than
            // once per pass.
            all(root, TextView::class.java).mapNotNull { DataBindingUtil.findBinding<ViewDataBinding>(it) }.distinct().forEach { it.executePendingBindings() }
        }
    }

    /**
     * Builds the "apps" extra that the manager screens take, one entry per application the stub
     * server serves; appCode must be present, while the other fields may be null.
     */
    private fun apps() = ArrayList(WorkbenchPart.applications.map { InnerApplication(it.str("appCode")!!, it.str("appId"), it.str("appName"), it.str("appIcon")) })

    private fun workbench(): FragmentActivity {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the wait below.
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkbenchFm()).commitNow()
        // The grid counts as loaded once the data reports tile shows, the same tile the last step
        // of tilesOpenTheirApps taps.
        waitFor { show(act.window.decorView); find(act.window.decorView, "数据报表") != null }
        return act
    }

    /** Taps the tile [name] and returns what it started. */
    private fun tap(act: FragmentActivity, name: String): Intent {
        // Clears launches left by earlier taps, so the wait below only sees the launch from this
        // tap.
        while (shadowOf(act).nextStartedActivity != null) Unit
        show(act.window.decorView)
        // On a miss, the error lists the texts on screen, so a failure shows which tiles were
        // present.
        val tile = find(act.window.decorView, name) ?: throw AssertionError("no \"$name\" among ${texts(act.window.decorView, shownOnly = true)}")
        // The click goes to the view that clickableUp returns for the label, not to the label
        // itself.
        clickableUp(tile).performClick()
        // Some tiles launch only after a server call (the commission tile looks up the store
        // first), so the launch is waited for.
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        return shadowOf(act).nextStartedActivity
    }

    // each tile reaches its module's start: the store picker before store apps, or the module's screen
    @Test
    fun tilesOpenTheirApps() {
        val act = workbench()
        val target = tap(act, "月度目标")
        // Store apps go through AppEntryActImpl, which carries the module's first screen as
        // destClass and the module's preference name as prefName.
        assertEquals(AppEntryActImpl::class.java.name, target.component!!.className)
        assertEquals(TargetIndexAct::class.java, target.getSerializableExtra("destClass"))
        assertEquals("com.dortano.haoban.app.target", target.getStringExtra("prefName"))

        val customers = tap(act, "会员管理")
        assertEquals(CSTFilterAct::class.java, customers.getSerializableExtra("destClass"))

        // sign-in and calling tasks pick the user's only store themselves
        val signIn = tap(act, "考勤打卡")
        assertEquals(IndexAct::class.java.name, signIn.component!!.className)
        assertEquals("store-1", signIn.getParcelableExtra<com.dortano.haoban.base.entitiy.Store>("store")!!.storeId)
        assertEquals(TaskIndexActNew::class.java.name, tap(act, "呼叫任务").component!!.className)

        // the other store apps go through the store picker to their module's first screen
        mapOf("e洗" to "com.dortano.haoban.app.ewash.ui.EWashIndexAct", "订单评价" to "com.dortano.haoban.app.evaluate.EvaluateIndexAct",
            "扫码核销" to "com.dortano.haoban2.verification.mvvm.view.VerificationCancelAct", "日报" to "com.dortano.haoban.daily.mvvm.view.DailyActivity",
            "门店活动" to "com.dortano.haoban.app.stroe.act.ui.StoreActivityIndexAct", "商品中心" to "com.dortano.haoban2.goodsCenter.mvvm.view.GoodsCenterActivity"
        ).forEach { (name, screen) ->
            val entry = tap(act, name)
            // The tile name is the assertion message, so a failure names the tile.
            assertEquals(name, AppEntryActImpl::class.java.name, entry.component!!.className)
            assertEquals(name, screen, (entry.getSerializableExtra("destClass") as Class<*>).name)
        }
        val nearby = tap(act, "附近的人")
        assertEquals(CSTFilterAct::class.java, nearby.getSerializableExtra("destClass"))
        // The nearby tile has the same destClass as the customer tile; only prefName tells the two
        // apart.
        assertEquals("com.dortano.haoban.customer.nearly", nearby.getStringExtra("prefName"))
        assertEquals(NoticeAppIndexAct::class.java.name, tap(act, "公告").component!!.className)
        // data reports ask the server whether the user manages the enterprise: a clerk gets the native report through the store picker
        assertEquals(GuanyuntaiActivity::class.java, tap(act, "数据报表").getSerializableExtra("destClass"))
    }

    // the commission tile looks up the store, then opens the commission page with the store's parameters
    @Test
    fun commissionOpensThePageWithTheStore() {
        val act = workbench()
        val page = tap(act, "提成")
        assertEquals(WebAct::class.java.name, page.component!!.className)
        assertEquals("https://web.app.example/haoban-html/consumer/commission/html/index.html", page.getStringExtra("url"))
        // The page's values travel as strings in the "args" Bundle, isManager included.
        val args = page.getBundleExtra("args")!!
        assertEquals("store-1", args.getString("storeId"))
        assertEquals("ent-1", args.getString("enterpriseId"))
        assertEquals("1", args.getString("isManager"))
    }

    // the built-in "添加会员" shortcut is deleted in the manager (kept as deleted in Room) and added back
    @Test
    fun shortcutIsDeletedAndAddedBack() {
        // The manager is built directly, with the apps extra the workbench would pass.
        val manage = Robolectric.buildActivity(AppManageAct::class.java, Intent(app, AppManageAct::class.java).putParcelableArrayListExtra("apps", apps())).setup().get()
        val root = manage.window.decorView
        show(root)
        var row: View = find(root, "添加会员")!!
        // Climbs from the label to the direct child of the RecyclerView, so the search below stays
        // within that one row.
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        // single fails unless the row has exactly one ImageView with a click listener, the delete
        // control.
        all(row, ImageView::class.java).single { it.hasOnClickListeners() }.performClick()
        show(root)
        // single also shows that deleting did not leave a second row with this id.
        assertTrue(WorkbenchDatabase.shortcutDao.queryAll().single { it.id == "SHORTCUT_ADD_CUSTOMER" }.deleted)
        assertNull(find(root, "添加会员"))

        val add = Robolectric.buildActivity(GenerateShortcutAct::class.java, Intent(app, GenerateShortcutAct::class.java).putParcelableArrayListExtra("apps", apps())).setup().get()
        show(add.window.decorView)
        // find returns the first view reading 添加; the database check below shows it belonged to
        // the deleted shortcut.
        val button = find(add.window.decorView, "添加")!!
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals("已添加", button.text.toString())
        // After the click the button changes its label and is disabled, so the same shortcut
        // cannot be added twice from this screen.
        assertFalse(button.isEnabled)
        assertFalse(WorkbenchDatabase.shortcutDao.queryAll().single { it.id == "SHORTCUT_ADD_CUSTOMER" }.deleted)
        // The result is already set after adding, while the screen is still open.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // A fresh manager reads the table again, so the restored shortcut must show there.
        val again = Robolectric.buildActivity(AppManageAct::class.java, Intent(app, AppManageAct::class.java).putParcelableArrayListExtra("apps", apps())).setup().get()
        show(again.window.decorView)
        assertNotNull(find(again.window.decorView, "添加会员"))
    }

    // shortcuts dragged into a new order and saved with 完成 open in that order next time
    @Test
    fun shortcutOrderIsSaved() {
        // A second shortcut gives two rows to swap; it is inserted before the manager opens, so
        // the manager loads both.
        WorkbenchDatabase.shortcutDao.insert(Shortcut(logo = "ic_shortcut_add_cst", name = "我的顾客", id = "SHORTCUT_MY_CUSTOMER", appCode = "CUSTOMER_MANAGEMENT"))
        val manage = Robolectric.buildActivity(AppManageAct::class.java, Intent(app, AppManageAct::class.java).putParcelableArrayListExtra("apps", apps())).setup().get()
        show(manage.window.decorView)
        // Index 1 is the shortcuts' list, the first RecyclerView being the apps'.
        val list = all(manage.window.decorView, RecyclerView::class.java)[1]
        // Only which two shortcuts lead is asserted, not their order; the later checks compare
        // against this captured order.
        val before = texts(list, shownOnly = true).take(2)
        assertEquals(setOf("我的顾客", "添加会员"), before.toSet())
        // the user holds the second shortcut and drags it onto the first place
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val held = list.findViewHolderForAdapterPosition(1)!!
        // The drag starts at the held row's centre.
        val x = held.itemView.left + held.itemView.width / 2f
        val y = held.itemView.top + held.itemView.height / 2f
        // toX moves left by the gap between the two rows' left edges plus 5 pixels. For example,
        // with rows at left 0 and 540, each 540 wide: x = 810, so toX = 810 - 540 - 5 = 265, just
        // left of the first row's centre at 270.
        val toX = x - (held.itemView.left - first.left) - 5
        val t = android.os.SystemClock.uptimeMillis()
        // The down event gives ItemTouchHelper a touch to follow; startDrag then begins the drag
        // as a long press would.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single().startDrag(held)
        // Both moves go to the same point, with y unchanged, so the drag is purely horizontal.
        repeat(2) { list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0)) }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0))
        show(manage.window.decorView)
        // The reversed captured pair is the swapped order.
        assertEquals(before.reversed(), texts(list, shownOnly = true).take(2))
        // The saved order is checked below by a new manager reading it, not by this screen.
        clickableUp(find(manage.window.decorView, "完成")!!).performClick()
        assertTrue(manage.isFinishing)

        val again = Robolectric.buildActivity(AppManageAct::class.java, Intent(app, AppManageAct::class.java).putParcelableArrayListExtra("apps", apps())).setup().get()
        show(again.window.decorView)
        assertEquals(before.reversed(), texts(all(again.window.decorView, RecyclerView::class.java)[1], shownOnly = true).take(2))
    }

    // a scanned record code opens the inner H5 application on its page, which answers the page's call
    // for the record template's preview data with the template's fields
    @Test
    fun innerApplicationAnswersThePreviewCall() {
        // The record page is served by the stub server, so its address is built from the server's
        // base url.
        val url = "${StubServer.url}haoban-html/record/index.html"
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        // CameraFeed hands the scanner a frame holding this JSON as a QR code; decoding it
        // finishes the scanner and starts the inner application.
        CameraFeed.show(scanner, """{"type":"record","data":"$url"}""")
        waitFor { scanner.isFinishing }
        // The launch is recorded on the application's shadow, not on the scanner's.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InnerApplicationActivity::class.java.name, opened.component!!.className)
        val act = Robolectric.buildActivity(InnerApplicationActivity::class.java, opened).setup().get()
        val web = all(act.window.decorView, HaobanWebView::class.java).single()
        // The first platform WebView inside HaobanWebView is the one whose loads and scripts the
        // shadow records.
        val inner = all(web, android.webkit.WebView::class.java).first()
        assertEquals(url, shadowOf(inner).lastLoadedUrl)
        // Robolectric loads no page, so the page-finished callback is called by hand before the
        // bridge is used.
        shadowOf(inner).webViewClient.onPageFinished(inner, url)

        // param is a JSON string nested inside the call's JSON, not a nested object.
        val call = JSONObject().put("method", "getUserArchivesTempletContent").put("param", JSONObject().put("enterpriseId", "ent-1").toString())
        // The message is shaped as the page's bridge would send it; the answer comes back as
        // evaluated script naming callbackId.
        web.handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString()).put("callbackId", "js_cb_9").toString())
        // orEmpty covers the time before any script has been evaluated.
        waitFor { shadowOf(inner).lastEvaluatedJavascript.orEmpty().contains("js_cb_9") }
        assertTrue(shadowOf(inner).lastEvaluatedJavascript.contains("好办示范企业"))
        // Every field of the stub template with isShow equal to 1 must appear in the answer, and
        // the field name is the failure message.
        PersonalCenterPart.template.filter { it["isShow"] == 1 }.forEach { assertTrue(it.str("fieldName"), shadowOf(inner).lastEvaluatedJavascript.contains(it.str("fieldName")!!)) }

        // with the server down the call is answered with the error form, so the page does not wait on
        StubServer.stop()
        // A new callbackId tells this answer apart from the previous one.
        web.handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString()).put("callbackId", "js_cb_10").toString())
        waitFor { shadowOf(inner).lastEvaluatedJavascript.orEmpty().contains("js_cb_10") }
        assertTrue(shadowOf(inner).lastEvaluatedJavascript.contains("errorCode"))
    }
}
