/*
 * Robolectric tests that drive the shared app layer's screens and server calls against the stub
 * server, with user-1 of ent-1 logged in by BaseSide.start before every test. Each test builds its
 * activity from an intent, then feeds it input such as clicks, touch events, bridge messages,
 * camera payloads or content-provider notifications. It reads the outcome from the shadows'
 * started intents, the view tree, the stub server's recorded parts (BasePart, AccountPart, Store)
 * or the local store database. waitFor polls until asynchronous work has settled. The private
 * layout helper gives views a real size wherever clicks, touches or list cells need measured
 * views.
 */
package com.dortano.haoban.base

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import cn.udesk.activity.UdeskChatActivity
import com.dortano.haoban.app.target.ui.TargetIndexAct
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.biz.ui.AppShortcutEntryAct
import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban.base.biz.ui.DisplayBigImageAct
import com.dortano.haoban.base.biz.ui.ScanResultAct
import com.dortano.haoban.base.biz.ui.ShareInviteActivity
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.base.biz.ui.dialog.InputDialog
import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.base.entitiy.StoreForApp
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.function.mvvm.view.fragment.WebLoginResultActivity
import com.dortano.haoban2.LauncherActivity
import com.dortano.haoban2.goodsCenter.CameraFeed
import com.dortano.haoban2.goodsCenter.mvvm.view.GoodsDetailAct
import com.github.chrisbanes.photoview.PhotoView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AccountPart
import stubs.server.BasePart
import stubs.server.Store
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** The shared app layer's jobs that BaseJobsTest leaves: session, shortcut, camera scan, H5 page, images, screenshots, analytics, UI kit, shared calls. */
@RunWith(RobolectricTestRunner::class)
class BaseSharedJobsTest {

