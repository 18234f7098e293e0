/*
 * Tests the sign-in screen under Robolectric with a faked network location and the stub server's
 * clock. setUp grants fine location and sets a last known network fix; each test sets
 * AppPart.clock to an hour of today, opens IndexAct for a clerk, and signs through its confirm
 * dialog. The stub keeps sign records keyed by clerk id and date, and the test reads the sent
 * coordinates from them. The late sign-out quote is tracked through a shared preference, and the
 * statistics tab is checked by its web fragment's URL and by one JS bridge request.
 */
package com.dortano.haoban.app.signin

import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.signin.ui.IndexAct
import com.dortano.haoban.app.signin.ui.JiTangDialog
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.common.util.CoordinateTransformUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppPart
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = BaseSide.start()
        // Location is only read once the permission is granted, and the network provider is
        // enabled below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // This fix is in WGS-84; the sent record must carry it converted to GCJ-02.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { longitude = 121.4737; latitude = 31.2304 })
    }


    /**
     * Epoch millis for today at hour:00 in the device's zone. For example, at(10) is 10:00 local
     * time today, which the screen shows as the sign-in time.
     */
    private fun at(hour: Int) = LocalDate.now().atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Opens the sign-in screen with a copy of the default store whose clerkId is replaced.
     */
    private fun open(clerkId: String = "clerk-1"): Activity =
        Robolectric.buildActivity(IndexAct::class.java, Intent().putExtra("store", AppSide.store().copy(clerkId = clerkId))).setup().get()

    /**
     * Returns null when the view or its text is missing, so waits on it just keep polling.
     */
    private fun title(act: Activity) = act.findViewById<TextView>(com.dortano.haoban.app.signin.R.id.tv_sign_title)?.text?.toString()

    /** Taps the sign button and confirms the dialog. */
    private fun sign(act: Activity) {
        // The sign button only opens a confirm dialog; tapping 确定 in that dialog sends the sign.
        act.findViewById<android.view.View>(R.id.bt_sign).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
    }

    // sign in, then out, with the network location sent in GCJ-02
    @Test
    fun signInThenOutWithTheNetworkLocation() {
        AppPart.clock = { at(10) }
        val act = open()
        waitFor { title(act) == "签到" }
        sign(act)
        waitFor { title(act) == "签退" }
        // The record key is the clerk id, a bar, and today's ISO date.
        val record = AppPart.signs["clerk-1|${LocalDate.now()}"]!!
        // The expected values come from the same conversion. The assertNotEquals proves the
        // conversion really moved the longitude, so raw WGS-84 values would fail.
        val gcj = CoordinateTransformUtil.wgs84togcj02(121.4737, 31.2304)
        assertEquals(gcj[0], record.str("longitude")!!.toDouble(), 1e-9)
        assertEquals(gcj[1], record.str("latitude")!!.toDouble(), 1e-9)
        assertNotEquals(121.4737, gcj[0], 1e-4)
        assertTrue(act.findViewById<TextView>(R.id.tv_sign_in_time).text.startsWith("签到时间：10:00"))

        // Clears the dialog registry so that the next sign waits for a new dialog, not the one
        // already shown.
        ShadowDialog.reset()
        sign(act)
        waitFor { title(act) == "已签退" }
        // After sign-out the button is disabled, and at 10:00 no quote dialog follows.
        assertFalse(act.findViewById<android.view.View>(R.id.bt_sign).isEnabled)
        assertFalse(ShadowDialog.getLatestDialog() is JiTangDialog)
    }

    // a late sign-out shows the quote dialog, and not again within seven days
    @Test
    fun lateSignOutShowsTheQuoteOnceInSevenDays() {
        AppPart.clock = { at(23) }
        // Both clerks sign out late in turn. Only clerk-1 gets the quote; clerk-2, signing out
        // after it was dismissed, must not.
        for (clerk in listOf("clerk-1", "clerk-2")) {
            ShadowDialog.reset()
            val act = open(clerk)
            waitFor { title(act) == "签到" }
            sign(act)
            waitFor { title(act) == "签退" }
            ShadowDialog.reset()
            sign(act)
            waitFor { title(act) == "已签退" }
            val dialog = ShadowDialog.getLatestDialog()
            if (clerk == "clerk-1") {
                assertTrue(dialog is JiTangDialog)
                dialog.findViewById<android.view.View>(R.id.tv_known).performClick()
                // Idles the main looper so the dismiss click's work runs before the preference is
                // read.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                assertTrue(app.getSharedPreferences("com.dortano.haoban.app.signin", Context.MODE_PRIVATE)
                    .getLong("key_last_jitan_display_time", 0) > 0)
            } else {
                assertFalse(dialog is JiTangDialog)
            }
        }
    }

    // the workbench's 考勤打卡 opens sign-in in the user's store; the statistics tab opens the count page in the
    // web view, with the store and clerk (and their gic ids) as the server gave them; the page's request to
    // another host than the app's is not sent
    @Test
    fun statisticsTabOpensTheCountPage() {
        val bench = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // Hosts the workbench fragment in a plain activity and commits it synchronously.
        bench.supportFragmentManager.beginTransaction().add(android.R.id.content, com.dortano.haoban.workbench.mvvm.view.fragment.WorkbenchFm()).commitNow()
        // Polls, laying out each time, until the clickable ancestor of the 考勤打卡 entry is usable.
        waitFor { AppSide.layOut(bench.window.decorView); find(bench.window.decorView, "考勤打卡")?.let { usable(clickableUp(it)) } == true }
        clickableUp(find(bench.window.decorView, "考勤打卡")!!).performClick()
        waitFor { shadowOf(bench).peekNextStartedActivity() != null }
        val act = Robolectric.buildActivity(IndexAct::class.java, shadowOf(bench).nextStartedActivity).setup().get()
        AppSide.layOut(act.window.decorView)
        // The tab's text view sits inside the clickable tab, so its parent is what gets tapped.
        val tab = find(act.window.decorView, "统计")!!.parent as android.view.View
        assertTrue(usable(tab))
        tab.performClick()
        waitFor { act.supportFragmentManager.fragments.any { it is com.dortano.haoban.base.biz.ui.WebFm2 } }
        val web = act.supportFragmentManager.fragments.filterIsInstance<com.dortano.haoban.base.biz.ui.WebFm2>().single()
        assertTrue(web.url, web.url.startsWith("http://www.sample.example/haoban-html/signIn/html/count.html?"))
        val query = android.net.Uri.parse(web.url)
        // isManager is 1 and the gic ids equal the plain ids, as the server data gives them.
        assertEquals(listOf("clerk-1", "store-1", "1", "clerk-1", "store-1"),
            listOf("clerkId", "storeId", "isManager", "gicClerkId", "gicStoreId").map { query.getQueryParameter(it) })

        val page = all(web.requireView(), com.dortano.haoban.base.webview.HaobanWebView2::class.java).single()
        val inner = all(page, android.webkit.WebView::class.java).first()
        // Fires onPageFinished on the inner WebView's client by hand before any message is fed to
        // the bridge.
        shadowOf(inner).webViewClient.onPageFinished(inner, web.url)
        // The bridge message nests JSON as strings: the form inside the request params, those
        // params inside the call, and the call inside the data.
        val form = JSONObject().put("taskId", "task-8").put("executiveClerkId", "clerk-2")
        val call = JSONObject().put("method", "request").put("param", JSONObject()
            .put("url", "http://localhost:${stubs.server.StubServer.port}/haoban-app-tel-task-mobile-web/task/app-task-transfer").put("param", form.toString()).toString())
        page.handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString()).put("callbackId", "js_cb_1").toString())
        // The bridge answers by evaluating JavaScript that names the callback id, so its
        // appearance marks the request as handled.
        waitFor { shadowOf(inner).lastEvaluatedJavascript.orEmpty().contains("js_cb_1") }
        // No transfer with this task id may reach the stub.
        assertTrue(stubs.server.BasePart.transfers.none { it["taskId"] == "task-8" })
    }
}
