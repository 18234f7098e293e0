/*
 * Drives the write-off screens under Robolectric against a stub server, checking that a typed,
 * scanned or camera-seen code opens its order, that confirming changes the stored order, and that
 * the home count and history follow done orders. Each test builds an activity with the shared
 * store and id extras, acts on views found by text or type, and polls with waitFor until
 * background work lands. The intent a screen starts is read from its shadow and built as the next
 * screen, so building, clicking and reading must happen in that order. Order state lives in
 * GoodsPart.orders, read and changed through plain map keys.
 */
package com.dortano.haoban2.verification

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.IVerificationService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban2.verification.di.verificationCancelModule
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.InputCodeAct
import com.dortano.haoban2.verification.mvvm.view.VerificationCancelAct
import com.dortano.haoban2.verification.mvvm.view.VerificationCancelDetailAct
import com.dortano.haoban2.verification.mvvm.view.VerificationCancelHistoryAct
import com.dortano.haoban2.verification.mvvm.view.VerificationFromAct
import com.dortano.haoban2.verification.mvvm.view.VerificationCancelScanAct
import com.dortano.haoban2.goodsCenter.CameraFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.GoodsPart
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class VerificationJobsTest {

    /**
     * Set before each test; used to resolve string resources so assertions match the app's own
     * labels.
     */
    private lateinit var app: Application
    /**
     * Sent as the "store" extra; its id "store-1" and name are what a write-off must record and
     * the detail must show as the pick-up place.
     */
    private val store = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = 1,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    /**
     * Lays the tree out at an exact 1080x1920 so a RecyclerView creates its row views before
     * texts() or isShown are checked.
     */
    private fun relayout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Takes the plain toast text first; a toast with a custom view has none, so that view's texts
     * are joined with ", ". Null when no toast was shown.
     */
    private fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    /**
     * putExtra returns the same intent, so the result can take more extras, as the home and detail
     * tests do.
     */
    private fun extras(i: Intent) = i.putExtra("store", store).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")

    /**
     * Looks up the stub order map by recordId; first throws if none matches.
     */
    private fun order(id: String) = GoodsPart.orders.first { it["recordId"] == id }

    // a typed code (grouped by four) opens its order; confirming writes it off and the screen closes
    @Test
    fun typedCodeIsWrittenOff() {
        // setup() runs the activity through create, start and resume, so the field and button
        // exist.
        val input = Robolectric.buildActivity(InputCodeAct::class.java, extras(Intent())).setup().get()
        val edit = all(input.window.decorView, EditText::class.java).single()
        // The field reformats input into groups of four: twelve digits become "1111 2222 3333".
        edit.setText("111122223333")
        assertEquals("1111 2222 3333", edit.text.toString())
        all(input.window.decorView, Button::class.java).single().performClick()
        // peek leaves the intent in place, so nextStartedActivity below can still take it.
        waitFor { shadowOf(input).peekNextStartedActivity() != null }
        val next = shadowOf(input).nextStartedActivity
        assertEquals(VerificationCancelDetailAct::class.java.name, next.component!!.className)

        // Built from the exact intent the input screen started, with whatever extras it put.
        val detail = Robolectric.buildActivity(VerificationCancelDetailAct::class.java, next).setup().get()
        // The goods name appearing marks the order as loaded.
        waitFor { texts(detail.window.decorView).contains("保温杯") }
        // the order's pick-up store
        assertEquals(listOf(app.getString(R.string.pick_place), "示范一店"), texts(find(detail.window.decorView, app.getString(R.string.pick_place))!!.parent as View))
        // single() also asserts the screen holds exactly one Button.
        val button = all(detail.window.decorView, Button::class.java).single()
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // The first tap only opens a confirm dialog; the write-off starts from its OK button.
        find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.ok_button))!!.performClick()
        // Finishing is the only sign of success the screen gives.
        waitFor { detail.isFinishing }
        // The stub now has the order at status 1, tied to the clerk's store.
        assertEquals(1, order("rec-1")["status"])
        assertEquals("store-1", order("rec-1")["storeId"])

        // the same code again: nothing left to write off
        var ok: Boolean? = null
        // Goes through the service used by the global scanner; for a code with nothing left it
        // reports false and toasts.
        ServiceFactory.alias(IVerificationService::class).handleQRCodeResult(ActivityNavigator(input), "111122223333") { ok = it }
        waitFor { ok != null }
        assertFalse(ok!!)
        assertEquals("未知订单来源", latestToast())
    }

    // two clerks have the same order open; the second write-off is refused and that screen
    // stays open; a done order shows no write-off button; what was paid reads by the order's source
    @Test
    fun secondWriteOffIsRefusedAndPaymentReadsBySource() {
        // Only the record id and code are set; the screen loads the rest from the server.
        val vc = VerificationCancel(recordId = "rec-1", writeOffCode = "111122223333")
        // Each call builds a separate screen on the same order, so the first two stand for two
        // clerks and a third sees the result.
        fun open() = Robolectric.buildActivity(VerificationCancelDetailAct::class.java, extras(Intent()).putExtra("verificationCancel", vc)).setup().get()
            .also { a -> waitFor { texts(a.window.decorView).contains("保温杯") } }
        fun confirm(a: VerificationCancelDetailAct) {
            all(a.window.decorView, Button::class.java).single().performClick()
            find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.ok_button))!!.performClick()
        }
        val first = open()
        val second = open()
        // rec-1's stored source gives the points-plus-cash form "200积分+¥59.90".
        assertTrue(texts(first.window.decorView).toString(), texts(first.window.decorView).any { it.contains("200积分+¥59.90") })
        confirm(first)
        waitFor { first.isFinishing }
        // A refused write-off gives no event to wait on, so the test waits 1.5 s of wall time and
        // then checks the screen is still open.
        confirm(second)
        val end = System.currentTimeMillis() + 1_500
        waitFor { System.currentTimeMillis() > end }
        assertFalse(second.isFinishing)
        // A screen opened after the write-off hides its button rather than removing it.
        assertEquals(View.GONE, all(open().window.decorView, Button::class.java).single().visibility)

        val wechat = VerificationCancel(payCost = 12.5f, allCostIntegral = 30, origin = com.dortano.haoban2.verification.mvvm.model.pojo.Origin(2, "微商城", "WECHAT"))
        // With type "WECHAT" only cash shows, at two decimals: 12.5f reads "¥12.50".
        assertEquals("¥12.50", wechat.getPayText())
        // The same order with type "INTEGRAL" gets the points first: 30 and 12.5 give
        // "30积分+¥12.50".
        assertEquals("30积分+¥12.50", wechat.copy(origin = wechat.origin!!.copy(type = "INTEGRAL")).getPayText())
    }

    // the history opened while the server is down shows the error row; the server back, 点击刷新重试 lists the write-offs
    @Test
    fun historyRetriesAfterAServerError() {
        // Marks rec-2 done at store-1 with a finish time, so the home count and history have one
        // entry.
        order("rec-2").apply { this["status"] = 1; this["storeId"] = "store-1"; this["finishTime"] = "2026-12-16 10:00" }
        val home = Robolectric.buildActivity(VerificationCancelAct::class.java,
            extras(Intent()).putExtra("KEY_STORE", store).putExtra("prefName", "com.dortano.haoban2.verification")).setup().get()
        // count is read from the activity itself, not the screen.
        waitFor { home.count == 1 }
        // Stopped after the home has its count but before the history is built, so only the
        // history's first request fails.
        StubServer.stop()
        // The count label "1" is the link to the history.
        find(home.window.decorView, "1")!!.performClick()
        val history = Robolectric.buildActivity(VerificationCancelHistoryAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val root = history.window.decorView
        // shownOnly makes the error row count only while it is actually visible.
        waitFor { texts(root, shownOnly = true).contains("点击刷新重试") }

        StubServer.start(keeps = true)
        val retry = find(root, "点击刷新重试")!!
        assertTrue(retry.isShown && retry.isEnabled)
        clickableUp(retry).performClick()
        val list = all(root, RecyclerView::class.java).first()
        // One row: rec-2, the only done order for this store.
        waitFor { list.adapter!!.itemCount == 1 }
        // Without a layout the list's rows would not exist and isShown could not turn true.
        relayout(root)
        assertTrue(list.isShown)
        assertTrue(texts(list).any { it.contains("帆布袋") })
    }

    // from the global scanner's write-off tab, a code with two orders asks which one
    @Test
    fun scannedCodeWithTwoOrdersAsksWhichOne() {
        // A bare FragmentActivity stands as the host, as the global scanner has no write-off
        // screen of its own.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var ok: Boolean? = null
        // The spaced code maps to two orders, so ok is true and a chooser opens instead of a
        // detail.
        ServiceFactory.alias(IVerificationService::class).handleQRCodeResult(ActivityNavigator(host), "4444 5555 6666") { ok = it }
        waitFor { ok != null }
        assertTrue(ok!!)
        val from = shadowOf(host).nextStartedActivity
        assertEquals(VerificationFromAct::class.java.name, from.component!!.className)
        val act = Robolectric.buildActivity(VerificationFromAct::class.java, from).setup().get()
        // The chooser's rows are only created once laid out.
        relayout(act.window.decorView)
        assertTrue(texts(act.window.decorView).toString(), texts(act.window.decorView).any { it.contains("微商城") })
    }

    // the write-off scanner's camera sees a code with one order: its detail opens
    @Test
    fun cameraScanOpensTheOrder() {
        val act = Robolectric.buildActivity(VerificationCancelScanAct::class.java, extras(Intent())).setup().get()
        // One order under this code, so the scanner skips the chooser.
        CameraFeed.show(act, "111122223333")
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val detail = shadowOf(act).nextStartedActivity
        assertEquals(VerificationCancelDetailAct::class.java.name, detail.component!!.className)
        // The detail gets the found order as a parcelable under "verificationCancel".
        assertEquals("rec-1", detail.getParcelableExtra<VerificationCancel>("verificationCancel")!!.recordId)
    }

    // the home shows the store's write-off count; the history lists them and opens a handled detail
    @Test
    fun homeCountAndHistory() {
        order("rec-2").apply { this["status"] = 1; this["storeId"] = "store-1"; this["finishTime"] = "2026-12-16 10:00" }
        val home = Robolectric.buildActivity(VerificationCancelAct::class.java,
            extras(Intent()).putExtra("KEY_STORE", store).putExtra("prefName", "com.dortano.haoban2.verification")).setup().get()
        waitFor { home.count == 1 }
        // The home shows the history label alongside the count.
        assertTrue(texts(home.window.decorView).contains(home.getString(R.string.verification_history)))
        // the count itself leads to the history
        find(home.window.decorView, "1")!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(VerificationCancelHistoryAct::class.java.name, next.component!!.className)

        val history = Robolectric.buildActivity(VerificationCancelHistoryAct::class.java, next).setup().get()
        val list = all(history.window.decorView, RecyclerView::class.java).first()
        waitFor { list.adapter!!.itemCount == 1 }
        relayout(history.window.decorView)
        assertTrue(texts(list).any { it.contains("帆布袋") })
        // The first TextView of row 0 is only a label, so the click goes through clickableUp.
        clickableUp(all(list.findViewHolderForAdapterPosition(0)!!.itemView, TextView::class.java).first()).performClick()
        val detail = shadowOf(history).nextStartedActivity
        assertEquals(VerificationCancelDetailAct::class.java.name, detail.component!!.className)
        // Opened from the history, the detail is flagged as already handled.
        assertTrue(detail.getBooleanExtra("handled", false))
        assertEquals("rec-2", detail.getParcelableExtra<VerificationCancel>("verificationCancel")!!.recordId)
    }
}