    /**
     * Set anew before each test, and used as the context for intents built by hand and for the
     * content resolver and system services.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Clears any earlier session and stores user-1's token, user and enterprise, so every test
        // starts logged in to ent-1.
        app = BaseSide.start()
    }

    /**
     * Measures and lays out a view tree at a fixed 1080x1920 size, so views have bounds before
     * they are touched and RecyclerView creates its cells.
     */
    private fun layout(v: View) {
        // EXACTLY specs force the root to exactly this size whatever its layout params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The session's token reaches the server; an expired token (errorCode 4) logs out to the launcher. */
    @Test
    fun sessionHeadersAndExpiredTokenLogOut() {
        // The enterprise must be set before the first call, so that the call goes out with a
        // complete session.
        waitFor { LoginInformation.enterprise?.enterpriseId == "ent-1" }
        // Set by whichever callback fires, so the wait below ends on success and on failure alike.
        var done = false
        // The three lambdas are the next, error and complete callbacks; each one ends the wait.
        GlobalBizApi.get().taskTransfer("task-1", "clerk-1", "clerk-2").subscribe({ done = true }, { done = true }, { done = true })
        waitFor { done }
        // The request names only clerks, so a "by" of user-1 shows the server found the user
        // through the session token that setUp stored.
        assertEquals("user-1", BasePart.transfers.single()["by"])

        // A running screen must exist before the token expires; the asserts below check that it is
        // the one that starts the launcher and finishes.
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Marks the current token expired on the stub server, so the next call gets the
        // expired-token reply described in the test's doc.
        Store.expire(LoginInformation.token!!)
        // The result is ignored; only the logout it triggers is checked.
        GlobalBizApi.get().taskTransfer("task-2", "clerk-1", "clerk-2").subscribe({}, {}, {})
        // Logout happens asynchronously after the error reply, hence the wait.
        waitFor { !LoginInformation.isLogin() }
        assertNull(LoginInformation.user)
        assertNull(LoginInformation.enterprise)
        // The launcher intent is read from this activity's shadow, so a start from any other
        // screen would fail here.
        assertEquals(LauncherActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    /** A launcher shortcut opens the app with its saved store; a stale store goes to the picker; an app the enterprise lacks is refused. */
    @Test
    fun launcherShortcutChecksAppAndStore() {
        // Saves store-1 as the remembered store for the target app's code, which the shortcut
        // entry reads back.
        StoreDatabase.storeForAppDao.insert(StoreForApp(appCode = "com.dortano.haoban.app.target", storeId = "store-1"))
        val intent = AppShortcutEntryAct.createIntent("MONTHLY_TARGET", "com.dortano.haoban.app.target", TargetIndexAct::class.java)
        val act = Robolectric.buildActivity(AppShortcutEntryAct::class.java, intent).setup().get()
        // The shortcut screen only forwards: once it finishes, its started intent is final.
        waitFor { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity
        assertEquals(TargetIndexAct::class.java.name, next.component!!.className)
        // The forwarded store travels as a parcelable under KEY_STORE.
        assertEquals("store-1", next.getParcelableExtra<com.dortano.haoban.base.entitiy.Store>(KeyConst.KEY_STORE)!!.storeId)

        // A remembered store id that the test's doc calls stale; the entry must not open the app
        // with it.
        StoreDatabase.storeForAppDao.insert(StoreForApp(appCode = "shortcut-stale", storeId = "store-closed"))
        val stale = Robolectric.buildActivity(AppShortcutEntryAct::class.java,
            AppShortcutEntryAct.createIntent("MONTHLY_TARGET", "shortcut-stale", TargetIndexAct::class.java)).setup().get()
        // Peeks so the intent stays queued, and the next line consumes it.
        waitFor { shadowOf(stale).peekNextStartedActivity() != null }
        val picker = shadowOf(stale).nextStartedActivity
        assertEquals(AppEntryActImpl::class.java.name, picker.component!!.className)
        // The picker receives the shortcut's app code as prefName, so it can save the new pick
        // under that code.
        assertEquals("shortcut-stale", picker.getStringExtra("prefName"))

        // An app code the enterprise does not have.
        val none = Robolectric.buildActivity(AppShortcutEntryAct::class.java,
            AppShortcutEntryAct.createIntent("NO_SUCH_APP", "shortcut-none", TargetIndexAct::class.java)).setup().get()
        // The refusal message appears in this activity's own window rather than on another screen.
        waitFor { find(none.window.decorView, "无此应用，如需使用请联系管理员开通") != null }
        // A refused shortcut stays open, unlike the two accepted cases above.
        assertFalse(none.isFinishing)
    }

    /** With two stores the app's entry lists them; a pull brings the server's new one; the pick opens the app with it and the new list and is remembered for the next entry. */
    @Test
    fun storePickerListsTheStoresAndRemembersThePick() {
        // Together with user-1's seeded clerk record in store-1, this gives two stores, the case
        // in which the entry shows a list instead of going straight in.
        Store.users += Store.Record("userId" to "user-1", "clerkId" to "clerk-1b", "clerkName" to "张三", "enterpriseId" to "ent-1", "storeId" to "store-2", "isManager" to 1)   // user-1 manages store-2 too
        // The entry depends on the enterprise being published, so the test waits for it before
        // starting.
        waitFor { LoginInformation.enterpriseLiveData.value != null }
        // Stands in for the workbench; its shadow records the intent that AppEntryActImpl.start
        // builds.
        val workbench = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Returns the entry screen built from exactly the intent that start produced, extras
        // included; each call consumes one started intent.
        fun enter(): Activity {
            AppEntryActImpl.start(workbench, "com.dortano.haoban.app.target", destClass = TargetIndexAct::class.java)
            return Robolectric.buildActivity(AppEntryActImpl::class.java, shadowOf(workbench).nextStartedActivity).setup().get()
        }
        val entry = enter()
        val root = entry.window.decorView
        // Both stores are listed once the server's store list arrives.
        waitFor { find(root, "示范二店") != null }
        assertNotNull(find(root, "示范一店"))
        // A third store needs both a store record and a clerk record for user-1 before it appears
        // in that user's list.
        Store.stores += Store.Record("storeId" to "store-3", "storeName" to "示范三店", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        Store.users += Store.Record("userId" to "user-1", "clerkId" to "clerk-1c", "clerkName" to "张三", "enterpriseId" to "ent-1", "storeId" to "store-3", "isManager" to 0)
        // Pulls the list to refresh, which fetches the stores again from the server.
        all(root, SmartRefreshLayout::class.java).single().autoRefresh()
        // A finer polling step while the refresh runs.
        waitFor(step = Duration.ofMillis(50)) { find(root, "示范三店") != null }
        // Picking store-2 finishes the entry at once, with no further wait.
        clickableUp(find(root, "示范二店")!!).performClick()
        assertTrue(entry.isFinishing)
        val app1 = shadowOf(entry).nextStartedActivity
        assertEquals(TargetIndexAct::class.java.name, app1.component!!.className)
        // The started app receives the refreshed list of all three stores, in this order, as a
        // serializable list under KEY_STORE_LIST.
        assertEquals(listOf("store-1", "store-2", "store-3"),
            (app1.getSerializableExtra(KeyConst.KEY_STORE_LIST) as List<*>).map { (it as com.dortano.haoban.base.entitiy.Store).storeId })
        assertEquals("store-2", app1.getParcelableExtra<com.dortano.haoban.base.entitiy.Store>(KeyConst.KEY_STORE)!!.storeId)
        // The pick is stored in the local database under the app's code, which is what the next
        // entry reads.
        assertEquals("store-2", StoreDatabase.storeForAppDao.queryStoreForApp("com.dortano.haoban.app.target")!!.storeId)

        // the next entry goes straight in with the remembered store
        val again = enter()
        // With a remembered store the entry finishes without any click.
        waitFor { again.isFinishing }
        assertEquals("store-2", shadowOf(again).nextStartedActivity.getParcelableExtra<com.dortano.haoban.base.entitiy.Store>(KeyConst.KEY_STORE)!!.storeId)
    }

    /** The camera's picture of a shared-contact code is decoded, looked up on the server and opens the invitation. */
    @Test
    fun cameraScanOfASharedContactCode() {
        val act = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        // Hands the screen a decoded code, a JSON payload of type shared whose data is the share
        // id, as if the camera had read it.
        CameraFeed.show(act, """{"type":"shared","data":"share-1"}""")
        waitFor { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity
        assertEquals(ShareInviteActivity::class.java.name, next.component!!.className)
        // The code's data is passed on unchanged as KEY_QRCODE.
        assertEquals("share-1", next.getStringExtra(KeyConst.KEY_QRCODE))
        // The enterprise name is not in the payload, so it can only come from the server lookup of
        // share-1.
        assertEquals("合作企业", next.getParcelableExtra<SharedEnterprise>(KeyConst.KEY_SHARED_ENTERPRISE)!!.enterpriseName)
    }

    /** Runs the pending data bindings of every binding on the screen (each text sits in one). */
    /** The torch button turns the camera's torch on and off; a swipe up zooms in a step, a swipe down out. */
    @Test
    fun torchAndZoom() {
        val act = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        val root = act.window.decorView
        // The surface needs a size before its callbacks run.
        layout(root)
        val surface = all(root, android.view.SurfaceView::class.java).first()
        // Runs every registered holder callback by hand, so the capture screen goes through its
        // surface-created path and opens its camera.
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        // the screen's camera, a device with a torch and ten zoom steps
        val manager = (CaptureActivity::class.java.getDeclaredField("cameraManager\$delegate").apply { isAccessible = true }
            .get(act) as Lazy<*>).value as com.google.zxing.client.android.camera.CameraManager
        // The manager's open camera is private, so the test reaches it by reflection.
        val camera = com.google.zxing.client.android.camera.CameraManager::class.java.getDeclaredField("camera")
            .apply { isAccessible = true }.get(manager) as android.hardware.Camera
        // The parameters are read, edited and written back, because camera.parameters returns a
        // copy.
        camera.parameters = camera.parameters.apply {
            // Offers torch and off flash modes and zoom steps 0 to 10, so both the torch and zoom
            // paths can act.
            shadowOf(this).setSupportedFlashModes("off", "torch"); set("zoom-supported", "true"); set("max-zoom", 10)
        }

        // The first press sets torch mode.
        clickableUp(find(root, "手电筒")!!).performClick()
        assertEquals("torch", camera.parameters.flashMode)
        // The second press on the same button sets it back to off.
        clickableUp(find(root, "手电筒")!!).performClick()
        assertEquals("off", camera.parameters.flashMode)

        // Sends a down, move and up sequence with one timestamp at the horizontal centre (540 of
        // 1080) through the activity, as a vertical swipe from fromY to toY.
        fun swipe(fromY: Float, toY: Float) {
            val t = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN to fromY, android.view.MotionEvent.ACTION_MOVE to toY, android.view.MotionEvent.ACTION_UP to toY)
                .forEach { (action, y) -> act.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 540f, y, 0)) }
        }
        // An upward swipe of 200 px raises zoom from 0 to 1.
        swipe(1000f, 800f)
        assertEquals(1, camera.parameters.zoom)
        // A downward swipe of the same length takes it back to 0.
        swipe(800f, 1000f)
        assertEquals(0, camera.parameters.zoom)
    }

    /**
     * Data-bound texts are filled only when the binding runs, so this runs each binding found on a
     * TextView once; distinct drops repeats where several texts share one binding.
     */
    private fun bind(root: View) = all(root, TextView::class.java).mapNotNull {
        androidx.databinding.DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(it)
    }.distinct().forEach { it.executePendingBindings() }

    /**
     * Opens the invitation screen for enterprise ent-2 with the given status, as a scan would, and
     * runs its bindings so that texts can be found at once.
     */
    private fun invite(status: Int): ShareInviteActivity {
        val se = SharedEnterprise(enterpriseId = "ent-2", enterpriseName = "合作企业", status = status)
        val act = Robolectric.buildActivity(ShareInviteActivity::class.java, Intent(app, ShareInviteActivity::class.java)
            .putExtra(KeyConst.KEY_SHARED_ENTERPRISE, se).putExtra(KeyConst.KEY_QRCODE, "share-1")).setup().get()
        bind(act.window.decorView)
        return act
    }

    /** The invitation screen builds the relation and closes; accepted and lapsed invitations show their own screens. */
    @Test
    fun shareInviteScreens() {
        // Status 0 is the open invitation that offers to accept.
        val open = invite(0)
        assertNotNull(find(open.window.decorView, "对方邀请您的企业共享通讯录"))
        clickableUp(find(open.window.decorView, "接受邀请")!!).performClick()
        waitFor { open.isFinishing }
        // Accepting records one relation on the server with this side's enterprise, ent-1, as
        // sharedEnterpriseId.
        assertEquals("ent-1", BasePart.relations.single()["sharedEnterpriseId"])

        // Status 4 shows the screen for an already-built relation, whose close button finishes the
        // screen without a wait.
        val accepted = invite(4)
        assertNotNull(find(accepted.window.decorView, "已建立共享通讯录关系"))
        clickableUp(find(accepted.window.decorView, "关闭")!!).performClick()
        assertTrue(accepted.isFinishing)
        // Status 1 shows the lapsed screen.
        assertNotNull(find(invite(1).window.decorView, "该邀请已失效"))
    }

    /** An unknown code offers the enterprise's scanning apps; goods scanning finds the goods. */
    @Test
    fun unknownScanOffersTheEnterprisesApps() {
        // A plain number code that matches no known payload; the screen should offer the
        // enterprise's scanning apps and show the raw code.
        val act = Robolectric.buildActivity(ScanResultAct::class.java,
            Intent(app, ScanResultAct::class.java).putExtra(ScanResultAct.KEY_RESULT, "6901234567002")).setup().get()
        val root = act.window.decorView
        waitFor { find(root, "商品扫码") != null }
        assertNotNull(find(root, "核销扫码"))
        assertNotNull(find(root, "6901234567002"))
        clickableUp(find(root, "商品扫码")!!).performClick()
        waitFor { act.isFinishing }
        // Drains every started intent, since more than one screen may start; the message lists
        // them all if goods detail is missing.
        val started = generateSequence { shadowOf(act).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), GoodsDetailAct::class.java.name in started)

        // scanned inside the goods centre: only write-off is offered
        val fromGoods = Robolectric.buildActivity(ScanResultAct::class.java, Intent(app, ScanResultAct::class.java)
            .putExtra(ScanResultAct.KEY_RESULT, "abc").putExtra("from", "BUSINESS_CENTER")).setup().get()
        waitFor { find(fromGoods.window.decorView, "核销扫码") != null }
        // Waiting for write-off first means the list has loaded, so the missing goods entry is a
        // real absence.
        assertNull(find(fromGoods.window.decorView, "商品扫码"))
    }

    /**
     * Each H5 screen holds one HaobanWebView; single fails on none or on more than one.
     */
    private fun webOf(act: Activity) = all(act.window.decorView, HaobanWebView::class.java).single()

    /**
     * The platform WebView inside the wrapper is where Robolectric's shadow records loaded URLs
     * and evaluated scripts.
     */
    private fun systemWeb(web: View) = all(web, android.webkit.WebView::class.java).first()

    /**
     * Delivers a message the way the page's bridge script would, naming a method, its param and a
     * callback id that the reply must carry.
     */
    private fun call(web: HaobanWebView, method: String, param: String, callbackId: String) {
        val call = JSONObject().put("method", method).put("param", param)
        // The inner call is sent as a JSON string inside data, so it is encoded twice.
        web.handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString()).put("callbackId", callbackId).toString())
    }

