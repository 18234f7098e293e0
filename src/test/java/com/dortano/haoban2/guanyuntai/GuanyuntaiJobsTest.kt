/*
 * Runs the store data dashboard and the screens it leads to through Robolectric against
 * StubServer. dashboard() opens the dashboard for a store and waits for its member and sales data.
 * fromPanel follows a panel link into the next screen, and pickInChooser answers the H5 date
 * chooser as its page would. Expected figures are recomputed from GuanyuntaiPart.days,
 * AppPart.targets and CallPart.tasks, then compared with view-model state or on-screen texts.
 * Several tests first change that data, add a user or stop the server before the screens under
 * test load. Month checks use the current and the previous calendar month.
 */
package com.dortano.haoban2.guanyuntai

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.api.IMonthlyService
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.h5.hapi.H5ComponentService
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.dortano.haoban.h5.mvvm.view.DateChooserActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.MemberSummaryActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.SaleOrdersActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.SaleTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.SearchActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.ManagementRankFm
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.json.JSONObject
import stubs.server.AppPart
import stubs.server.CallPart
import stubs.server.GuanyuntaiPart
import stubs.server.StubServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class GuanyuntaiJobsTest {

    /**
     * Set by setUp before each test.
     */
    private lateinit var app: Application
    /**
     * isManager is 0, so the tile leads to the dashboard rather than the manager path; brandId
     * shows up in the explanation page's address.
     */
    private val store = Store("store-1", "示范一店", brandId = "brand-1", isManager = 0, clerkId = "clerk-1",
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)
    /**
     * The current month in the yyyy-MM form that GuanyuntaiPart's day keys contain.
     */
    private val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(System.currentTimeMillis())
    /**
     * Today's day of the month; the trend screens list one row per day so far, so on the 14th they
     * hold 14 rows.
     */
    private val daysSoFar = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)

    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    private fun dashboard(s: Store = store): GuanyuntaiActivity {
        // The extras the entry flow passes; prefName is the package name.
        val intent = Intent(app, GuanyuntaiActivity::class.java).putExtra(KeyConst.KEY_STORE, s)
            .putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1").putExtra("prefName", "com.dortano.haoban2.guanyuntai")
        val act = Robolectric.buildActivity(GuanyuntaiActivity::class.java, intent).setup().get()
        // Both responses load asynchronously and tests read them from the view model, so the
        // helper returns only after both arrive.
        waitFor { act.viewModel.memberSummary != null && act.viewModel.saleAmountResponse != null }
        return act
    }

    /** The screen a dashboard panel's link [link] opens. */
    private fun <T : Activity> fromPanel(dashboard: GuanyuntaiActivity, link: String, cls: Class<T>): T {
        // Clicks the link's clickable ancestor and checks the started intent against cls before
        // building it, so a wrong target fails here rather than later.
        clickableUp(find(dashboard.window.decorView, link)!!).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** The H5 date chooser that [act] opened last answers as its page does when a user picks [tag] from [start] to [end]. */
    private fun pickInChooser(act: Activity, tag: String, start: String, end: String = start) {
        // The chooser must have been started for a result; the result is sent back for that same
        // request.
        val request = shadowOf(act).nextStartedActivityForResult
        assertEquals(DateChooserActivity::class.java.name, request.intent.component!!.className)
        val chooser = Robolectric.buildActivity(DateChooserActivity::class.java, request.intent).setup().get()
        // The param is a JSON string nested inside the call, as the page's bridge sends it.
        val param = JSONObject().put("tag", tag).put("startDate", start).put("endDate", end).toString()
        val call = JSONObject().put("method", "dateSelected").put("param", param)
        // Delivered through the page's web view as a message to apiHandler. This sets the
        // chooser's result intent, so it must run before that intent is read below.
        all(chooser.window.decorView, HaobanWebView::class.java).first()
            .handleMessageFromJs(JSONObject().put("handlerName", "apiHandler").put("data", call.toString()).toString())
        // Hands the chooser's result back to act as though the chooser had finished.
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
    }

    /**
     * The previous calendar month as yyyy-MM; Calendar rolls January back to December of the year
     * before.
     */
    private val lastMonth = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -1) }.time)

    // the workbench tile checks the manager flag: others go through the store chooser to the dashboard,
    // a manager is sent to the WeChat mini program (no screen of the app opens)
    @Test
    fun openTheDataReportCentre() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dashboard's service as the workbench tile calls it; errors reach the callback.
        val service = ServiceFactory.alias(IMonthlyService::class)
        var error: Throwable? = null
        service.start(ActivityNavigator(host), host) { error = it }
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        // The entry screen is built from the first intent and itself starts the dashboard.
        val entry = Robolectric.buildActivity(AppEntryActImpl::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { shadowOf(entry).peekNextStartedActivity() != null }
        assertEquals(GuanyuntaiActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)

        // Marking user-1 as a manager changes the path the second start takes.
        GuanyuntaiPart.managers += "user-1"
        service.start(ActivityNavigator(host), host) { error = it }
        // the WeChat SDK's API is made for the mini program; under Robolectric the SDK goes no further (its registerApp
        // stops at its check of WeChat's signature)
        waitFor { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains("appId = YOUR_WECHAT_APP_ID, checkSignature = true") } }
        // On the manager path no screen is started and no error is reported.
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(error)
    }

    // the dashboard of this month: the store's panels filled from the server's figures, the targets from 月度目标
    // and 话务任务 from the call tasks (one completed in 呼叫任务)
    @Test
    fun dashboardShowsTheStoresMonth() {
        // Status 2 marks task-1 as done, so the call-task row shows one completed.
        CallPart.tasks.first { it["taskId"] == "task-1" }["taskStatus"] = 2
        val act = dashboard()
        val shown = texts(act.window.decorView)
        assertTrue(shown.contains("示范一店"))
        // Keys start with the store id and contain the date; this sums new members from both
        // channels over store-1's days this month.
        val newAdd = GuanyuntaiPart.days.filterKeys { it.startsWith("store-1/") && it.contains("/$month-") }
            .values.sumOf { it.newWechat + it.newPos }
        assertEquals(newAdd, act.viewModel.memberSummary!!.summary!!.newAdd)
        assertTrue(shown.contains(newAdd.toString()))
        val sales = act.viewModel.saleAmountResponse!!
        val target = AppPart.targets["store-1|$month"]!!
        // The share of the store's 月度目标 that the response's target covers; for example, 50000 of
        // 100000 gives 0.5, so a clerk's 20000 must become 10000.
        val share = sales.summary!!.monthTarget!!.toDouble() / (target["storePerformance"] as Float)
        // Checks that the share is positive and that the store's target is shown with two
        // decimals.
        assertTrue(share > 0 && shown.contains(sales.summary!!.monthTarget!!.setScale(2).toPlainString()))
        // The clerks in the server's order.
        assertEquals(listOf("张三", "周敏", "李四"), sales.list!!.map { it.clerkName })
        // A clerk with no 月度目标 entry counts as 0; 0.02 allows for rounding to two places.
        sales.list!!.forEach { assertEquals(((target["clerks"] as Map<*, *>)[it.clerkId] as? Float ?: 0f) * share, it.monthTarget!!, 0.02) }
        // Ranking and call tasks arrive after the summary, so they get their own wait.
        waitFor { act.viewModel.storeRank?.size == 3 && act.viewModel.telTaskList?.size == 3 }
        // Counts clerk-1's tasks created this month, the total the first row must show.
        val tasks = CallPart.tasks.filter { it["executiveClerkId"] == "clerk-1" && it.str("createTime")!!.startsWith(month) }
        assertEquals(listOf("张三", tasks.size, 1), act.viewModel.telTaskList!!.first().let { listOf(it.clerkName, it.totalTask, it.completed) })
    }

    // the date bar opens the H5 date chooser (type "2" for a clerk); a picked day range reloads by range
    @Test
    fun changeThePeriod() {
        val act = dashboard()
        // The bar shows the month as yyyy年MM月 and is found by that text.
        val bar = SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(System.currentTimeMillis())
        clickableUp(find(act.window.decorView, bar)!!).performClick()
        val chooser = shadowOf(act).nextStartedActivity
        assertEquals(DateChooserActivity::class.java.name, chooser.component!!.className)
        // Type "2" is what a non-manager's chooser is opened with.
        assertEquals("2", chooser.getStringExtra(DateChooserActivity.CALENDAR_TYPE))
        // Milliseconds of this month's first day, used as both start and end.
        val start = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("$month-01")!!.time
        @Suppress("DEPRECATION")
        val f = act.fragmentManager.findFragmentByTag("io.github.anotherjack.avoidonresult")
        @Suppress("DEPRECATION")
        f.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra(DateChooserActivity.CURRENT_TYPE, "4")
            .putExtra(DateChooserActivity.START_DATE, start).putExtra(DateChooserActivity.END_DATE, start))
        // Type "4" makes the period a single day.
        assertEquals("4", act.viewModel.dateRange.value!!.currentType)
        // a day range has no store ranking, error monitor or call tasks
        assertTrue(act.viewModel.storeRank.isNullOrEmpty())
        // Store-1's sales on the first of the month, rounded half up to 2 places as the response's
        // figure is.
        val sales = GuanyuntaiPart.days.filterKeys { it.startsWith("store-1/") && it.endsWith("/$month-01") }.values.sumOf { it.sales }
        // The reload for the new range is asynchronous.
        waitFor { act.viewModel.saleAmountResponse?.summary?.sales?.toDouble() == BigDecimal(sales).setScale(2, RoundingMode.HALF_UP).toDouble() }
    }

    /** Taps the row of [storeName] in the store chooser [picker]. */
    private fun pick(picker: Activity, storeName: String) {
        // Lays out on each try so that the list can bind the row.
        waitFor { AppSide.layOut(picker.window.decorView); find(picker.window.decorView, storeName) != null }
        val row = clickableUp(find(picker.window.decorView, storeName)!!)
        // Checked before clicking, so a disabled or hidden row fails here instead of silently
        // doing nothing.
        assertTrue(usable(row))
        row.performClick()
    }

    // the workbench's 数据报表 and the chooser open a store's dashboard; its switch icon goes to the store
    // chooser; the chosen store's dashboard replaces this one
    @Test
    fun switchTheStore() {
        // Gives user-1 a second store, so the chooser lists both.
        stubs.server.Store.users += stubs.server.Store.Record("userId" to "user-1", "clerkId" to "clerk-1b", "clerkName" to "张三", "enterpriseId" to "ent-1", "storeId" to "store-2", "isManager" to 0)   // user-1 works in store-2 too
        val bench = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The workbench fragment is hosted in a plain activity; commitNow creates its view at
        // once.
        bench.supportFragmentManager.beginTransaction().add(android.R.id.content, com.dortano.haoban.workbench.mvvm.view.fragment.WorkbenchFm()).commitNow()
        // Lays out on each try until the 数据报表 tile's clickable ancestor is usable.
        waitFor { AppSide.layOut(bench.window.decorView); find(bench.window.decorView, "数据报表")?.let { usable(clickableUp(it)) } == true }
        clickableUp(find(bench.window.decorView, "数据报表")!!).performClick()
        waitFor { shadowOf(bench).peekNextStartedActivity() != null }
        val entry = Robolectric.buildActivity(AppEntryActImpl::class.java, shadowOf(bench).nextStartedActivity).setup().get()
        pick(entry, "示范一店")
        waitFor { shadowOf(entry).peekNextStartedActivity() != null }
        val act = Robolectric.buildActivity(GuanyuntaiActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        waitFor { act.viewModel.memberSummary != null && act.viewModel.saleAmountResponse != null }
        assertTrue(texts(act.window.decorView).contains("示范一店"))
        AppSide.layOut(act.window.decorView)
        // The switch icon is the one ImageView drawn from ic_switch; single fails if there are
        // none or several.
        val switch = all(act.window.decorView, ImageView::class.java).single { shadowOf(it.drawable).createdFromResId == R.drawable.ic_switch }
        assertTrue(usable(switch))
        switch.performClick()
        val chooser = shadowOf(act).nextStartedActivityForResult
        assertEquals(AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        val picker = Robolectric.buildActivity(AppEntryActImpl::class.java, chooser.intent).setup().get()
        pick(picker, "示范二店")
        // Whatever result the picker set is handed back to the dashboard.
        shadowOf(act).receiveResult(chooser.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // A two-clerk list shows that the reload used the chosen store.
        waitFor { act.viewModel.saleAmountResponse?.list?.size == 2 }   // 陈静 and 张三, its clerks now
        val newAdd = GuanyuntaiPart.days.filterKeys { it.startsWith("store-2/") && it.contains("/$month-") }.values.sumOf { it.newWechat + it.newPos }
        assertEquals(newAdd, act.viewModel.memberSummary!!.summary!!.newAdd)
        assertTrue(texts(act.window.decorView).containsAll(listOf("示范二店", "陈静", newAdd.toString())))
    }

    // a rank card opens the zone's ranking with this store's line; a search keeps the matching stores
    @Test
    fun storeRankingWithSearchAndZone() {
        val act = dashboard()
        waitFor { act.viewModel.storeRank?.size == 3 }
        AppSide.layOut(act.window.decorView)
        // The first rank card is found by its item name once the screen is laid out.
        clickableUp(find(act.window.decorView, act.viewModel.storeRank!!.first().itemName!!)!!).performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(RankDetailActivity::class.java.name, next.component!!.className)
        val rank = Robolectric.buildActivity(RankDetailActivity::class.java, next).setup().get()
        // Both the zone's stores and this store's own line must arrive.
        waitFor { rank.adapter.itemCount == 2 && rank.viewModel.myStoreRankDetail != null }
        assertEquals("示范一店", rank.viewModel.myStoreRankDetail!!.storeName)
        assertEquals("zone-east", rank.viewModel.zone?.competitionAreaId)

        // search() opens the search screen for a result; the keyword comes back as the "search"
        // extra.
        rank.search()
        val search = shadowOf(rank).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, search.intent.component!!.className)
        shadowOf(rank).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("search", "二店"))
        // Of the zone's stores, only 示范二店 contains "二店".
        waitFor { rank.adapter.itemCount == 1 }
        assertEquals("示范二店", rank.adapter.currentList!![0]!!.storeName)
    }

    // each trend screen lists the period's days; a column click sorts descending, then ascending, then back
    @Test
    fun trendsSortByColumn() {
        val act = dashboard()
        val member = fromPanel(act, "会员趋势", MemberSummaryActivity::class.java)
        waitFor { member.list.isNotEmpty() }
        // The first click sorts descending, the second ascending, the third restores the loaded
        // order; 3, 5, 1 becomes 5, 3, 1, then 1, 3, 5, then 3, 5, 1.
        clickableUp(find(member.window.decorView, "新增会员")!!).performClick()
        val desc = member.adapter.list.map { it.newAdd ?: 0 }
        assertEquals(desc.sortedDescending(), desc)
        clickableUp(find(member.window.decorView, "新增会员")!!).performClick()
        assertEquals(desc.sorted(), member.adapter.list.map { it.newAdd ?: 0 })
        // The third click must give back member.list's order, compared by date.
        clickableUp(find(member.window.decorView, "新增会员")!!).performClick()
        assertEquals(member.list.map { it.date }, member.adapter.list.map { it.date })
        // each other header sorts the rows by its own column
        mapOf<String, (MemberDataTrend) -> Double>("历史新增微信" to { it.historyWeChat!!.toDouble() }, "历史新增POS" to { it.historyPos!!.toDouble() },
            "当前新增POS" to { it.pos!!.toDouble() }, "会员总数" to { it.totalMemberCount!!.toDouble() },
            "微信会员总数" to { it.totalWeChatMemberCount!!.toDouble() }, "POS会员总数" to { it.totalPosMemberCount!!.toDouble() },
            "POS转微信总数" to { it.totalPosOpenCard!!.toDouble() }, "新增POS转微信" to { it.posOpenCard!!.toDouble() },
            "POS转化率" to { it.posInversionRate!!.toDouble() }
        ).forEach { (header, value) ->
            clickableUp(find(member.window.decorView, header)!!).performClick()
            // Each header is clicked once, right after another column's sort, and that single
            // click must sort its own column descending.
            val column = member.adapter.list.map(value)
            assertEquals(header, column.sortedDescending(), column)
        }

        val sales = fromPanel(act, "销售趋势", SaleTrendActivity::class.java)
        waitFor { sales.list.isNotEmpty() }
        // One row per day of the month so far.
        assertEquals(sales.list.size, daysSoFar)
        clickableUp(find(sales.window.decorView, "销售额(应收)")!!).performClick()
        val amounts = sales.adapter.list.map { it.amount!! }
        assertEquals(amounts.sortedDescending(), amounts)

        val orders = fromPanel(act, "单效趋势", SaleOrdersActivity::class.java)
        waitFor { orders.list.isNotEmpty() }
        assertEquals(orders.list.size, daysSoFar)
        clickableUp(find(orders.window.decorView, "客单价")!!).performClick()
        val prices = orders.adapter.list.map { it.guestUnitPrice!! }
        assertEquals(prices.sortedDescending(), prices)
    }

    // display management: the detail tab lists the days, the ranking tab the clerks
    @Test
    fun displayManagementTabs() {
        val act = fromPanel(dashboard(), "生动化趋势", ManagementTrendActivity::class.java)
        waitFor { texts(act.window.decorView).contains("扫码认证率") }
        // The detail tab's list is told apart by having one item per day so far.
        waitFor { all(act.window.decorView, RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) == daysSoFar } }
        // the ranking tab: one line per clerk of the store
        clickableUp(find(act.window.decorView, "排行")!!).performClick()
        // The ranking tab's fragment; single fails if the tab made none or more than one.
        val rank = act.supportFragmentManager.fragments.filterIsInstance<ManagementRankFm>().single()
        waitFor { rank.adapter.itemCount == 3 }
        assertEquals(listOf("张三", "周敏", "李四"), rank.list.map { it.clerkName })
    }

    // 销售结构's ratio row shows the old customers' share of the store's month (people, orders,
    // amount), each worked out from the old customers' own records, and another month's once that month is picked
    @Test
    fun saleStructureRatioFollowsTheMonth() {
        val act = dashboard()
        // Reads the 老客占比 row's cells in order: the label, then the people, orders and amount
        // shares. Every child must be a TextView.
        fun row(): List<String> {
            val label = find(act.window.decorView, "老客占比")!!
            val r = label.parent as ViewGroup
            return (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() }
        }
        fun expected(m: String): List<String> {
            // Store-1's days in month m.
            val d = GuanyuntaiPart.days.filterKeys { it.startsWith("store-1/") && it.contains("/$m-") }.values
            // The old and the new customers' amounts are each rounded to 2 places before their
            // share is taken.
            val old = BigDecimal(d.sumOf { it.oldCustomerSales }).setScale(2, RoundingMode.HALF_UP).toDouble()
            val new = BigDecimal(d.sumOf { it.sales - it.oldCustomerSales }).setScale(2, RoundingMode.HALF_UP).toDouble()
            // The quotient is kept to 4 places, half even, then multiplied by 100, so 3 of 8 gives
            // 0.3750, shown as 37.50.
            fun share(part: Int, all: Int) = BigDecimal(part).divide(BigDecimal(all), 4, RoundingMode.HALF_EVEN).multiply(BigDecimal(100))
            val f = DecimalFormat("0.00")
            // People and orders use the 4-place shares; the amount share is old / (old + new) ×
            // 100 in doubles.
            return listOf("老客占比", f.format(share(d.sumOf { it.oldPayers }, d.sumOf { it.payers })) + "%",
                f.format(share(d.sumOf { it.oldOrders }, d.sumOf { it.orders })) + "%", f.format(old / (old + new) * 100) + "%")
        }
        waitFor { act.viewModel.saleStructureResponse != null }
        assertEquals(expected(month), row())
        // The people share must be non-zero and last month's row must differ from this month's, so
        // the month switch below can be seen.
        assertTrue(row()[1] != "0.00%" && expected(lastMonth) != expected(month))

        clickableUp(find(act.window.decorView, SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(System.currentTimeMillis()))!!).performClick()
        // Picks type "2" with last month's first day as both start and end.
        pickInChooser(act, "2", "$lastMonth-01")
        // A timeout is swallowed so that the assertEquals below reports the differing rows.
        runCatching { waitFor { row() == expected(lastMonth) } }
        assertEquals(expected(lastMonth), row())
    }

    // the member trend's date bar shows the month shown; a month picked there shows in the bar and its days in the rows
    @Test
    fun memberTrendFollowsThePickedMonth() {
        val member = fromPanel(dashboard(), "会员趋势", MemberSummaryActivity::class.java)
        waitFor { member.list.isNotEmpty() }
        // The bar is found by the yyyy-MM month text.
        val bar = find(member.window.decorView, month)!!
        assertTrue(bar.isShown)
        clickableUp(bar).performClick()
        pickInChooser(member, "2", "$lastMonth-01")
        // Waits until the first row is dated in last month.
        waitFor { member.list.firstOrNull()?.date?.let { SimpleDateFormat("yyyy-MM", Locale.CHINA).format(it) } == lastMonth }
        assertEquals(lastMonth, bar.text.toString())
        // Last month's number of days, e.g. 30; a past month lists every day, not only the days so
        // far.
        val days = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -1) }.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        assertEquals(days, member.adapter.list.size)
        assertTrue(member.adapter.list.all { SimpleDateFormat("yyyy-MM", Locale.CHINA).format(it.date!!) == lastMonth })
    }

    // the store ranking opened while the server is down shows the error row; the server back,
    // 点击刷新重试 lists the zone's stores
    @Test
    fun storeRankingRetriesAfterAServerError() {
        val act = dashboard()
        waitFor { act.viewModel.storeRank?.size == 3 }
        AppSide.layOut(act.window.decorView)
        StubServer.stop()
        clickableUp(find(act.window.decorView, act.viewModel.storeRank!!.first().itemName!!)!!).performClick()
        val rank = Robolectric.buildActivity(RankDetailActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        // Only shown views count here, so the error row must be visible.
        waitFor { texts(rank.window.decorView, shownOnly = true).contains("点击刷新重试") }
        assertEquals(0, rank.adapter.itemCount)

        // The server is back before the retry.
        StubServer.start(keeps = true)
        val retry = find(rank.window.decorView, "点击刷新重试")!!
        // Must be shown and enabled for the click below to have an effect.
        assertTrue(retry.isShown && retry.isEnabled)
        clickableUp(retry).performClick()
        waitFor { rank.adapter.itemCount == 2 }
        // After the retry the list shows again in place of the error.
        assertTrue(rank.layout.recyclerView.isShown)
    }

    // a metric title opens its explanation page in a bottom sheet
    @Test
    fun metricExplanation() {
        val act = dashboard()
        clickableUp(find(act.window.decorView, "扫码认证率")!!).performClick()
        // The metric's key is the fragment's tag; the test waits for that fragment's view.
        waitFor { act.supportFragmentManager.findFragmentByTag("code_auth_ratio")?.view != null }
        val tip = act.supportFragmentManager.findFragmentByTag("code_auth_ratio") as TipFragment
        // The sheet is shown as a dialog.
        assertNotNull(tip.dialog)
        // The page's address must carry the metric's key and the enterprise and brand ids from the
        // dashboard's extras.
        val url = shadowOf(all(tip.view!!, android.webkit.WebView::class.java).first()).lastLoadedUrl
        assertTrue(url, url.endsWith("haoban-html/explanation/index.html?type=0&key=code_auth_ratio&enterpriseId=ent-1&brandId=brand-1"))
    }

    // the manager check's error paths: no log-in makes no call; a user the server doesn't know gets its message
    @Test
    fun openingFailsWithoutAKnownUser() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = ServiceFactory.alias(IMonthlyService::class)
        var error: Throwable? = null
        // With an empty user id the error is checked without any wait, so it reaches the callback
        // during start itself.
        LoginInformation.setUser(com.dortano.haoban.base.entitiy.HBStaff(id = "", staffId = "", staffName = ""))
        service.start(ActivityNavigator(host), host) { error = it }
        assertTrue(error is NoSuchElementException)

        error = null
        // A user id the server does not know.
        LoginInformation.setUser(com.dortano.haoban.base.entitiy.HBStaff(id = "user-x", staffId = "", staffName = ""))
        service.start(ActivityNavigator(host), host) { error = it }
        waitFor { error != null }
        // The server's message becomes the error's message.
        assertEquals("用户不存在", error!!.message)
        // Neither failure starts a screen.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    // the dashboard's clerk order-efficiency table: descending, ascending, then the server's order again
    @Test
    fun clerkTableSortCycle() {
        val act = dashboard()
        waitFor { act.viewModel.saleOrdersRateResponse != null }
        // The clerk order of the server's response.
        val server = act.viewModel.saleOrdersRateResponse!!.list!!.map { it.clerkId }
        // Each call moves column 2's sort one step (the customer unit price, as the assertions
        // read): descending, ascending, then the server's order.
        act.sortedRule(2)
        val desc = act.saleOrdersRateAdapter.list.map { it.guestUnitPrice!! }
        assertEquals(desc.sortedDescending(), desc)
        act.sortedRule(2)
        assertEquals(desc.sorted(), act.saleOrdersRateAdapter.list.map { it.guestUnitPrice!! })
        act.sortedRule(2)
        assertEquals(server, act.saleOrdersRateAdapter.list.map { it.clerkId })
    }

    // ---- the trend, display management and ranking screens ----

    /** Drags [trend]'s list down past the refresh offset and lets go, as a finger pulling to refresh. */
    private fun pullDown(trend: Activity): RefreshLayout {
        AppSide.layOut(trend.window.decorView)
        // The trend screen has exactly one RefreshLayout; single fails otherwise.
        val refresh = all(trend.window.decorView, RefreshLayout::class.java).single()
        val t = android.os.SystemClock.uptimeMillis()
        // Down at y 100, moves to 200 and then 800, up at 800, all at time t and x 540: a
        // 700-pixel drag.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)
            .forEach { (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 540f, y, 0)) }
        return refresh
    }

    // a pull-to-refresh that fails (the server down) ends its spinner on each trend screen, so the list can be pulled again
    @Test
    fun trendRefreshEndsWhenTheServerFails() {
        val act = dashboard()
        val member = fromPanel(act, "会员趋势", MemberSummaryActivity::class.java)
        val sales = fromPanel(act, "销售趋势", SaleTrendActivity::class.java)
        val orders = fromPanel(act, "单效趋势", SaleOrdersActivity::class.java)
        waitFor { member.list.isNotEmpty() && sales.list.isNotEmpty() && orders.list.isNotEmpty() }
        StubServer.stop()
        val spinning = listOf(member, sales, orders).map { trend ->
            val refresh = pullDown(trend)
            // Spinning right after the release shows the pull started a refresh.
            assertTrue(refresh.isRefreshing)
            // Gives each spinner up to 5 s to stop. A timeout is swallowed so every screen's state
            // is recorded, and the list below shows which ones stayed on.
            runCatching { waitFor(timeoutMs = 5_000) { !refresh.isRefreshing } }
            refresh.isRefreshing
        }
        assertEquals(listOf(false, false, false), spinning)
    }

    // a search left through its cancel button keeps the ranking's keyword and its rows
    @Test
    fun storeRankingKeepsTheSearchWhenSearchIsCancelled() {
        val act = dashboard()
        waitFor { act.viewModel.storeRank?.size == 3 }
        AppSide.layOut(act.window.decorView)
        clickableUp(find(act.window.decorView, act.viewModel.storeRank!!.first().itemName!!)!!).performClick()
        val rank = Robolectric.buildActivity(RankDetailActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitFor { rank.adapter.itemCount == 2 }
        // The search icon is the one ImageView drawn from ic_vec_search.
        val icon = all(rank.window.decorView, ImageView::class.java).single { shadowOf(it.drawable).createdFromResId == R.drawable.ic_vec_search }
        icon.performClick()
        // The first search, 二店, leaves a single store.
        shadowOf(rank).receiveResult(shadowOf(rank).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("search", "二店"))
        waitFor { rank.adapter.itemCount == 1 }

        icon.performClick()
        val again = shadowOf(rank).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchActivity::class.java, again).setup().get()
        // Cancels the second search.
        search.findViewById<View>(com.dortano.haoban.common.R.id.iv_cancel).performClick()
        // Whatever result cancelling leaves is handed back to the ranking.
        shadowOf(rank).receiveResult(again, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Gives up to 3 s for a change that must not happen; the timeout is swallowed.
        runCatching { waitFor(timeoutMs = 3_000) { rank.adapter.itemCount != 1 } }
        assertEquals("二店", rank.viewModel.searchText)
        assertEquals(listOf("示范二店"), rank.adapter.currentList!!.map { it!!.storeName })
    }

    // ---- fragments and panels ----

    // display management's ranking: the third click on a column gives back the server's order, ranked 1, 2, 3 again
    @Test
    fun managementRankingBackToServerOrder() {
        val act = fromPanel(dashboard(), "生动化趋势", ManagementTrendActivity::class.java)
        clickableUp(find(act.window.decorView, "排行")!!).performClick()
        val rank = act.supportFragmentManager.fragments.filterIsInstance<ManagementRankFm>().single()
        waitFor { rank.adapter.itemCount == 3 }
        // Three clicks on one column: descending, ascending, then back to the server's order.
        repeat(3) { clickableUp(find(rank.view!!, "扫码认证率")!!).performClick() }
        // The ranks drawn beside the rows come from the list's first item decoration.
        val shown = rank.recyclerView.getItemDecorationAt(0) as com.dortano.haoban2.guanyuntai.mvvm.view.decoration.ClerkDecoration
        // Each pair holds a rank and a clerk name; after the cycle the ranks run 1, 2, 3 in the
        // server's clerk order.
        assertEquals(listOf(1 to "张三", 2 to "周敏", 3 to "李四"), shown.list.map { it.first to it.second })
    }

}
