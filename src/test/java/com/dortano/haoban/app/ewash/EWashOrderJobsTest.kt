/*
 * Drives the e-wash screens under Robolectric against the stubs.server data, finding views by
 * their visible text, tapping them, and checking both the screen texts and the records in
 * EWashPart.orders and the Store lists. Screens are never launched for real: a tap only queues an
 * Intent, `started` picks the wanted one out of the shadow's queue, and the test then builds that
 * activity by hand. Results between screens travel the same way, by passing the child's result
 * code and intent to `receiveResult` on the parent. Several tests edit stub records before
 * building a screen, so those edits have to come before the build that loads them.
 */
package com.dortano.haoban.app.ewash

import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.waitFor
import java.time.Duration
import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.ewash.ui.EWashBookDetailAct
import com.dortano.haoban.app.ewash.ui.EWashChooseTimeAct
import com.dortano.haoban.app.ewash.ui.EWashConfirmAct
import com.dortano.haoban.app.ewash.ui.EWashCreateOrderAct
import com.dortano.haoban.app.ewash.ui.EWashCreateOrderResultAct
import com.dortano.haoban.app.ewash.model.Category
import com.dortano.haoban.app.ewash.model.OrderType
import com.dortano.haoban.app.ewash.ui.EWashGoodsGridAct
import com.dortano.haoban.app.ewash.ui.EWashIndexAct
import com.dortano.haoban.app.ewash.ui.EWashLogisticsAct
import com.dortano.haoban.app.ewash.ui.EWashOrderDetailAct
import com.dortano.haoban.app.ewash.ui.EWashSearchAct
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.IEWashServices
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.common.extension.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BasePart
import stubs.server.EWashPart

/** Search, a reservation's detail, confirming it into a wash order, operating the order, logistics. */
@RunWith(RobolectricTestRunner::class)
class EWashOrderJobsTest {

    /**
     * The Application returned by BaseSide.start, used for permission grants, the package manager
     * shadow and the clipboard service.
     */
    private lateinit var app: android.app.Application

    /**
     * Runs before every test and keeps the Application that BaseSide.start returns.
     */
    @Before
    fun setUp() {
        app = BaseSide.start()
    }


    /**
     * Returns the order map itself from EWashPart.orders, not a copy, so writes to it change what
     * screens load afterwards. It throws NoSuchElementException when no order has that id.
     */
    private fun order(id: String) = EWashPart.orders.first { it["orderId"] == id }

    /**
     * Gathers every text under the activity's decor view. Tests use it both for assertions and as
     * the failure message.
     */
    private fun screen(a: Activity) = texts(a.window.decorView)

    /** Lays the screen out and waits until it shows [text]. */
    private fun waitText(a: Activity, text: String) = try {
        // Each 50 ms poll lays the decor view out again before reading its texts. The match is by
        // substring, so the text also counts when it sits inside a longer line.
        waitFor(step = Duration.ofMillis(50)) { AppSide.layOut(a.window.decorView); screen(a).any { text in it } }
    } catch (e: AssertionError) {
        // Rethrows the timeout with the texts the screen did show, which is what a failing test
        // then reports.
        throw AssertionError("no \"$text\" in ${screen(a)}")
    }