    /** An H5 page: the app's host, a form POST with the session's headers, a new window, toast, loading and date range, through the bridge. */
    @Test
    fun h5PageCallsThroughTheBridge() {
        val act = Robolectric.buildActivity(WebAct::class.java, Intent(app, WebAct::class.java)
            .putExtra("url", "${StubServer.url}page/index.html").putExtra("title", "页面")).setup().get()
        val web = webOf(act)
        val inner = systemWeb(web)
        // Checked with startsWith, because the loaded URL may carry more after the page path; the
        // message shows the actual URL.
        assertTrue(shadowOf(inner).lastLoadedUrl, shadowOf(inner).lastLoadedUrl.startsWith("${StubServer.url}page/index.html"))
        // the page has loaded: the bridge's script goes in and queued messages go out
        shadowOf(inner).webViewClient.onPageFinished(inner, "${StubServer.url}page/index.html")

        call(web, "getAppHost", "{}", "js_cb_1")
        // The reply to getAppHost is a script evaluated in the page, carrying the callback id and
        // the stub server's host and port.
        val host = shadowOf(inner).lastEvaluatedJavascript
        assertTrue(host, host.contains("js_cb_1") && host.contains("127.0.0.1:${StubServer.port}"))

        val form = JSONObject().put("taskId", "task-7").put("executiveClerkId", "clerk-2")
        // The form is sent as a JSON string in param, to the task-transfer path on the app's host.
        call(web, "request", JSONObject().put("url", "${StubServer.url}haoban-app-tel-task-mobile-web/task/app-task-transfer")
            .put("param", form.toString()).toString(), "js_cb_2")
        // The reply arrives asynchronously once the call returns; its callback id shows that this
        // request was answered.
        waitFor { shadowOf(inner).lastEvaluatedJavascript.contains("js_cb_2") }
        // The server saw user-1 as the sender, so the bridge request carried the session's
        // headers.
        assertEquals("user-1", BasePart.transfers.single { it["taskId"] == "task-7" }["by"])
        // a url on another host than the app's is not sent
        call(web, "request", JSONObject().put("url", "http://localhost:${StubServer.port}/haoban-app-tel-task-mobile-web/task/app-task-transfer")
            .put("param", form.put("taskId", "task-8").toString()).toString(), "js_cb_8")
        // The page still gets a reply for js_cb_8.
        waitFor { shadowOf(inner).lastEvaluatedJavascript.contains("js_cb_8") }
        assertTrue(BasePart.transfers.none { it["taskId"] == "task-8" })

        // The param object is passed to the new window, whose intent must come from this activity.
        call(web, "openWindow", JSONObject().put("url", "${StubServer.url}page/next.html").put("param", JSONObject().put("storeId", "store-1")).toString(), "js_cb_3")
        val next = shadowOf(act).nextStartedActivity
        assertEquals(WebAct::class.java.name, next.component!!.className)
        // The new WebAct receives the param's fields in a bundle under args.
        assertEquals("store-1", next.getBundleExtra("args")!!.getString("storeId"))

        // the page's toast, loading and date-range calls
        call(web, "showToast", JSONObject().put("title", "已保存").toString(), "js_cb_4")
        // The toast uses a custom view, so its text is read from the view.
        assertEquals(listOf("已保存"), texts(ShadowToast.getLatestToast().view!!))
        call(web, "showLoading", "{}", "js_cb_5")
        // The loading dialog is the latest dialog, and hiddenLoading must close that same one.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        call(web, "hiddenLoading", "{}", "js_cb_6")
        assertFalse(loading.isShowing)
        // Date-range selection with calendar types 1 and 2, a one-week range and the day tag.
        call(web, "dateSectionSelected", JSONObject().put("calendarType", org.json.JSONArray(listOf(1, 2)))
            .put("startDate", "2020-01-01").put("endDate", "2020-01-07").put("tag", "day").toString(), "js_cb_7")
        // The chooser is started for a result, which the page then receives as the chosen range.
        assertEquals(com.dortano.haoban.h5.mvvm.view.DateChooserActivity::class.java.name,
            shadowOf(act).nextStartedActivityForResult.intent.component!!.className)
    }

