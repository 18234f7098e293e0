/*
 * Drives the store-activity screens end to end under Robolectric against the stub server. The
 * index list must reach three rows with their states, and a click on one row must start the detail
 * screen with that row's id. The detail screen must then load the H5 page for that id. The test
 * then plays the page's script: it posts JSON messages into the web view's bridge interface and
 * reads each reply from the last JavaScript the web view evaluated, matched by callback id. Order
 * matters: the host comes from the first call, and the server is stopped only after the successful
 * request.
 */
package com.dortano.haoban.app.stroe

import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.stroe.act.ui.StoreActivityDetailAct
import com.dortano.haoban.app.stroe.act.ui.StoreActivityIndexAct
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.jsbridge.BridgeWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StoreActivityJobsTest {

    @Before
    fun setUp() {
        BaseSide.start()
    }


    // the store's activities with their states; one opens in the H5 page
    @Test
    fun listThenDetailPage() {
        // Started with the index intent for the act package; setup() carries the activity through
        // its lifecycle to resumed.
        val act = Robolectric.buildActivity(StoreActivityIndexAct::class.java,
            AppSide.indexIntent("com.dortano.haoban.app.stroe.act")).setup().get()
        val list = all(act.srl, RecyclerView::class.java).first()
        // On timeout the assertion is rethrown with the item count seen and every text on screen,
        // so a failing run shows what the list held.
        try {
            waitFor(step = Duration.ofMillis(50)) { list.adapter?.itemCount == 3 }
        } catch (e: AssertionError) {
            throw AssertionError("items ${list.adapter?.itemCount}: " + texts(act.window.decorView))
        }
        // Row views are only attached after a layout pass, so the list is laid out before the rows
        // are read.
        AppSide.layOut(list)
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        // Only the first row's place is fixed; the other two are matched anywhere among the
        // children.
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("新品试穿", "未开始")))
        assertTrue(rows.any { it.containsAll(listOf("周年庆满减", "进行中")) })
        assertTrue(rows.any { it.containsAll(listOf("清仓特卖", "已结束")) })

        (0 until list.childCount).map { list.getChildAt(it) }.first { "周年庆满减" in texts(it) }.performClick()
        // The click only records the intent under Robolectric, so the started intent is taken from
        // the shadow.
        val next = shadowOf(act).nextStartedActivity
        assertEquals(StoreActivityDetailAct::class.java.name, next.component!!.className)
        assertEquals("act-1", next.getStringExtra("activityId"))

        val detail = Robolectric.buildActivity(StoreActivityDetailAct::class.java, next).setup().get()
        val web = all(detail.window.decorView, HaobanWebView::class.java).first()
        // The platform WebView inside HaobanWebView is reached through view, so its shadow can
        // report loaded URLs and evaluated scripts.
        val page = web.view as android.webkit.WebView
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("haoban-html/storeActivity/index.html?activityId=act-1"))

        // the loaded page's script calls the app through the bridge (HaobanBridge.send): its host, then a request to it
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        // onPageFinished is called by hand because nothing loads the page here; the bridge object
        // is then looked up by its registered interface name.
        val bridge = shadowOf(page).getJavascriptInterface(BridgeWebView.INTERFACE_NAME)!!
        val send = bridge.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        // Sends one apiHandler message and waits until the last evaluated script mentions the id.
        // The script's argument, between the first '(' and the last ')', is a JSON string literal.
        // JSONTokener turns it into a string that is itself the JSON holding responseData.
        fun call(method: String, param: JSONObject, id: String): String {
            val data = JSONObject().put("method", method).put("param", param.toString())
            send.invoke(bridge, JSONObject().put("handlerName", "apiHandler").put("data", data.toString()).put("callbackId", id).toString())
            waitFor(step = Duration.ofMillis(50)) { shadowOf(page).lastEvaluatedJavascript.orEmpty().contains(id) }
            val answer = shadowOf(page).lastEvaluatedJavascript
            val json = JSONObject(org.json.JSONTokener(answer.substringAfter('(').substringBeforeLast(')')).nextValue() as String)
            return json.getString("responseData")
        }
        val host = JSONObject(call("getAppHost", JSONObject(), "js_cb_1")).getString("host")
        val answer = call("request", JSONObject().put("url", host + "haoban-app-announcement-mobile-web/store-activity-detail")
            .put("param", JSONObject().put("activityId", "act-1").toString()), "js_cb_2")
        assertTrue(answer, answer.contains("周年庆满减"))
        // with the server down the page still gets an answer, the error form
        StubServer.stop()
        // A fresh callback id is needed because the wait matches on the id; reusing js_cb_2 would
        // match the earlier answer at once.
        val failed = call("request", JSONObject().put("url", host + "haoban-app-announcement-mobile-web/store-activity-detail")
            .put("param", JSONObject().put("activityId", "act-1").toString()), "js_cb_3")
        assertEquals(-1, JSONObject(failed).getInt("errorCode"))
    }
}
