package com.dortano.haoban.app.target

import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.target.ui.DayTargetAct
import com.dortano.haoban.app.target.ui.MonthTargetDetailAct
import com.dortano.haoban.app.target.ui.TargetIndexAct
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.ITargetService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.h5.mvvm.view.DateChooserActivity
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


    private fun clerkRows(act: Activity): Map<String, android.view.View> {
        val rv = act.findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_clerk_name) != null }
            .associateBy { it.findViewById<TextView>(R.id.tv_clerk_name).text.toString() }
    }

    // this month's clerks' targets of 示范一店, once its three clerks are listed
    private fun openMonth(): Activity {
        val act = Robolectric.buildActivity(MonthTargetDetailAct::class.java, Intent()
            .putExtra("storeId", "store-1").putExtra("storeName", "示范一店").putExtra("yearMonth", month)).setup().get()
        waitFor { act.findViewById<Button>(R.id.bt_submit) != null && clerkRows(act).size == 3 }
        return act
    }

    // typed into a clerk's field, counted when the field loses focus (to the store's total)
    private fun type(act: Activity, name: String, value: String) {
        clerkRows(act)[name]!!.findViewById<EditText>(R.id.et_clerk_target).apply { requestFocus(); setText(value) }
        act.findViewById<EditText>(R.id.tv_store_total_month_target).requestFocus()
    }

    // a month with no target lists the store's clerks (店长 from the user's store record); the month's target is
    // shared out to them; submit only while their sum equals the store's
    @Test
    fun allocateTheMonthToClerks() {
        AppPart.targets.remove("store-1|$month")
        val act = openMonth()
        val submit = act.findViewById<Button>(R.id.bt_submit)
        assertEquals(listOf("张三", "周敏", "李四"), clerkRows(act).keys.toList())
        assertEquals(listOf(true, false, false), clerkRows(act).values.map { it.findViewById<TextView>(R.id.tv_is_manager).isShown })
        val root = act.window.decorView
        val total = act.findViewById<EditText>(R.id.tv_store_total_month_target)
        total.apply { requestFocus(); setText("30000") }
        type(act, "张三", "18000")
        assertFalse(texts(root).toString(), submit.isEnabled)
        type(act, "周敏", "12000")
        AppSide.layOut(root)
        assertTrue(texts(root).toString(), usable(submit) && submit.text.isNotEmpty())
        submit.performClick()
        // (the screen then toasts "提交成功" and closes with RESULT_OK)
        waitFor { AppPart.targets["store-1|$month"]?.get("clerks") == linkedMapOf("clerk-1" to 18000f, "clerk-2" to 12000f, "clerk-b" to 0f) }
    }

    // a clerk's target edited in place: a digit typed before the decimal point is kept
    @Test
    fun aDigitTypedIntoTheWholePartIsKept() {
        val act = openMonth()
        val field = clerkRows(act)["周敏"]!!.findViewById<EditText>(R.id.et_clerk_target)
        field.requestFocus()
        assertEquals("10000.00", field.text.toString())
        // 10000.00 to 16000.00: the first 0 is replaced by a 6, as on the keyboard
        field.text.replace(1, 2, "6")
        act.findViewById<EditText>(R.id.tv_store_total_month_target).requestFocus()
        assertEquals("16,000.00", field.text.toString())
    }

    // the year's months with their targets; a month's days (its 日指标 link), its clerks' targets (导购指标),
    // and 200001 shown as "no data"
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

        // the row's links, by their labels
        val links = listOf("日指标", "导购指标").map { find(row, it)!! }
        assertTrue(links.all { usable(it) })
        links[0].performClick()
        val days = Robolectric.buildActivity(DayTargetAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        assertEquals("示范一店日指标", days.findViewById<Toolbar>(R.id.toolbar).title.toString())
        waitFor { days.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == YearMonth.now().lengthOfMonth() }
        // today's 日完成率 is the store's sales of the day in the report centre over the day's target; later days have none
        val rv = days.findViewById<RecyclerView>(R.id.recyclerView)
        val today = java.time.LocalDate.now()
        rv.scrollToPosition(today.dayOfMonth - 1)
        fun row(d: java.time.LocalDate) = AppSide.layOut(rv).let { (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_date)?.text?.startsWith("%02d-%02d".format(d.monthValue, d.dayOfMonth)) == true } }
        waitFor { row(today) != null }
        fun cell(d: java.time.LocalDate, id: Int) = row(d)!!.findViewById<TextView>(id).text.toString()
        val sales = stubs.server.GuanyuntaiPart.days.filterKeys { it.startsWith("store-1/") && it.endsWith("/$today") }.values.sumOf { it.sales }
        assertEquals(sales / cell(today, R.id.tv_target).toDouble() * 100, cell(today, R.id.tv_ratio).removeSuffix("%").toDouble(), 0.02)
        if (today.plusDays(1).month == today.month) assertEquals("0.00%", cell(today.plusDays(1), R.id.tv_ratio))

        links[1].performClick()
        val clerks = Robolectric.buildActivity(MonthTargetDetailAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitFor { clerkRows(clerks).size == 3 }
        assertEquals("示范一店月销售指标", clerks.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // the saved targets, and the store's clerk who has none yet (李四)
        assertEquals(listOf("张三", "周敏", "李四"), clerkRows(clerks).keys.toList())
        assertEquals(listOf("20,000.00", "10,000.00"), clerkRows(clerks).values.take(2).map { it.findViewById<TextView>(R.id.et_clerk_target).text.toString() })
        // 周敏 gives 4000 of hers to 李四
        type(clerks, "周敏", "6000")
        type(clerks, "李四", "4000")
        val submit = clerks.findViewById<Button>(R.id.bt_submit)
        AppSide.layOut(clerks.window.decorView)
        assertTrue(usable(submit) && submit.text.isNotEmpty())
        submit.performClick()
        waitFor { AppPart.targets["store-1|$month"]?.get("clerks") == linkedMapOf("clerk-1" to 20000f, "clerk-2" to 6000f, "clerk-b" to 4000f) }

        val empty = Robolectric.buildActivity(DayTargetAct::class.java, Intent().putExtra("storeId", "store-1")
            .putExtra("storeName", "示范一店").putExtra("yearMonth", YearMonth.now().plusMonths(1).toString())).setup().get()
        waitFor { find(empty.window.decorView, "暂无日指标数据") != null }
    }

    // a target task from a message opens its month through the target service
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
    // the year chooser spans the store's years with targets, from the oldest to the newest
    @Test
    fun yearChooserSpansTheYears() {
        val old = YearMonth.now().minusYears(2)
        AppPart.targets["store-1|$old"] = AppPart.targets["store-1|$month"]!!
        val act = Robolectric.buildActivity(TargetIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.target")).setup().get()
        waitFor { act.findViewById<TextView>(R.id.tv_select_year)?.hasOnClickListeners() == true }
        val year = act.findViewById<TextView>(R.id.tv_select_year)
        AppSide.layOut(act.window.decorView)
        assertTrue(usable(year))
        year.performClick()
        val chooser = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals("${old.year}-01-01", chooser.getStringExtra(DateChooserActivity.MIN_DATE))
        assertEquals("${YearMonth.now().year}-01-01", chooser.getStringExtra(DateChooserActivity.MAX_DATE))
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