    /** A picture from the device shown large; the toolbar's back arrow leaves it. */
    @Test
    fun bigImageShowsThePicture() {
        // Writes a real 40x30 PNG into the app's cache, so the screen decodes an actual file from
        // a file URI.
        val file = File(app.cacheDir, "big.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val act = Robolectric.buildActivity(DisplayBigImageAct::class.java,
            Intent(app, DisplayBigImageAct::class.java).setData(Uri.fromFile(file))).setup().get()
        val photo = all(act.window.decorView, PhotoView::class.java).single()
        // The picture loads asynchronously, so the test waits for the drawable.
        waitFor { photo.drawable != null }
        // Only the toolbar with a navigation icon has the back arrow.
        val toolbar = all(act.window.decorView, Toolbar::class.java).single { it.navigationIcon != null }
        // The navigation icon is drawn by the toolbar's only ImageButton.
        all(toolbar, ImageButton::class.java).single().performClick()
        assertTrue(act.isFinishing)
    }

    /** The device's media store as a screenshot leaves it: one new picture in the screenshots folder. */
    class MediaStoreFeed : ContentProvider() {
        /**
         * Returning true lets Robolectric register the provider.
         */
        override fun onCreate() = true
        /**
         * Ignores the URI, projection, selection and sort, and answers every query with the same
         * one-row cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED)).apply {
                // DATE_ADDED is in whole seconds, hence the division by 1000; adding 60 dates the
                // picture a minute after now, later than any listener registered in this test.
                addRow(arrayOf<Any>("/sdcard/Pictures/Screenshots/Screenshot_20261217.png", System.currentTimeMillis() / 1000 + 60))
            }
        /**
         * The provider is only queried, so the other operations do nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** After a screenshot the customer-service card shows over the screen; its tap opens the chat. */
    @Test
    fun screenshotOffersCustomerService() {
        // Registers the feed under the media store's authority, so the app's queries on media URIs
        // get its row.
        Robolectric.setupContentProvider(MediaStoreFeed::class.java, MediaStore.AUTHORITY)
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Tells the media observers that the images collection changed, as the device does after
        // saving a screenshot.
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // runCatching turns a timeout into false, so the failure shows the diagnostics below
        // instead of a bare timeout.
        val shown = runCatching { waitFor(timeoutMs = 3_000) { find(act.window.decorView, "客服帮助") != null } }.isSuccess
        // The message reports the process, the number of media observers, the row count and the
        // top activity, to show why the card did not appear.
        assertTrue("pid ${android.os.Process.myPid()} processes ${am.runningAppProcesses.map { it.pid to it.processName }} " +
                "observers ${shadowOf(app.contentResolver).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size} " +
                "rows ${app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.count} " +
                "top ${com.dortano.haoban.common.ActivityTaskMgr.peekTopActivity()} act $act", shown)
        // The card appears in this activity's window, and its tap starts the chat from here.
        clickableUp(find(act.window.decorView, "客服帮助")!!).performClick()
        val chat = shadowOf(act).nextStartedActivity
        assertEquals(UdeskChatActivity::class.java.name, chat.component!!.className)
        // The chat identifies the customer by the logged-in user's id.
        assertEquals("user-1", chat.getStringExtra(UdeskChatActivity.EXTRA_CUSTOMER_ID))
    }

