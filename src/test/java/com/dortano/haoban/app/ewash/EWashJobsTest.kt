/*
 * Drives the e-wash reservation screens, EWashIndexAct and EWashBookDetailAct, against
 * CustomerPart's members and orders, using the store and ids from AppSide. The index holds a
 * ViewPager of OrderListFm pages, one per tag, whose RecyclerViews fill asynchronously and may
 * have no size until AppSide.layOut runs. Every check therefore polls with waitFor at 50 ms steps
 * and lays the lists out first. One case checks the tags, the first tag's rows, the detail's card
 * number and consumption, then the second tag's page; the other switches store and expects the
 * empty text.
 */
package com.dortano.haoban.app.ewash

import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import java.time.Duration
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.ewash.ui.EWashIndexAct
import com.dortano.haoban.app.ewash.ui.EWashBookDetailAct
import com.dortano.haoban.base.BaseSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EWashJobsTest {

    @Before
    fun setUp() {
        BaseSide.start()
    }


    // the store's reservation orders under the server's tags, the first tag's orders listed; a row opens
    // its reservation, which shows the member's card number as her customer card has it
    @Test
    fun ordersByTag() {
        val act = Robolectric.buildActivity(EWashIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.ewash")).setup().get()
        val root = act.window.decorView
        val lists = { all(root, androidx.recyclerview.widget.RecyclerView::class.java) }
        // On timeout the failure message lists each list's item count and every text on screen,
        // showing what had loaded.
        try {
            waitFor(step = Duration.ofMillis(50)) { lists().any { (it.adapter?.itemCount ?: 0) > 0 } }
        } catch (e: AssertionError) {
            throw AssertionError("lists ${lists().map { it.adapter?.itemCount }}: " + texts(root))
        }
        // Lists are laid out before reading texts so that their rows are bound.
        lists().forEach { AppSide.layOut(it) }
        val texts = texts(root)
        assertTrue(texts.toString(), texts.any { "李小红" in it })
        assertTrue(texts.toString(), texts.containsAll(listOf("待揽收", "待支付", "清洗中", "已完成", "已取消")))
        assertTrue(usable(clickableUp(find(root, "待接单")!!)))
        clickableUp(find(root, "待接单")!!).performClick()
        // Robolectric only records the started intent, so the detail activity is built from it
        // here.
        val detail = Robolectric.buildActivity(EWashBookDetailAct::class.java, org.robolectric.Shadows.shadowOf(act).nextStartedActivity).setup().get()
        // The card number is the text after the 会员卡号： label; without the label indexOf gives -1,
        // so the first text is read and the wait goes on.
        val card = { texts(detail.window.decorView).let { it.getOrNull(it.indexOf("会员卡号：") + 1) } }
        waitFor(step = Duration.ofMillis(50)) { AppSide.layOut(detail.window.decorView); card() == "C0001" }
        // Compared with mem-1's cardNum on the server, so the check follows the data and not only
        // the literal.
        assertEquals(stubs.server.CustomerPart.members.first { it["memberId"] == "mem-1" }["cardNum"], card())
        // her consumption as her orders have it: their sum, their count, the newest one's amount
        val orders = stubs.server.CustomerPart.orders["mem-1"]!!
        // Two decimals after the yen sign, so 12.5 becomes ¥12.50.
        fun money(amount: Any?) = "¥%.2f".format((amount as Number).toDouble())
        // Each label's value is the text after it; expected are the sum of totalAmount, the order
        // count, and the totalAmount of the order with the greatest orderTime.
        assertEquals(listOf(money(orders.sumOf { (it["totalAmount"] as Number).toDouble() }), orders.size.toString(), money(orders.maxByOrNull { it["orderTime"] as Long }!!["totalAmount"])),
            texts(detail.window.decorView).let { t -> listOf("消费总额：", "消费次数：", "最近消费：").map { t[t.indexOf(it) + 1] } })

        // another tag: its page lists that tag's orders only
        (find(root, "待支付")!!.parent as android.view.View).performClick() // the tab holding the text
        // The page is picked by its index argument, not by its position among the fragments.
        val page = { act.supportFragmentManager.fragments.filterIsInstance<EWashIndexAct.OrderListFm>()
            .first { it.arguments?.getInt("index") == 1 }.requireView() }
        waitFor(step = Duration.ofMillis(50)) { AppSide.layOut(page()); texts(page()).any { "王大明" in it } }
        // The pager has moved to item 1, the second tag.
        assertEquals(1, all(root, androidx.viewpager.widget.ViewPager::class.java).single().currentItem)
        assertTrue(texts(page()).none { "李小红" in it })
    }
    // the switch icon goes to the store chooser; the chosen store's orders replace these
    @Test
    fun switchTheStore() {
        val act = Robolectric.buildActivity(EWashIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.ewash")).setup().get()
        val root = act.window.decorView
        val lists = { all(root, androidx.recyclerview.widget.RecyclerView::class.java) }
        waitFor(step = Duration.ofMillis(50)) { lists().forEach { AppSide.layOut(it) }; texts(root).any { "李小红" in it } }
        // the toolbar's icons: search, then switch
        all(root, android.widget.ImageView::class.java).filter { it.hasOnClickListeners() && it !is android.widget.ImageButton }[1].performClick()
        val chooser = org.robolectric.Shadows.shadowOf(act).nextStartedActivityForResult
        assertEquals(com.dortano.haoban.base.biz.ui.AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        org.robolectric.Shadows.shadowOf(act).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra(com.dortano.haoban.common.constant.key.KeyConst.KEY_STORE, AppSide.store().copy(storeId = "store-2", storeName = "示范二店")))
        // The chosen store-2 has no orders in the server's data, so the list shows 暂无数据.
        waitFor(step = Duration.ofMillis(50)) { lists().forEach { AppSide.layOut(it) }; texts(root).contains("暂无数据") }
        assertTrue(texts(root).none { "李小红" in it })
    }
}
