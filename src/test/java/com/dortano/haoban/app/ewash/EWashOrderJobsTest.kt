package com.dortano.haoban.app.ewash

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
import org.junit.After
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

/** Issue 11, jobs 2 to 6: search, a reservation's detail, confirming it into a wash order, operating the order, logistics. */
@RunWith(RobolectricTestRunner::class)
class EWashOrderJobsTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    @After
    fun tearDown() = BaseSide.stop()

    private fun order(id: String) = EWashPart.orders.first { it["orderId"] == id }

    private fun texts(a: Activity) = AppSide.texts(a.window.decorView)

    /** Lays the screen out and waits until it shows [text]. */
    private fun waitText(a: Activity, text: String) = try {
        AppSide.waitFor { AppSide.layOut(a.window.decorView); texts(a).any { text in it } }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" in ${texts(a)}")
    }

    /** The view showing [text], or its nearest ancestor that takes clicks. */
    private fun tap(root: View, text: String) {
        var v: View? = AppSide.find(root, text) ?: throw AssertionError("no \"$text\" in ${AppSide.texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The next screen of [cls] that [a] starts (others it starts meanwhile are skipped). */
    private fun started(a: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        AppSide.waitFor {
            while (found == null) {
                val next = shadowOf(a).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Taps [text] in the dialog shown last. */
    private fun tapInDialog(text: String) = tap(ShadowDialog.getLatestDialog().window!!.decorView, text)

    private fun detail(id: String) = Robolectric.buildActivity(EWashOrderDetailAct::class.java,
        Intent().putExtra("orderId", id).putExtra("store", AppSide.store())).setup().get()

    // job 2: from the orders' search icon, a keyword finds the orders by member name, phone or order number; a hit opens its reservation
    @Test
    fun searchOrdersByMemberPhoneOrNumber() {
        val index = Robolectric.buildActivity(EWashIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.ewash")).setup().get()
        AppSide.all(index.window.decorView, android.widget.ImageView::class.java).first { it.hasOnClickListeners() && it !is android.widget.ImageButton }.performClick()
        val opened = started(index, EWashSearchAct::class.java)
        val act = Robolectric.buildActivity(EWashSearchAct::class.java, opened).setup().get()
        val box = AppSide.all(act.window.decorView, EditText::class.java).first()
        val list = AppSide.all(act.window.decorView, RecyclerView::class.java).first()
        fun search(kw: String) {
            box.setText(kw)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("王五")
        waitText(act, "王五")
        assertFalse(texts(act).toString(), texts(act).any { "李四" in it })
        search("13900000003")
        waitText(act, "赵六")
        search("EX20260001")
        waitText(act, "王五")
        search("无此会员")
        waitText(act, "暂无数据，换个关键词试试")

        search("李四")
        waitText(act, "李四")
        AppSide.layOut(list)
        tap(list.getChildAt(0), "待接单")
        assertEquals("ew-1", started(act, EWashBookDetailAct::class.java).getStringExtra("orderId"))
    }

    // job 3: a reservation from a message: member card; dial the member; assign a clerk; the avatar opens the customer card
    @Test
    fun reservationDetailWithItsActions() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceFactory.alias(IEWashServices::class).startDetail(ActivityNavigator(home), "ew-1", "store-1", "e袋洗预约单")
        val opened = started(home, EWashBookDetailAct::class.java)
        assertEquals("ew-1", opened.getStringExtra("orderId"))

        // as the manager of the store
        val act = Robolectric.buildActivity(EWashBookDetailAct::class.java, Intent(opened).putExtra("store", AppSide.store())).setup().get()
        val root = act.window.decorView
        waitText(act, "李四")
        assertTrue(texts(act).toString(), texts(act).containsAll(listOf("Dew-1", "30岁 · 生日 --", "确认揽收", "指派店员")))

        // dial (on a phone with a dialer): the number is confirmed, then called
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:13900000001")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        tap(root, "联系会员")
        assertTrue(AppSide.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("13900000001"))
        tapInDialog("拨打")
        val call = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13900000001", call.dataString)

        // assign: the chosen clerk takes the task over
        tap(root, "指派店员")
        val choose = shadowOf(act).nextStartedActivityForResult
        assertEquals("com.dortano.haoban.call.task.ui.act.ChooseClerkAct", choose.intent.component!!.className)
        shadowOf(act).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("clerk", Clerk("clerk-2", "李娜", null)))
        AppSide.waitFor { BasePart.transfers.isNotEmpty() }
        assertEquals("task-ew-1", BasePart.transfers.single()["taskId"])
        assertEquals("clerk-2", BasePart.transfers.single()["executiveClerkId"])

        // the member's avatar (left of the name) opens the customer card
        waitText(act, "李四")
        val card = (AppSide.find(act.window.decorView, "李四")!!.parent.parent.parent as android.view.ViewGroup).getChildAt(0)
        card.performClick()
        val cst = started(act, com.dortano.haoban.customer.ui.act.CSTDetailAct::class.java)
        assertTrue(cst.extras!!.keySet().map { cst.extras!!.get(it) }.contains("member-ew-1"))
    }

    // job 4: confirm pickup: goods picked from the categories, a delivery slot, a remark; confirm-order stores the wash order
    @Test
    fun confirmPickupAndCreateTheWashOrder() {
        val book = Robolectric.buildActivity(EWashBookDetailAct::class.java,
            Intent().putExtra("orderId", "ew-1").putExtra("store", AppSide.store())).setup().get()
        waitText(book, "确认揽收")
        tap(book.window.decorView, "确认揽收")
        val confirm = Robolectric.buildActivity(EWashConfirmAct::class.java, started(book, EWashConfirmAct::class.java)).setup().get()
        waitText(confirm, "添加商品")
        val next = AppSide.find(confirm.window.decorView, "下一步")!!
        assertFalse(next.isEnabled)

        // the goods of the order's category: a shirt
        tap(confirm.window.decorView, "添加商品")
        val pick = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(EWashGoodsGridAct::class.java.name, pick.intent.component!!.className)
        val grid = Robolectric.buildActivity(EWashGoodsGridAct::class.java, pick.intent).setup().get()
        waitText(grid, "衬衫")
        tap(grid.window.decorView, "衬衫")
        AppSide.waitFor { AppSide.layOut(grid.window.decorView); AppSide.find(grid.window.decorView, "确认添加")!!.isEnabled }
        tap(grid.window.decorView, "确认添加")
        assertTrue(grid.isFinishing)
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)
        waitText(confirm, "￥9.00")
        assertTrue(next.isEnabled)

        next.performClick()
        val create = Robolectric.buildActivity(EWashCreateOrderAct::class.java, started(confirm, EWashCreateOrderAct::class.java)).setup().get()
        val submit = AppSide.find(create.window.decorView, "确认提交")!!
        assertFalse(submit.isEnabled)
        tap(create.window.decorView, "取件时间")
        val slot = shadowOf(create).nextStartedActivityForResult
        assertEquals(EWashChooseTimeAct::class.java.name, slot.intent.component!!.className)
        val time = Robolectric.buildActivity(EWashChooseTimeAct::class.java, slot.intent).setup().get()
        waitText(time, "14:00-18:00")
        AppSide.all(time.window.decorView, TextView::class.java).first { it.text == "14:00-18:00" && it.isEnabled }.performClick()
        tap(time.window.decorView, "确定选择")
        shadowOf(create).receiveResult(slot.intent, shadowOf(time).resultCode, shadowOf(time).resultIntent)
        AppSide.waitFor { submit.isEnabled }
        AppSide.all(create.window.decorView, EditText::class.java).first().setText("衣领要手洗")
        submit.performClick()

        assertEquals("ew-1", started(create, EWashOrderDetailAct::class.java).getStringExtra("orderId"))
        val stored = order("ew-1")
        assertEquals(5, stored["status"])
        assertEquals("衣领要手洗", stored["remark"])
        assertEquals("14:00-18:00", stored["deliverTime"])
        assertEquals(9.0, stored["payAmount"])
        assertTrue(stored.str("edaixiOrderNumber")!!.startsWith("EX"))
    }

    // job 5: a wash order waiting for payment: progress and number; copy; call; pay marks it paid and the page reloads
    @Test
    fun payAWashOrder() {
        val act = detail("ew-2")
        waitText(act, "EX20260001")
        assertTrue(texts(act).toString(), texts(act).containsAll(listOf("取件", "支付", "清洗", "送回", "签收", "会员姓名：王五")))
        tap(act.window.decorView, "复制")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("EX20260001", clip.getItemAt(0).text.toString())
        // calling the member asks to confirm the member's number
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(act.window.decorView, "联系会员")
        assertTrue(AppSide.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("13900000002"))
        tapInDialog("取消")

        tap(act.window.decorView, "立即支付")
        waitText(act, "确认支付")
        tap(act.window.decorView, "确认支付")
        AppSide.waitFor { order("ew-2")["status"] == 6 }
        waitText(act, "已到店")
    }

    // job 5: cancel with a reason: the reason is stored and the reservation opens again
    @Test
    fun cancelAWashOrderWithAReason() {
        val act = detail("ew-2")
        waitText(act, "取消订单")
        tap(act.window.decorView, "取消订单")
        tapInDialog("会员主动取消")
        tapInDialog("确定")
        val next = started(act, EWashBookDetailAct::class.java)
        assertEquals("ew-2", next.getStringExtra("orderId"))
        assertEquals(10, order("ew-2")["status"])
        assertEquals("会员主动取消", order("ew-2")["reason"])
    }

    // job 5: a returned order: the price difference is paid first, then the receipt is confirmed
    @Test
    fun priceDifferenceThenConfirmReceipt() {
        order("ew-3")["fixedStatus"] = 1
        order("ew-3")["fixedPrice"] = 12.0
        val act = detail("ew-3")
        waitText(act, "补差价")
        tap(act.window.decorView, "补差价")
        waitText(act, "¥12.00")
        AppSide.all(act.window.decorView, TextView::class.java).last { it.text == "确认支付" }.performClick()
        AppSide.waitFor { order("ew-3")["fixedStatus"] == 0 }
        assertEquals(12.0, order("ew-3")["payAmount"])

        waitText(act, "确认签收")
        tap(act.window.decorView, "确认签收")
        tapInDialog("确定")
        AppSide.waitFor { order("ew-3")["status"] == 8 }
    }

    // job 6: the reservation's latest logistics line opens the order's whole logistics list
    @Test
    fun logisticsOfAnOrder() {
        val book = Robolectric.buildActivity(EWashBookDetailAct::class.java,
            Intent().putExtra("orderId", "ew-2").putExtra("store", AppSide.store())).setup().get()
        waitText(book, "已揽收")
        tap(book.window.decorView, "已揽收")
        val next = started(book, EWashLogisticsAct::class.java)
        val act = Robolectric.buildActivity(EWashLogisticsAct::class.java, next).setup().get()
        waitText(act, "已揽收")
        assertTrue(texts(act).toString(), texts(act).any { it.endsWith("10:00") })
    }
}
