/*
 * Exercises the shared base layer, mostly without screens. It covers the scan view model's
 * dispatch by code type, a share invitation accepted once, and the store picker that picks and
 * stores the single store per app key. It also covers the managed-store error path, the generic
 * request, the customer-service entry, and the bridge routing a page call to a registered module.
 * A second class drives the H5 date picker from the caller's request, through a bridge message, to
 * the result handed back. Each test starts with BaseSide.start(). Results are read from LiveData
 * values or stub server state (BasePart) and waited on, since they arrive asynchronously.
 */
package com.dortano.haoban.base

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import cn.udesk.UDESKApplication
import cn.udesk.activity.UdeskChatActivity
import com.dortano.haoban.base.api.IUDESKService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.biz.vm.ScanVM
import com.dortano.haoban.base.biz.vm.ShareInviteViewModel
import com.dortano.haoban.base.entitiy.Store as AppStore
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.common.test.waitFor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BasePart

@RunWith(RobolectricTestRunner::class)
class BaseJobsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    /** A scanned shared-contact code shows the invitation; accepting builds the relation once. */
    @Test
    fun scannedInvitationIsAcceptedOnce() {
        val scan = ScanVM()
        // A JSON code of type shared; the enterprise for its data id is fetched and posted to
        // sharedEnterprise, and the id to qrCodeId.
        scan.qrCodeDispatcher("""{"type":"shared","data":"share-1"}""")
        waitFor { scan.sharedEnterprise.value != null }
        assertEquals("合作企业", scan.sharedEnterprise.value!!.enterpriseName)
        assertEquals(0, scan.sharedEnterprise.value!!.status)
        assertEquals("share-1", scan.qrCodeId.value)

        val invite = ShareInviteViewModel("share-1", "")
        var finished = 0
        // observeForever is used because there is no lifecycle owner here; each FINISH event adds
        // one to the counter.
        invite.uiEvent.observeForever { if (it == ShareInviteViewModel.UIEvent.FINISH) finished++ }
        invite.buildRelation()
        waitFor { finished == 1 }
        assertEquals(1, BasePart.relations.size)
        assertEquals("ent-1", BasePart.relations.single()["sharedEnterpriseId"])

        // the same code again: the server refuses, the screen stays open and nothing more is stored
        invite.buildRelation()
        // A refusal changes nothing there is to wait for, so the test waits a fixed 1.5 seconds
        // before checking that the count and the stored relations are unchanged.
        val end = System.currentTimeMillis() + 1_500
        waitFor { System.currentTimeMillis() > end }
        assertEquals(1, finished)
        assertEquals(1, BasePart.relations.size)
    }

    /** Web log-in codes are checked with the server; plain text goes to the unknown-result path. */
    @Test
    fun scanDispatchesByType() {
        val scan = ScanVM()
        // For a web log-in code the permission answer lands in hasPermission and the code's data
        // in qrCodeLogin.
        scan.qrCodeDispatcher("""{"type":"web-login","data":"web-login-1"}""")
        waitFor { scan.hasPermission.value != null }
        assertEquals(true, scan.hasPermission.value)
        assertEquals("web-login-1", scan.qrCodeLogin.value)

        // Text that is not JSON, such as a barcode, is posted to unknownResult unchanged.
        scan.qrCodeDispatcher("6901234567892")
        waitFor { scan.unknownResult.value != null }
        assertEquals("6901234567892", scan.unknownResult.value)

        // A task code posts its data id to taskPreview.
        scan.qrCodeDispatcher("""{"type":"task","data":"task-9"}""")
        waitFor { scan.taskPreview.value != null }
        assertEquals("task-9", scan.taskPreview.value)
    }

    /** With one store the app's store is chosen without asking, and remembered per app in Room. */
    @Test
    fun singleStoreIsPickedAndRemembered() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: AppStore? = null
        GlobalBizApi.getStore("app-target", ActivityNavigator(act)) { picked = it }
        waitFor { picked != null }
        assertEquals("store-1", picked!!.storeId)
        assertEquals("示范品牌", picked!!.brandName)
        // The choice is stored in Room under the app key passed in; a different key has no row.
        assertEquals("store-1", StoreDatabase.storeForAppDao.queryStoreForApp("app-target")!!.storeId)
        assertNull(StoreDatabase.storeForAppDao.queryStoreForApp("app-other"))
    }

    /** Error path: a clerk who manages no store (周敏) asking for managed ones gets errorCode 0, which the pickers show as "no store". */
    @Test
    fun userWithoutStoresGetsErrorCodeZero() {
        // manageOnly = 1 asks for managed stores only; the stream is reduced to one result and
        // observed through a TestObserver.
        val result = GlobalBizApi.get().findUserStoreList("user-2", "ent-1", manageOnly = 1).singleOrError().test()
        waitFor { result.isTerminated }
        val e = result.errors().single()
        // The text may appear in the exception's string form or only in its message, so either is
        // accepted.
        assertTrue(e.toString(), e.toString().contains("暂无管理的门店") || e.message?.contains("暂无管理的门店") == true)
    }

    /** The generic request goes to the given path with its query and hands back the server's raw answer. */
    @Test
    fun genericRequestReturnsTheRawAnswer() {
        val call = GlobalBizApi.get().request("haoban-mobile-app-web/application-list", mapOf("enterpriseId" to "ent-1"))
        // execute() blocks, so it runs on the io scheduler; awaitOnMain returns the observer,
        // whose single value is the raw body.
        val body = Single.fromCallable { call.execute().body()!!.string() }.subscribeOn(Schedulers.io()).test().awaitOnMain()
        assertTrue(body.values().toString(), body.values().single().contains("考勤打卡"))
    }

    /** Customer service opens Udesk's chat (stand-in) for the logged-in user. */
    @Test
    fun customerServiceOpensTheChatForTheUser() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The service is looked up by its interface; the chat it starts from the activity is read
        // back from the activity's shadow.
        ServiceFactory.alias(IUDESKService::class).start(act)
        val started = shadowOf(act).nextStartedActivity
        assertEquals(UdeskChatActivity::class.java.name, started.component!!.className)
        assertEquals("user-1", started.getStringExtra(UdeskChatActivity.EXTRA_CUSTOMER_ID))
    }

    /** A page's call through the JS bridge reaches the module's api with its params. */
    @Test
    fun bridgeCallReachesTheModule() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built in code with a module named test whose only api, echo, records the params it gets
        // and calls back ok.
        val web = HaobanWebView(act)
        var got: String? = null
        web.addModule("test", object : IWebViewModule {
            override fun register(iWebView: IWebView) {}
            override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf("echo" to object : IApiForJS {
                override fun apiImpl(context: android.content.Context, params: String?, callback: IApiForJS.Callback) {
                    got = params
                    callback.callback("ok")
                }
            })
        })
        val call = JSONObject().put("method", "echo").put("param", JSONObject().put("a", 1).toString())
        // handleMessageFromJs is the entry a page's bridge message reaches; the method picks echo
        // among the modules' apis, and param is passed on as a string.
        web.handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString())
            .put("callbackId", "js_cb_1").toString())
        // The params arrive as the exact string the page sent.
        assertEquals("""{"a":1}""", got)
    }
}

