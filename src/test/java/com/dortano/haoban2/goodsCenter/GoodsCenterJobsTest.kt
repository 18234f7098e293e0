/*
 * Drives the goods centre's screens through Robolectric against StubServer. Each test builds an
 * activity from the intent the previous screen started, then clicks, types or feeds a scanned
 * code. It checks the next intent's extras, the texts on screen or the rows in the search-history
 * database. Screens are chained by taking each activity's next started intent from its shadow, so
 * a test's steps must run in order. Expected figures are recomputed from GoodsPart's records, the
 * same records the screens load. Some tests add to those records or stop the server before the
 * screen under test opens.
 */
package com.dortano.haoban2.goodsCenter

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.IGoodsCenterService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.viewer.ImageViewerActivity
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods
import com.dortano.haoban2.goodsCenter.mvvm.view.GoodsCenterActivity
import com.dortano.haoban2.goodsCenter.mvvm.view.GoodsDetailAct
import com.dortano.haoban2.goodsCenter.mvvm.view.GoodsCenterScanAct
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory
import com.dortano.haoban2.goodsCenter.mvvm.view.InputGoodsCodeAct
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.GoodsPart
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class GoodsCenterJobsTest {

    /**
     * Set again before every test by setUp; the tests use it to grant the camera permission to the
     * whole app.
     */
    private lateinit var app: Application
    /**
     * The store every screen is opened for unless a test copies it; its id store-1 is what the
     * expected sales and stock figures are filtered by.
     */
    private val store = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = 1,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    @Before
    fun setUp() {
        // Runs before each test, so every test starts from what BaseSide.start sets up and holds
        // the Application it returns.
        app = BaseSide.start()
    }

    private fun relayout(v: View) {
        // Lays the whole tree out at a fixed 1080×1920. A RecyclerView binds no view holders and a
        // view reports width 0 until it is laid out, and several tests look up holders or filter
        // views by width > 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The figure above [label] in 销售数据's overview ("--" until it loads). */
    private fun overview(root: View, label: String) = texts(find(root, label)!!.parent as View).first()

    /**
     * Adds the store, enterprise and user extras every goods-centre screen is started with. The
     * store defaults to the test's own; historyKeepsTwentyDistinctKeywordsNewestFirst passes
     * store-2 so its history rows stay apart.
     */
    private fun extras(i: Intent, store: Store = this.store) = i.putExtra("store", store).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")

    // the tile goes through the store chooser (one store: picked at once) to the goods centre
    @Test
    fun openGoodsCentreFromItsTile() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The entry flow is started through a navigator on a plain host activity; the intent it
        // fires is read back from the host's shadow and built into AppEntryActImpl below.
        AppEntryActImpl.start(ActivityNavigator(host), "com.dortano.haoban2.goodsCenter",
            destClassPath = "com.dortano.haoban2.goodsCenter.mvvm.view.GoodsCenterActivity")
        val entry = Robolectric.buildActivity(AppEntryActImpl::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The entry screen starts the goods centre asynchronously, so the test waits for an
        // intent; peek leaves it queued for the next line to take.
        waitFor { shadowOf(entry).peekNextStartedActivity() != null }
        val index = shadowOf(entry).nextStartedActivity
        assertEquals(GoodsCenterActivity::class.java.name, index.component!!.className)

        val act = Robolectric.buildActivity(GoodsCenterActivity::class.java, index).setup().get()
        // The store the entry screen chose reaches the centre's store LiveData, and the input
        // button passes it on as the "store" extra.
        assertEquals("store-1", act.mStoreLiveData.value!!.storeId)
        val root = act.window.decorView
        assertTrue(texts(root).contains(act.getString(R.string.goods_center)))
        find(root, act.getString(R.string.input_goods_code))!!.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(InputGoodsCodeAct::class.java.name, next.component!!.className)
        assertEquals("store-1", next.getParcelableExtra<Store>("store")!!.storeId)

        // the scan button opens the goods scanner once the camera may be used
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        (find(root, act.getString(R.string.scan_goods))!!.parent as View).performClick()
        // The permission is granted before the click, but the scanner is started only once the
        // permission check completes, which need not happen within the click; hence the wait.
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(GoodsCenterScanAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    // a code from the global scanner's goods tab opens that goods' detail; an unknown code does not
    @Test
    fun scannedCodeOpensTheGoodsDetail() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The goods centre's service as the global scanner reaches it; its callback reports
        // whether the code matched a goods.
        val service = ServiceFactory.alias(IGoodsCenterService::class)
        var ok: Boolean? = null
        // 6901234567001 is the coat's code in GoodsPart; the callback gets true and the detail
        // intent carries the whole Goods, name included.
        service.handleQRCodeResult(ActivityNavigator(host), "6901234567001") { ok = it }
        waitFor { ok != null }
        assertTrue(ok!!)
        val detail = shadowOf(host).nextStartedActivity
        assertEquals(GoodsDetailAct::class.java.name, detail.component!!.className)
        assertEquals("羊毛大衣", detail.getParcelableExtra<Goods>("goods")!!.goodsName)

        // Reset so that the wait below sees the second call's answer, not the first one's.
        ok = null
        service.handleQRCodeResult(ActivityNavigator(host), "0000000000000") { ok = it }
        waitFor { ok != null }
        assertFalse(ok!!)
        // The first detail intent was already taken off the queue, so null here means the unknown
        // code started nothing at all.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    // the goods scanner's camera sees a goods code: its detail opens and the scanner closes
    @Test
    fun cameraScanOpensTheGoodsDetail() {
        // The scanner gets the same store and user extras as the other screens.
        val act = Robolectric.buildActivity(GoodsCenterScanAct::class.java, extras(Intent())).setup().get()
        // CameraFeed hands the code to the scanner as though its camera had read it; 6901234567002
        // is the scarf's code.
        CameraFeed.show(act, "6901234567002")
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val detail = shadowOf(act).nextStartedActivity
        assertEquals(GoodsDetailAct::class.java.name, detail.component!!.className)
        assertEquals("羊毛围巾", detail.getParcelableExtra<Goods>("goods")!!.goodsName)
        // After starting the detail, the scanner finishes itself.
        assertTrue(act.isFinishing)
    }

    // a keyword search lists the matching goods page; a tapped result is kept in the history, which can be cleared
    @Test
    fun searchGoodsKeepsAndClearsTheHistory() {
        val act = Robolectric.buildActivity(InputGoodsCodeAct::class.java, extras(Intent())).setup().get()
        val root = act.window.decorView
        // Typing the keyword alone starts the search; no button is pressed.
        all(root, EditText::class.java).first().setText("羊毛")
        // The results list is told apart from the screen's other RecyclerViews by its adapter's
        // class name.
        val list = all(root, RecyclerView::class.java).first { it.adapter?.javaClass?.simpleName == "GoodsDetailAdapter" }
        // Two goods match the keyword; the wait covers the asynchronous search.
        waitFor { list.adapter!!.itemCount == 2 }
        // Laid out only now so that the list binds holders for its rows.
        relayout(root)
        assertTrue(texts(list).any { it.contains("羊毛围巾") })
        // The row's first TextView is tapped through its nearest clickable ancestor, which holds
        // the row's click listener.
        clickableUp(all(list.findViewHolderForAdapterPosition(0)!!.itemView, TextView::class.java).first()).performClick()
        val detail = shadowOf(act).nextStartedActivity
        assertEquals(GoodsDetailAct::class.java.name, detail.component!!.className)

        val dao = act.database.dao()
        // Reads this user's and store's history on the io scheduler and blocks for the rows; it is
        // called again after each change.
        val saved = { dao.getAll("user-1", "store-1").subscribeOn(Schedulers.io()).blockingGet() }
        // The keyword is saved asynchronously after the tap, so the test waits for a row.
        waitFor { saved().isNotEmpty() }
        // Only the tapped search's keyword is stored, and only once.
        assertEquals(listOf("羊毛"), saved().map { it.searchText })

        // back on the screen with an empty box: the history chip shows, and the delete icon clears it
        val again = Robolectric.buildActivity(InputGoodsCodeAct::class.java, extras(Intent())).setup().get()
        // A fresh screen loads the saved history into its view model; the chip shows only after
        // that load.
        waitFor { again.vm.historyList?.size == 1 }
        relayout(again.window.decorView)
        assertTrue(texts(again.window.decorView).contains("羊毛"))
        // The delete icon is the clickable ImageView with a real width whose parent is a
        // ConstraintLayout. The width test depends on the relayout just above.
        all(again.window.decorView, ImageView::class.java).first { it.hasOnClickListeners() && it.width > 0 && it.parent is androidx.constraintlayout.widget.ConstraintLayout }.performClick()
        // Clearing must empty both the view model's list and the stored rows.
        waitFor { again.vm.historyList?.isEmpty() == true }
        assertTrue(saved().isEmpty())
    }

    // the history shows this user's and store's last 20 distinct keywords, newest first
    @Test
    fun historyKeepsTwentyDistinctKeywordsNewestFirst() {
        // store-2, apart from the other tests' rows (the database file outlives a test here)
        val store2 = store.copy(storeId = "store-2")
        // Only this activity's database handle is used; the rows go in before the screen under
        // test opens, so that screen loads them.
        val dao = Robolectric.buildActivity(InputGoodsCodeAct::class.java, extras(Intent(), store2)).setup().get().database.dao()
        // For it = 1..25 the text is "k" + it % 22: 1..21 give k1..k21 and 22..25 give k0..k3.
        // That is 22 distinct keywords, newest dates k3 25, k2 24, k1 23, k0 22, then k21 21 down
        // to k4 4. The two extra rows are newer but belong to another user or another store, so
        // neither may show.
        val rows = (1..25).map { GoodsSearchHistory(searchText = "k${it % 22}", saveDate = it.toLong(), userId = "user-1", storeId = "store-2") } +
            GoodsSearchHistory(searchText = "别人的", saveDate = 99, userId = "user-2", storeId = "store-2") +
            GoodsSearchHistory(searchText = "别的店", saveDate = 98, userId = "user-1", storeId = "store-3")
        // Inserted on the io scheduler and awaited, so the rows exist before the screen opens.
        dao.insert(*rows.toTypedArray()).subscribeOn(Schedulers.io()).blockingAwait()

        val act = Robolectric.buildActivity(InputGoodsCodeAct::class.java, extras(Intent(), store2)).setup().get()
        waitFor { act.vm.historyList?.isNotEmpty() == true }
        val shown = act.vm.historyList!!.map { it.searchText }
        // Ordered by each keyword's latest date: k3, k2, k1, k0, then k21 downwards.
        assertEquals(listOf("k3", "k2", "k1", "k0", "k21"), shown.take(5))
        // Twenty of the 22 keywords with no repeats: after the first four, k21 down to k6 make 16
        // more, so k6 is last and k5 and k4 are dropped.
        assertEquals(20, shown.size)
        assertEquals(20, shown.toSet().size)
        assertEquals("k6", shown.last())
    }

    // the detail shows the goods from the server, its image opens the viewer, and the three tabs load
    @Test
    fun goodsDetailWithItsTabs() {
        // Only the goods code is set; name, brand and category must come from the server by that
        // code.
        val goods = Goods("G1001", null, null, null, null, null, null, null, null, null, null)
        val act = Robolectric.buildActivity(GoodsDetailAct::class.java, extras(Intent()).putExtra("goods", goods)).setup().get()
        val root = act.window.decorView
        waitFor { texts(root).contains("羊毛大衣") }
        assertTrue(texts(root).contains("品牌：好办"))
        assertTrue(texts(root).contains("品类：外套"))

        // At this point the only clickable ImageView is the goods image.
        all(root, ImageView::class.java).first { it.hasOnClickListeners() }.performClick()
        assertEquals(ImageViewerActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        // sales data (first tab): the overview numbers
        waitFor { overview(root, "累计销售(件)") != "--" }
        // strategy (second tab): selling points and related goods
        all(root, ViewPager::class.java).first().currentItem = 1
        // Each try lays out again first, since the pager's new page has no size until it is laid
        // out.
        waitFor { relayout(root); texts(root).any { it.contains("选用优质面料") } }
        assertTrue(texts(root).any { it.contains("羊毛围巾") })
        // its 🔥: the related goods' sales in this store
        assertTrue(texts(clickableUp(find(root, "羊毛围巾")!!)).contains(GoodsPart.sales.count { it["goodsCode"] == "G1002" && it["storeId"] == "store-1" }.toString()))
        // properties (third tab)
        all(root, ViewPager::class.java).first().currentItem = 2
        // The properties page shows the goods code under 商品编码.
        waitFor { relayout(root); texts(root).contains("商品编码") }
        assertTrue(texts(root).contains("G1001"))
    }
    // the detail opened while the server is down says it could not load the goods
    @Test
    fun goodsDetailSaysWhenItCannotLoad() {
        // The server is stopped before the screen opens, so the first load fails.
        StubServer.stop()
        val goods = Goods("G1001", null, null, null, null, null, null, null, null, null, null)
        Robolectric.buildActivity(GoodsDetailAct::class.java, extras(Intent()).putExtra("goods", goods)).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "商品详情加载失败" }
    }

    // the SKU table of a goods whose first SKU names a size besides its colour still shows, one column per value
    @Test
    fun skuTableWithSkusOfUnevenValues() {
        // Adds a G1001 SKU whose value is a size, with stock 1 in store-1 and 0 in store-2.
        GoodsPart.skus += stubs.server.Store.Record("goodsCode" to "G1001", "valueId" to "G1001-v0", "valueName" to "均码", "price" to 899.0,
            "stock" to hashMapOf("store-1" to 1, "store-2" to 0))
        val goods = Goods("G1001", null, null, null, null, null, null, null, null, null, null)
        val act = Robolectric.buildActivity(GoodsDetailAct::class.java, extras(Intent()).putExtra("goods", goods)).setup().get()
        val root = act.window.decorView
        // Waits for the first tab's data before laying out and reading the SKU table.
        waitFor { overview(root, "累计销售(件)") != "--" }
        relayout(root)
        // The clickable ancestor of 已售 is a header cell; its parent is the header row, whose texts
        // are the column titles in order.
        val header = clickableUp(find(root, "已售")!!).parent as View
        assertEquals(listOf("颜色", "价格", "已售", "库存"), texts(header))
    }

    // two goods scanned one after the other each show in 销售数据 what they sold in this store, and their ranks
    // (scanned, not searched: a search keeps its keyword in a database that outlives the test)
    @Test
    fun saleDataIsEachGoodsOwn() {
        // Opens the scanner, feeds it barCode and builds the detail it starts. Returns the
        // overview's pieces, amount and rank, read once the pieces figure has left "--".
        fun saleData(barCode: String): List<String> {
            val act = Robolectric.buildActivity(GoodsCenterScanAct::class.java, extras(Intent())).setup().get()
            CameraFeed.show(act, barCode)
            waitFor { shadowOf(act).peekNextStartedActivity() != null }
            val detail = Robolectric.buildActivity(GoodsDetailAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
            val root = detail.window.decorView
            waitFor { overview(root, "累计销售(件)") != "--" }
            return listOf("累计销售(件)", "累计销售额(元)", "累计销售排名").map { overview(root, it) }
        }
        fun sold(code: String) = GoodsPart.sales.filter { it["goodsCode"] == code && it["storeId"] == "store-1" }
        // Expected pieces and amount for store-1. The amount is rounded half up to 2 places with
        // trailing zeros stripped, so 1299.50 gives "1299.5" and 1200.00 gives "1200".
        fun figures(code: String) = listOf(sold(code).sumOf { it["number"] as Int }.toString(),
            java.math.BigDecimal(sold(code).sumOf { it["amount"] as Double }).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        val coat = saleData("6901234567001")
        val scarf = saleData("6901234567002")
        assertEquals(figures("G1001"), coat.take(2))
        assertEquals(figures("G1002"), scarf.take(2))
        // The two goods' figures must differ, or a shared figure could not be told from each
        // goods' own.
        assertTrue(coat.take(2) != scarf.take(2))
        // Whichever of the two sold more pieces must rank first.
        val more = if (coat[0].toInt() > scarf[0].toInt()) coat else scarf
        assertEquals("1", more[2])
    }

    // the scanner's bottom bar leads to typing the code instead, for the same store
    @Test
    fun scannerBottomBarOpensManualInput() {
        val act = Robolectric.buildActivity(GoodsCenterScanAct::class.java, extras(Intent())).setup().get()
        // The scanner's bottom bar carries the input label and is clicked as a whole.
        assertTrue(texts(act.bottomBar).contains(act.getString(R.string.input_goods_code)))
        act.bottomBar.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(InputGoodsCodeAct::class.java.name, next.component!!.className)
        // The store extra is passed on to the input screen unchanged.
        assertEquals("store-1", next.getParcelableExtra<Store>("store")!!.storeId)
    }

    // the switch icon goes to the store chooser; the chosen store is the one the goods centre then works in:
    // a goods scanned there shows that store's stock in 销售数据, and its related goods what they sold there
    @Test
    fun switchTheStore() {
        // Opened with the intent the app's index builds for this store.
        val act = Robolectric.buildActivity(GoodsCenterActivity::class.java,
            com.dortano.haoban.app.AppSide.indexIntent("com.dortano.haoban2.goodsCenter", store)).setup().get()
        val root = act.window.decorView
        // The switch icon is the clickable ImageView that is not an ImageButton.
        all(root, ImageView::class.java).first { it.hasOnClickListeners() && it !is android.widget.ImageButton }.performClick()
        // The chooser is started for a result and carries the current store's id.
        val chooser = shadowOf(act).nextStartedActivityForResult
        assertEquals(AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        assertEquals("store-1", chooser.intent.getStringExtra(com.dortano.haoban.common.constant.key.KeyConst.KEY_STORE_ID))
        val other = store.copy(storeId = "store-2", storeName = "示范二店")
        // Answers as the chooser would, choosing store-2; every step after this must use that
        // store.
        shadowOf(act).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra(com.dortano.haoban.common.constant.key.KeyConst.KEY_STORE, other))
        find(root, act.getString(R.string.input_goods_code))!!.performClick()
        assertEquals("store-2", shadowOf(act).nextStartedActivity.getParcelableExtra<Store>("store")!!.storeId)

        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Camera permission as above; this time the scanner intent is built into a real scanner.
        clickableUp(find(root, act.getString(R.string.scan_goods))!!).performClick()
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val scan = Robolectric.buildActivity(GoodsCenterScanAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        CameraFeed.show(scan, "6901234567001")
        var opened: Intent? = null
        // The scanner may start other intents as well, so queued intents are drained until the
        // detail one appears. generateSequence ends at the first null, and the wait retries until
        // the detail intent is found.
        waitFor { opened = generateSequence { shadowOf(scan).nextStartedActivity }.firstOrNull { it.component!!.className == GoodsDetailAct::class.java.name }; opened != null }
        val detail = Robolectric.buildActivity(GoodsDetailAct::class.java, opened).setup().get()
        val shown = detail.window.decorView
        // Sums the stock entry for the given store over every G1001 SKU; each SKU's stock map must
        // hold that store.
        fun stock(store: String) = GoodsPart.skus.filter { it["goodsCode"] == "G1001" }.sumOf { (it["stock"] as Map<*, *>)[store] as Int }
        waitFor { overview(shown, "门店库存") != "--" }
        assertEquals(stock("store-2").toString(), overview(shown, "门店库存"))
        // The two stores must differ in stock, or the figure would not show which store was used.
        assertTrue(stock("store-2") != stock("store-1"))
        relayout(shown)
        // Switches to the strategy tab by its label, then waits for the related goods row to be
        // shown.
        clickableUp(find(shown, act.getString(R.string.goods_strategy))!!).performClick()
        waitFor { relayout(shown); find(shown, "羊毛围巾")?.isShown == true }
        clickableUp(find(shown, "羊毛围巾")!!).performClick()
        val sold = GoodsPart.sales.filter { it["goodsCode"] == "G1002" && it["storeId"] == "store-2" }.sumOf { it["number"] as Int }
        // The related goods' intent must carry its sales in store-2, summed from GoodsPart's G1002
        // sales there.
        assertEquals(sold.toString(), shadowOf(detail).nextStartedActivity.getParcelableExtra<Goods>("goods")!!.saleNumber)
    }
}