    /** Analytics know the logged-in user; common properties are registered, empty values left out. */
    @Test
    fun analyticsFollowTheLoggedInUser() {
        // The analytics instance takes user-1's id once logged in.
        assertEquals("user-1", SensorsDataAPI.sharedInstance().anonymousId)
        // A pair with a null value is left out rather than registered as a property.
        ActionTrack.setCommonProperties("platform" to "android", "none" to null)
        // Registration is asynchronous, hence the wait for the key.
        waitFor { SensorsDataAPI.sharedInstance().superProperties.has("platform") }
        val props = SensorsDataAPI.sharedInstance().superProperties
        assertEquals("android", props.getString("platform"))
        assertFalse(props.has("none"))
    }

    /** The input dialog (6 to 200 characters, no emoji) and the filter pop's single choice. */
    @Test
    fun inputDialogAndFilterPop() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent: String? = null
        // The listener receives the text and the dialog; this one records the text and dismisses
        // the dialog.
        val dialog = InputDialog(act, "说点什么") { text, d -> sent = text; d.dismiss() }
        dialog.show()
        // Five characters is one short of the minimum of six, so send stays disabled.
        dialog.input.setText("12345")
        assertFalse(dialog.send.isEnabled)
        // The escaped surrogate pair is removed from the input, which leaves six characters and
        // enables send.
        dialog.input.setText("好的\uD83D\uDC4D好的好的")
        assertEquals("好的好的好的", dialog.input.text.toString())
        assertTrue(dialog.send.isEnabled)
        // 250 characters are cut to the 200 limit as they are set.
        dialog.input.setText("字".repeat(250))
        assertEquals(200, dialog.input.text.length)
        // Surrounding spaces are trimmed from the sent text.
        dialog.input.setText("  晚上八点开会  ")
        dialog.send.performClick()
        assertEquals("晚上八点开会", sent)
        assertFalse(dialog.isShowing)

