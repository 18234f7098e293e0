package com.dortano.haoban.customer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.ui.act.AllBrandSearchAct
import com.dortano.haoban.customer.ui.act.CSTDetailAct
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import com.dortano.haoban.customer.ui.act.ChooseClerkAct
import com.dortano.haoban.customer.ui.act.CouponRecordAct
import com.dortano.haoban.customer.ui.act.NewRemarkAct
import com.dortano.haoban.customer.ui.act.StaffQRCodeAct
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
import java.time.Duration
import stubs.server.CustomerPart

@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    private lateinit var app: android.app.Application
    private val store = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = 0,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    @Before
    fun setUp() {
        app = BaseSide.start()
        CSTApplication().onCreate(app)
    }

    @After
    fun tearDown() = BaseSide.stop()

    /** Runs the main looper, frames included (lists lay out their rows on a frame), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(root: View): List<String> =
        if (root is TextView) listOf(root.text.toString())
        else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()

    private fun <T : android.app.Activity> shown(act: T, text: String) = texts(act.window.decorView).any { it.contains(text) }

    // job 1: my customers: the clerk's own members are listed, a member of nobody is not
    @Test
    fun myCustomersListsTheClerksMembers() {
        val intent = Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, CSTDataSource::class.java))
        val act = Robolectric.buildActivity(CSTFilterAct::class.java, intent).setup().get()
        waitFor { shown(act, "李小红") }
        assertTrue(shown(act, "王大明"))
        assertFalse(shown(act, "赵小北"))
    }

    // job 3: the member card shows the member read from the server
    @Test
    fun memberCardShowsTheMember() {
        val intent = Intent(app, CSTDetailAct::class.java).putExtra("memberId", "mem-1").putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store).putExtra("dataSource", CSTDataSource::class.java)
        val act = Robolectric.buildActivity(CSTDetailAct::class.java, intent).setup().get()
        waitFor { act.findViewById<TextView>(R.id.tv_name).text.toString() == "李小红" }
    }

    // job 5: a remark is saved only past five characters, and then stored with the clerk's name
    @Test
    fun remarkIsSavedPastFiveCharacters() {
        val intent = Intent(app, NewRemarkAct::class.java).putExtra("memberId", "mem-2").putExtra("store", store)
        val act = Robolectric.buildActivity(NewRemarkAct::class.java, intent).setup().get()
        val input = act.findViewById<EditText>(R.id.input)
        val save = act.findViewById<View>(R.id.tv_save)
        input.setText("  短备注  ")
        assertFalse(save.isEnabled)
        input.setText("喜欢深色系商务外套")
        assertTrue(save.isEnabled)
        act.save(save)
        waitFor { act.isFinishing }
        val remark = CustomerPart.remarks.single { it["memberId"] == "mem-2" }
        assertEquals("喜欢深色系商务外套", remark["remark"])
        assertEquals("张三", remark["clerkName"])
    }

    // job 9: the staff QR code screen shows the clerk it adds members for
    @Test
    fun staffQrCodeShowsTheClerk() {
        val intent = Intent(app, StaffQRCodeAct::class.java).putExtra(KeyConst.KEY_STORE, store)
        val act = Robolectric.buildActivity(StaffQRCodeAct::class.java, intent).setup().get()
        waitFor { act.findViewById<TextView>(R.id.tv_name).text.toString() == "张三" }
    }

    // job 11: the all-brand search finds members by phone
    @Test
    fun allBrandSearchFindsByPhone() {
        val intent = Intent(app, AllBrandSearchAct::class.java).putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store)
        val act = Robolectric.buildActivity(AllBrandSearchAct::class.java, intent).setup().get()
        val toolbar = act.findViewById<SearchToolbar>(R.id.toolbar)
        toolbar.action!!.invoke("13900000003")
        waitFor { shown(act, "赵小北") }
        assertFalse(shown(act, "李小红"))
    }

    // job 10: a member of nobody is allotted to the chosen clerk
    @Test
    fun memberIsAllottedToTheChosenClerk() {
        val intent = Intent(app, ChooseClerkAct::class.java).putExtra("cstSize", 1).putExtra("memberIds", "mem-3")
            .putExtra("isAllSelected", false).putExtra("store", store)
        val act = Robolectric.buildActivity(ChooseClerkAct::class.java, intent).setup().get()
        waitFor { shown(act, "张三") }
        val rv = act.findViewById<RecyclerView>(R.id.rv)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains("张三") }
        row.performClick()
        waitFor { texts(rv).contains("1") }
        act.confirm(rv)
        waitFor { act.isFinishing }
        assertEquals("clerk-1", CustomerPart.members.first { it["memberId"] == "mem-3" }["clerkId"])
    }

    // job 12: the coupon records show the clerk's sent coupons and their total
    @Test
    fun couponRecordsShowTheSentCoupons() {
        val act = Robolectric.buildActivity(CouponRecordAct::class.java,
            Intent(app, CouponRecordAct::class.java).putExtra("store", store)).setup().get()
        waitFor { shown(act, "满200减20") }
        assertTrue(shown(act, "发送总量：1"))
        assertFalse(shown(act, "新品9折券"))
    }
}
