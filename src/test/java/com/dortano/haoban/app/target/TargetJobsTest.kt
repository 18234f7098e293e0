package com.dortano.haoban.app.target

import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.waitFor
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.target.ui.DayTargetAct
import com.dortano.haoban.app.target.ui.MonthTargetDetailAct
import com.dortano.haoban.app.target.ui.TargetIndexAct
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.ITargetService
import com.dortano.haoban.base.api.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppPart
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class TargetJobsTest {

    private val month = YearMonth.now().toString()

    @Before
    fun setUp() {
        BaseSide.start()
    }


    private fun clerkField(act: Activity, name: String): EditText {
        val rv = act.findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_clerk_name)?.text?.toString() == name }
            .findViewById(R.id.et_clerk_target)
    }

    // job 14: the month's target is shared out to the clerks; submit only while their sum equals the store's
    @Test
    fun allocateTheMonthToClerks() {
        val act = Robolectric.buildActivity(MonthTargetDetailAct::class.java, Intent()
            .putExtra("storeId", "store-1").putExtra("storeName", "示范一店").putExtra("yearMonth", month)).setup().get()
        waitFor { act.findViewById<Button>(R.id.bt_submit) != null && act.findViewById<RecyclerView>(R.id.rv).childCount >= 2 }
        val submit = act.findViewById<Button>(R.id.bt_submit)
        assertEquals("30,000.00", act.findViewById<TextView>(R.id.tv_store_total_month_target).text.toString())
        val root = act.window.decorView
        assertTrue(texts(root).toString(), submit.isEnabled)

        // typed into a clerk's field, counted when the field loses focus
        fun type(name: String, value: String) {
            clerkField(act, name).apply { requestFocus(); setText(value) }
            act.findViewById<EditText>(R.id.tv_store_total_month_target).requestFocus()
        }
        type("张三", "18000")
        assertFalse(texts(root).toString(), submit.isEnabled)
        type("店员2", "12000")
        assertTrue(texts(root).toString(), submit.isEnabled)
        submit.performClick()
        // (the screen then toasts "提交成功" and closes with RESULT_OK)
        waitFor { AppPart.targets["store-1|$month"]!!["clerks"] == linkedMapOf("clerk-1" to 18000f, "clerk-2" to 12000f) }
    }

    // jobs 12 and 13: the year's months with their targets; a month's days, and 200001 shown as "no data"
    @Test
    fun yearThenDays() {
        val act = Robolectric.buildActivity(TargetIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.target")).setup().get()
        // the list is in the StateLayout's content, which is off the screen while loading
        waitFor { act.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.adapter?.itemCount == 12 && it.childCount > 0 } == true }
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(YearMonth.now().monthValue - 1)
        waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_date).text.toString() == month } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_date).text.toString() == month }
        assertEquals("30,000.00", row.findViewById<TextView>(R.id.tv_target).text.toString())

        row.findViewById<TextView>(R.id.tv_day_target).performClick()
        val days = Robolectric.buildActivity(DayTargetAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitFor { days.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == YearMonth.now().lengthOfMonth() }

        val empty = Robolectric.buildActivity(DayTargetAct::class.java, Intent().putExtra("storeId", "store-1")
            .putExtra("storeName", "示范一店").putExtra("yearMonth", YearMonth.now().plusMonths(1).toString())).setup().get()
        waitFor { find(empty.window.decorView, "暂无日指标数据") != null }
    }

    // job 15: a target task from a message opens its month through the target service
    @Test
    fun targetTaskFromAMessage() {
        var args: Pair<Class<*>, android.os.Bundle>? = null
        ServiceFactory.alias(ITargetService::class).createDetailArgs("store-1", "user-1", "ent-1", "task-target-1")
            .subscribe({ args = it }, { throw it })
        waitFor { args != null }
        val act = Robolectric.buildActivity(args!!.first as Class<Activity>, Intent().putExtras(args!!.second)).setup().get()
        waitFor { act.findViewById<TextView>(R.id.tv_store_total_month_target) != null }
        // the store's total, as the field shows it with or without focus
        assertEquals("30000.00", act.findViewById<TextView>(R.id.tv_store_total_month_target).text.toString().replace(",", ""))
        assertEquals(month.replace("-", "年") + "月", act.findViewById<TextView>(R.id.tv_select_year).text.toString())
    }
    // the switch icon in the toolbar goes to the store chooser, for stores the user manages
    @Test
    fun switchTheStore() {
        val act = Robolectric.buildActivity(TargetIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.target")).setup().get()
        all(act.findViewById(R.id.toolbar), android.widget.ImageView::class.java)
            .first { it.hasOnClickListeners() && it !is android.widget.ImageButton }.performClick()
        val chooser = shadowOf(act).nextStartedActivityForResult
        assertEquals(com.dortano.haoban.base.biz.ui.AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        assertEquals("store-1", chooser.intent.getStringExtra(com.dortano.haoban.common.constant.key.KeyConst.KEY_STORE_ID))
        assertEquals(1, chooser.intent.getIntExtra("manageOnly", 0))
    }
}