        var picked: List<FilterSlidePop.Parent>? = null
        // The filter has one group; the builder lambda makes its Parent for each name with two
        // children, of which the first starts selected.
        val pop = FilterSlidePop(listOf("状态"), activity = act, listener = { picked = it }) { name ->
            val kids = mutableListOf<FilterSlidePop.Child>()
            FilterSlidePop.Parent(name, "status", false, false, 0, kids).also { p ->
                kids += FilterSlidePop.Child("0", "全部", p, true, 0)
                kids += FilterSlidePop.Child("1", "已完成", p, false, 1)
            }
        }
        pop.show()
        val root = act.window.decorView
        // Lays the root out on every round, so the pop's views get sizes once it is attached.
        waitFor { layout(root); find(root, "已完成") != null }
        find(root, "已完成")!!.performClick()
        // Choosing a child only marks it; the listener fires on the finish button.
        clickableUp(find(root, "完成")!!).performClick()
        // The listener receives the group with the second child, index 1, as its choice.
        assertEquals(1, picked!!.single().childSelectedIndex)
    }

    /** The image upload list: in upload mode an "add" cell follows the pictures until the list is full; delete only then. */
    @Test
    fun imageUploadListOffersAddUntilFull() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = androidx.recyclerview.widget.RecyclerView(act).apply { layoutManager = androidx.recyclerview.widget.GridLayoutManager(act, 3) }
        act.setContentView(list)
        // Three is the list's capacity, shown in the add cell's label.
        val adapter = com.dortano.haoban.base.ImageUploadAdapter(3)
        var added = 0
        val deleted = ArrayList<Int>()
        // The first listener counts taps on the add cell; the second receives the position of a
        // deleted picture.
        adapter.setImageUploadListenerListener({ added++ }, { deleted += it })
        list.adapter = adapter
        // Two pictures, one short of full, so the add cell follows them.
        val pictures = (1..2).map { Uri.parse("file:///sdcard/DCIM/$it.jpg") }
        adapter.replaceData(pictures)
        adapter.isUploadMode = true
        // The RecyclerView creates its cells only after layout.
        layout(list)
        clickableUp(find(list, "添加图片(3)")!!).performClick()
        assertEquals(1, added)
        // Takes the first delete button that is visible and clickable, which belongs to the
        // picture at position 0.
        all(list, ImageView::class.java).filter { it.hasOnClickListeners() && it.visibility == View.VISIBLE && it.id == com.dortano.haoban.base.R.id.delete }
            .first().performClick()
        assertEquals(listOf(0), deleted)