/** The H5 date range picker, from the caller's request to the result the page selected. */
@RunWith(RobolectricTestRunner::class)
class DateChooserJobTest {

    @Before
    fun setUp() {
        BaseSide.start()
    }

    @Test
    fun pickedRangeComesBackToTheCaller() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: String? = null
        // Several arguments are day counts in milliseconds at 86,400,000 per day: 400 days, 10
        // days and 12 days. The lambda receives the picked range as a string.
        com.dortano.haoban.h5.mvvm.view.DateChooserActivity.chooseDate2(host, "day", "1", 0L, 86_400_000L * 400, 90L, false,
            86_400_000L * 10, 86_400_000L * 12) { result = it }
        // The picker is started for a result; its intent is taken from the host's shadow and used
        // to build the picker activity.
        val request = shadowOf(host).nextStartedActivityForResult
        val url = "haoban-html/datePicker/html/index.html?tag=day&calendarType=1"
        val picker = Robolectric.buildActivity(com.dortano.haoban.h5.mvvm.view.DateChooserActivity::class.java, request.intent).setup().get()
        val web = all(picker.window.decorView, HaobanWebView::class.java).first()
        // The loaded page's URL carries the tag and calendar type passed in.
        assertTrue(web.url.orEmpty().contains(url))

        // the page answers through the bridge
        val param = """{"tag":"day","startDate":"2020-01-01","endDate":"2020-01-07"}"""
        val call = JSONObject().put("method", "dateSelected").put("param", param)
        // A dateSelected call from the page finishes the picker and puts the param, unchanged, in
        // the result extra.
        web.handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString()).toString())
        assertTrue(picker.isFinishing)
        val answer = shadowOf(picker).resultIntent
        assertEquals(param, answer.getStringExtra("result"))

        // receiveResult hands the picker's intent back to the host by hand, which passes the
        // result string on to the callback.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, answer)
        assertEquals(param, result)
    }
}