    /** The view showing [text], or its nearest ancestor that takes clicks. */
    private fun tap(root: View, text: String) =
        clickableUp(find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")).performClick()

    /** The next screen of [cls] that [a] starts (others it starts meanwhile are skipped). */
    private fun started(a: Activity, cls: Class<*>): Intent {
        // Holds the match across polls; once it is set, later polls stop draining the queue.
        var found: Intent? = null
        waitFor(step = Duration.ofMillis(50)) {
            // Drains the started-activity queue until a match turns up or the queue is empty.
            // Non-matching intents are consumed on the way, so a caller can't read an earlier
            // screen from the queue afterwards.
            while (found == null) {
                val next = shadowOf(a).nextStartedActivity ?: break
                // Matches on the component's class name only, so an intent with no component, such
                // as an ACTION_CALL, never matches.
                if (next.component?.className == cls.name) found = next
            }
            // Returning false makes waitFor poll again, which covers screens started some time
            // after the tap.
            found != null
        }
        // If waitFor ever returned without a match, this would throw NullPointerException rather
        // than return null.
        return found!!
    }

    /** Taps [text] in the dialog shown last. */
    private fun tapInDialog(text: String) = tap(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /**
     * Builds the order detail screen with the two extras every detail test passes: the orderId and
     * the default store.
     */
    private fun detail(id: String) = Robolectric.buildActivity(EWashOrderDetailAct::class.java,
        Intent().putExtra("orderId", id).putExtra("store", AppSide.store())).setup().get()

    // from the orders' search icon, a keyword finds the orders by member name, phone or order number; a hit opens its reservation
    @Test
    fun searchOrdersByMemberPhoneOrNumber() {
        // Opens the e-wash index for this module's package. The search icon has no text, so it is
        // found as the first clickable ImageView that is not an ImageButton.
        val index = Robolectric.buildActivity(EWashIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.ewash")).setup().get()
        all(index.window.decorView, android.widget.ImageView::class.java).first { it.hasOnClickListeners() && it !is android.widget.ImageButton }.performClick()
        val opened = started(index, EWashSearchAct::class.java)
        // The search screen is built from the very intent the index queued, so the index's extras
        // reach it unchanged.
        val act = Robolectric.buildActivity(EWashSearchAct::class.java, opened).setup().get()
        val box = all(act.window.decorView, EditText::class.java).first()
        val list = all(act.window.decorView, RecyclerView::class.java).first()
        // Each search sets the box's text and then sends IME_ACTION_SEARCH, the way the keyboard's
        // search key would.
        fun search(kw: String) {
            box.setText(kw)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("王大明")
        waitText(act, "王大明")
        // A search for one member's name must not list the other member as well.
        assertFalse(screen(act).toString(), screen(act).any { "李小红" in it })
        // The same box must also find a member by phone number and an order by its order number.
        search("13900000003")
        waitText(act, "赵小北")
        search("EX20260001")
        waitText(act, "王大明")
        // A keyword with no hit must show the empty-state text.
        search("无此会员")
        waitText(act, "暂无数据，换个关键词试试")

        search("李小红")
        waitText(act, "李小红")
        // Lays the list out so that its first child exists before it is tapped.
        AppSide.layOut(list)
        // Searches only inside the first row, so the status text that is tapped belongs to that
        // hit.
        tap(list.getChildAt(0), "待接单")
        assertEquals("ew-1", started(act, EWashBookDetailAct::class.java).getStringExtra("orderId"))
    }

    // a reservation from a message: member card (her birthday; her age from it), service and coupon; dial the member; assign a clerk;
    // the avatar opens the customer card
    @Test
    fun reservationDetailWithItsActions() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The service is resolved from ServiceFactory by its interface. The FragmentActivity only
        // hosts the navigator that startDetail starts from.
        ServiceFactory.alias(IEWashServices::class).startDetail(ActivityNavigator(home), "ew-1", "store-1", "e袋洗预约单")
        val opened = started(home, EWashBookDetailAct::class.java)
        assertEquals("ew-1", opened.getStringExtra("orderId"))

        // as the manager of the store; the member booked with a coupon
        order("ew-1")["couponInfoJson"] = listOf(stubs.server.Store.Record("coupCardId" to "coup-1", "cardName" to "满100减10"))
        // Built after the coupon edit above, so the screen loads the order with its coupon. The
        // store extra is added to the intent that startDetail produced.
        val act = Robolectric.buildActivity(EWashBookDetailAct::class.java, Intent(opened).putExtra("store", AppSide.store())).setup().get()
        val root = act.window.decorView
        waitText(act, "李小红")
        // Reads the birthday from the stub member. The expected line is the age in whole years
        // from Period.between, then the birthday with drop(5) removing the year and its dash from
        // the yyyy-MM-dd text, which leaves month-day.
        val born = stubs.server.CustomerPart.members.first { it["memberId"] == "mem-1" }.str("birthday")!!
        assertTrue(screen(act).toString(), screen(act).containsAll(listOf("Dew-1", "${java.time.Period.between(java.time.LocalDate.parse(born), java.time.LocalDate.now()).years}岁 · 生日 " + born.drop(5), "确认揽收", "指派店员", "洗衣", "满100减10")))
        // the delivery: the member's day, in the store's opening hours
        assertTrue(screen(act).toString(), screen(act).contains(order("ew-1")["preTime"].let { java.text.SimpleDateFormat("yyyy-MM-dd").format(it) } + " 09:00-21:00"))

        // dial (on a phone with a dialer): the number is confirmed, then called
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Robolectric resolves no activity for ACTION_CALL unless one is registered, so a resolver
        // entry is added for this exact tel: URI before dialing.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:13900000001")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        tap(root, "联系会员")
        // The confirm dialog must show the member's number before anything is called.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("13900000001"))
        tapInDialog("拨打")
        // The call intent has no component, so it is read straight from the queue rather than
        // through started.
        val call = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13900000001", call.dataString)

        // assign: the chosen clerk takes the task over
        tap(root, "指派店员")
        // Assigning a clerk starts the chooser for a result. The chooser is checked by its class
        // name string only.
        val choose = shadowOf(act).nextStartedActivityForResult
        assertEquals("com.dortano.haoban.call.task.ui.act.ChooseClerkAct", choose.intent.component!!.className)
        // Feeds a chosen clerk back as the chooser's result. The detail screen then posts a
        // transfer, which is awaited on BasePart.transfers.
        shadowOf(act).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("clerk", Clerk("clerk-2", "周敏", null)))
        waitFor(step = Duration.ofMillis(50)) { BasePart.transfers.isNotEmpty() }
        // It must be the only transfer, and its task id is the order id prefixed with "task-".
        assertEquals("task-ew-1", BasePart.transfers.single()["taskId"])
        assertEquals("clerk-2", BasePart.transfers.single()["executiveClerkId"])

        // the member's avatar (left of the name) opens the customer card
        waitText(act, "李小红")
        // Reaches the avatar by structure: three parents up from the name's view, then that
        // group's first child. Any layout change that moves the name or the avatar breaks this
        // lookup.
        val card = (find(act.window.decorView, "李小红")!!.parent.parent.parent as android.view.ViewGroup).getChildAt(0)
        assertTrue(card.isShown && card.isEnabled)
        card.performClick()
        val cst = started(act, com.dortano.haoban.customer.ui.act.CSTDetailAct::class.java)
        // Only checks that some extra holds the member id, whatever its key is.
        assertTrue(cst.extras!!.keySet().map { cst.extras!!.get(it) }.contains("mem-1"))
        // the customer part's member card
        waitText(Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.CSTDetailAct::class.java, cst).setup().get(), "李小红")
    }

    // confirm pickup: goods picked from the categories, a delivery slot, a remark; confirm-order stores the wash order;
    // the order form shows its clerk's phone as changed and the store's address
    @Test
    fun confirmPickupAndCreateTheWashOrder() {
        // Changes the order's clerk's phone before any screen loads, so the create form must show
        // the new number. The record is kept to compare against later.
        val clerk = stubs.server.Store.users.first { it["clerkId"] == order("ew-1")["clerkId"] }.apply { this["phoneNumber"] = "13800000009" }
        val book = Robolectric.buildActivity(EWashBookDetailAct::class.java,
            Intent().putExtra("orderId", "ew-1").putExtra("store", AppSide.store())).setup().get()
        waitText(book, "确认揽收")
        tap(book.window.decorView, "确认揽收")
        val confirm = Robolectric.buildActivity(EWashConfirmAct::class.java, started(book, EWashConfirmAct::class.java)).setup().get()
        waitText(confirm, "添加商品")
        val next = find(confirm.window.decorView, "下一步")!!
        // With no goods chosen yet, the next step stays disabled.
        assertFalse(next.isEnabled)

        // the goods of the order's category: a shirt
        tap(confirm.window.decorView, "添加商品")
        val pick = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(EWashGoodsGridAct::class.java.name, pick.intent.component!!.className)
        // The goods grid is built from the requested intent, so it receives whatever the confirm
        // screen put in it.
        val grid = Robolectric.buildActivity(EWashGoodsGridAct::class.java, pick.intent).setup().get()
        waitText(grid, "衬衫")
        tap(grid.window.decorView, "衬衫")
        // Polls with a fresh layout each time until the confirm-add button becomes enabled after
        // the pick.
        waitFor(step = Duration.ofMillis(50)) { AppSide.layOut(grid.window.decorView); find(grid.window.decorView, "确认添加")!!.isEnabled }
        tap(grid.window.decorView, "确认添加")
        assertTrue(grid.isFinishing)
        // Hands the grid's result code and intent back to the confirm screen, which is what the
        // system would do once the grid finished.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)
        // One shirt totals ￥9.00, and after that the next step becomes enabled. The same 9.0 is
        // later stored as payAmount.
        waitText(confirm, "￥9.00")
        assertTrue(next.isEnabled)

        next.performClick()
        val create = Robolectric.buildActivity(EWashCreateOrderAct::class.java, started(confirm, EWashCreateOrderAct::class.java)).setup().get()
        val submit = find(create.window.decorView, "确认提交")!!
        // Submit stays disabled until a pickup slot is chosen.
        assertFalse(submit.isEnabled)
        // The form must show the clerk phone set above and store-1's postAddress from the stub
        // store list.
        assertTrue(screen(create).containsAll(listOf(clerk["phoneNumber"], stubs.server.Store.stores.first { it["storeId"] == "store-1" }["postAddress"])))
        tap(create.window.decorView, "取件时间")
        val slot = shadowOf(create).nextStartedActivityForResult
        assertEquals(EWashChooseTimeAct::class.java.name, slot.intent.component!!.className)
        val time = Robolectric.buildActivity(EWashChooseTimeAct::class.java, slot.intent).setup().get()
        waitText(time, "14:00-18:00")
        // Only an enabled view with exactly this slot text is tapped; a disabled view with the
        // same text is skipped.
        all(time.window.decorView, TextView::class.java).first { it.text == "14:00-18:00" && it.isEnabled }.performClick()
        tap(time.window.decorView, "确定选择")
        shadowOf(create).receiveResult(slot.intent, shadowOf(time).resultCode, shadowOf(time).resultIntent)
        waitFor(step = Duration.ofMillis(50)) { submit.isEnabled }
        // The first EditText on the form is the remark box.
        all(create.window.decorView, EditText::class.java).first().setText("衣领要手洗")
        submit.performClick()

        // Here the submit leads to the order detail rather than the result screen, unlike
        // plainNumberShowsTheResultScreen.
        val opened = started(create, EWashOrderDetailAct::class.java)
        assertEquals("ew-1", opened.getStringExtra("orderId"))
        val stored = order("ew-1")
        // The stored record now holds the status, the remark, the chosen slot and the ￥9.00 total
        // as payAmount.
        assertEquals(5, stored["status"])
        assertEquals("衣领要手洗", stored["remark"])
        assertEquals("14:00-18:00", stored["deliverTime"])
        assertEquals(9.0, stored["payAmount"])
        // In this case the stored order number starts with EX.
        assertTrue(stored.str("edaixiOrderNumber")!!.startsWith("EX"))
        // its detail shows the remark and the pickup slot
        val detail = Robolectric.buildActivity(EWashOrderDetailAct::class.java, opened).setup().get()
        waitText(detail, "衣领要手洗")
        // The pickup line is a yyyy-MM-dd day followed by the chosen slot; the regex accepts any
        // day.
        assertTrue(screen(detail).toString(), screen(detail).any { it.matches(Regex("\\d{4}-\\d{2}-\\d{2} 14:00-18:00")) })
    }

    // the server answers a shoe wash with a plain (not "EX") number: the result screen shows the order and opens it;
    // with the clerk who placed it (周敏) and the order's store, renamed in 门店信息
    @Test
    fun plainNumberShowsTheResultScreen() {
        // Renames the stub store first, because the result screen must show the new name.
        val store = stubs.server.Store.stores.first { it["storeId"] == "store-1" }.apply { this["storeName"] = "文三路店" }
        val clerk = stubs.server.Store.users.first { it["clerkId"] == "clerk-2" }
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Starts the create form directly, without the confirm step. It passes a store copy with
        // clerk-2, the store's address, clerk-2's phone, one goods category and one order type,
        // for order ew-1.
        EWashCreateOrderAct.start(ActivityNavigator(home), AppSide.store().copy(clerkId = "clerk-2"), store.str("postAddress"), clerk.str("phoneNumber"), null,
            arrayListOf(Category(29.0, "2", "运动鞋", "g-4", 1, null)), arrayListOf(OrderType("2", "洗鞋")), "ew-1")
        val create = Robolectric.buildActivity(EWashCreateOrderAct::class.java, started(home, EWashCreateOrderAct::class.java)).setup().get()
        tap(create.window.decorView, "取件时间")
        val slot = shadowOf(create).nextStartedActivityForResult
        val time = Robolectric.buildActivity(EWashChooseTimeAct::class.java, slot.intent).setup().get()
        waitText(time, "14:00-18:00")
        all(time.window.decorView, TextView::class.java).first { it.text == "14:00-18:00" && it.isEnabled }.performClick()
        tap(time.window.decorView, "确定选择")
        shadowOf(create).receiveResult(slot.intent, shadowOf(time).resultCode, shadowOf(time).resultIntent)
        // Submit is looked up after the slot result has been delivered, then polled until it is
        // enabled.
        val submit = find(create.window.decorView, "确认提交")!!
        waitFor(step = Duration.ofMillis(50)) { submit.isEnabled }
        submit.performClick()

        val result = Robolectric.buildActivity(EWashCreateOrderResultAct::class.java,
            started(create, EWashCreateOrderResultAct::class.java)).setup().get()
        // The stored number does not start with EX. In this case the form opens the result screen
        // instead of the order detail.
        assertFalse(order("ew-1").str("edaixiOrderNumber")!!.startsWith("EX"))
        // Each result line joins a fixed label with a value. The store phone line is the clerk's
        // name and phone separated by two spaces.
        assertTrue(screen(result).toString(), screen(result).containsAll(listOf("您的清洗订单已提交成功", "洗鞋", "订单编号：Dew-1",
            "门店名称：文三路店", "门店电话：周敏  ${clerk["phoneNumber"]}", "门店地址：${store["postAddress"]}")))
        tap(result.window.decorView, "查看订单")
        // 查看订单 on the result screen opens the reservation detail for the same order.
        assertEquals("ew-1", started(result, EWashBookDetailAct::class.java).getStringExtra("orderId"))
    }

    // a wash order waiting for payment: progress and number; copy; call; pay marks it paid and the page reloads
    @Test
    fun payAWashOrder() {
        val act = detail("ew-2")
        waitText(act, "EX20260001")
        // Checks the progress steps and the member's name, plus a pickup line of today's date with
        // the slot that ew-2 holds.
        assertTrue(screen(act).toString(), screen(act).containsAll(listOf("取件", "支付", "清洗", "送回", "签收", "会员姓名：王大明",
            "${java.time.LocalDate.now()} 14:00-18:00")))
        tap(act.window.decorView, "复制")
        // The copy button puts the order number on the system clipboard as its first clip item.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("EX20260001", clip.getItemAt(0).text.toString())
        // calling the member asks to confirm the member's number
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(act.window.decorView, "联系会员")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("13900000002"))
        // Cancels the dial dialog, so no call intent is started.
        tapInDialog("取消")

        tap(act.window.decorView, "立即支付")
        // 立即支付 first shows a confirm step, and payment only happens after 确认支付 is tapped.
        waitText(act, "确认支付")
        tap(act.window.decorView, "确认支付")
        // After payment the stub order's status becomes 6, and the reloaded page shows the new
        // state text.
        waitFor(step = Duration.ofMillis(50)) { order("ew-2")["status"] == 6 }
        waitText(act, "已到店")
    }