        // Three pictures fill the list, so the add cell goes after the next layout.
        adapter.replaceData(pictures + Uri.parse("file:///sdcard/DCIM/3.jpg"))
        layout(list)
        assertNull(find(list, "添加图片(3)"))
        // Out of upload mode, no delete button is visible.
        adapter.isUploadMode = false
        layout(list)
        assertTrue(all(list, ImageView::class.java).none { it.id == com.dortano.haoban.base.R.id.delete && it.visibility == View.VISIBLE })
    }

    /** The shared calls: a business record's store, image and voice upload, send-code and check-code. */
    @Test
    fun sharedServerCalls() {
        val api = GlobalBizApi.get()
        // Seeds the stub's record for order-1 of business type 2 under the key "2/order-1".
        BasePart.businessStores["2/order-1"] = "store-1"
        // awaitOnMain waits for the call while the main looper runs; the assert message shows any
        // errors.
        val storeId = api.getStoreId("order-1", 2).test().awaitOnMain()
        assertEquals(storeId.errors().toString(), listOf("store-1"), storeId.values())

        // A 64-byte image part named shelf.png; the server's URL keeps the file name.
        val png = MultipartBody.Part.createFormData("file", "shelf.png", RequestBody.create(MediaType.parse("image/png"), ByteArray(64)))
        val images = api.uploadImage(png).test().awaitOnMain().values().single()
        assertTrue(images.single().qcloudImageUrl!!.endsWith("/shelf.png"))
        val amr = MultipartBody.Part.createFormData("file", "note.amr", RequestBody.create(MediaType.parse("audio/amr"), ByteArray(32)))
        // The voice upload reports the file's extension.
        assertEquals("amr", api.uploadFile(amr).test().awaitOnMain().values().single().ext)
        // The stub records both uploads in the order they were sent.
        assertEquals(listOf("shelf.png", "note.amr"), BasePart.files.map { it["name"] })

        // a code to the user's phone (as a check before dismissing an enterprise): a wrong one is refused, the sent one passes
        api.requestVerifyCode("13800000000", 5, "86").test().awaitOnMain().assertComplete()
        // The stub keeps the sent code under country code, phone and type, as given in the
        // request.
        val code = AccountPart.codes["86/13800000000/5"]!!
        // Picks a wrong code that differs from the sent one: if the sent code is 111111, 222222 is
        // tried, otherwise 111111.
        assertTrue(api.verifyCode("13800000000", if (code == "111111") "222222" else "111111", 5, "86").test().awaitOnMain().errors().isNotEmpty())
        // The code that was sent passes the check and completes.
        api.verifyCode("13800000000", code, 5, "86").test().awaitOnMain().assertComplete()
    }
}