    // a wash order whose pickup slot is not set shows the pickup day alone
    @Test
    fun pickupTimeWithoutItsSlot() {
        // Clears the slot before the screen loads, so the pickup line must be the day alone.
        order("ew-2")["deliverTime"] = null
        val act = detail("ew-2")
        waitText(act, "EX20260001")
        // The line is trimmed before comparing, so surrounding spaces don't matter.
        assertTrue(screen(act).toString(), screen(act).any { it.trim() == "${java.time.LocalDate.now()}" })
    }

    // cancel with a reason: the reason is stored and the reservation opens again
    @Test
    fun cancelAWashOrderWithAReason() {
        val act = detail("ew-2")
        waitText(act, "取消订单")
        tap(act.window.decorView, "取消订单")
        // Picks a reason in the dialog and then confirms it.
        tapInDialog("会员主动取消")
        tapInDialog("确定")
        // Cancelling returns to the reservation detail of the same order.
        val next = started(act, EWashBookDetailAct::class.java)
        assertEquals("ew-2", next.getStringExtra("orderId"))
        // After cancelling, the stub holds status 10 and the reason that was picked.
        assertEquals(10, order("ew-2")["status"])
        assertEquals("会员主动取消", order("ew-2")["reason"])
    }

    // a returned order: the price difference is paid first, then the receipt is confirmed
    @Test
    fun priceDifferenceThenConfirmReceipt() {
        // Marks ew-3 as owing a difference of 12.0 before loading it, so the detail offers 补差价.
        order("ew-3")["fixedStatus"] = 1
        order("ew-3")["fixedPrice"] = 12.0
        val act = detail("ew-3")
        waitText(act, "补差价")
        tap(act.window.decorView, "补差价")
        waitText(act, "¥12.00")
        // Taps the last TextView reading 确认支付; any earlier view with that text in the tree is
        // skipped.
        all(act.window.decorView, TextView::class.java).last { it.text == "确认支付" }.performClick()
        // Paying clears fixedStatus, and the difference becomes the order's payAmount.
        waitFor(step = Duration.ofMillis(50)) { order("ew-3")["fixedStatus"] == 0 }
        assertEquals(12.0, order("ew-3")["payAmount"])

        waitText(act, "确认签收")
        tap(act.window.decorView, "确认签收")
        tapInDialog("确定")
        // Confirming receipt moves the stub order to status 8.
        waitFor(step = Duration.ofMillis(50)) { order("ew-3")["status"] == 8 }
    }

    // the reservation's latest logistics line opens the order's whole logistics list
    @Test
    fun logisticsOfAnOrder() {
        val book = Robolectric.buildActivity(EWashBookDetailAct::class.java,
            Intent().putExtra("orderId", "ew-2").putExtra("store", AppSide.store())).setup().get()
        waitText(book, "已揽收")
        // The latest logistics line reads 已揽收 and is itself the tap target.
        tap(book.window.decorView, "已揽收")
        val next = started(book, EWashLogisticsAct::class.java)
        val act = Robolectric.buildActivity(EWashLogisticsAct::class.java, next).setup().get()
        waitText(act, "已揽收")
        // At least one line of the full logistics list must end with a 10:00 time.
        assertTrue(screen(act).toString(), screen(act).any { it.endsWith("10:00") })
    }
}
