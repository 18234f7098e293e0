/*
 * Drives the call-task screens under Robolectric against the in-memory stub server, whose data
 * lives in CallPart.tasks and CustomerPart.members. Each test opens a screen with an intent that
 * carries the store or a Task. It then loops with waitFor, which advances the looper clock by tick
 * and lays out the view tree again each round, until the expected texts appear. Views are found by
 * their text, clickableUp climbs to the clickable ancestor, and the test clicks it. Results are
 * checked through toasts, dialogs, started activities or the stub's task maps. Some tests write
 * fields such as calls straight into those maps to meet a screen's precondition without going
 * through the UI.
 */
package com.dortano.haoban.call

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.TaskApplication
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct
import com.dortano.haoban.call.task.ui.act.ChooseClerkAct
import com.dortano.haoban.call.task.ui.act.ClerkListAct
import com.dortano.haoban.call.task.ui.act.ForceFinishTaskAct
import com.dortano.haoban.call.task.ui.act.GiveUpTaskAct
import com.dortano.haoban.call.task.ui.act.TaskIndexAct
import com.dortano.haoban.call.task.ui.act.TaskIndexActNew
import com.dortano.haoban.call.task.ui.act.TaskInputAct
import com.dortano.haoban.common.api.ITaskDetail
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.customer.ui.act.CSTDetailAct
import java.time.Duration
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
import org.robolectric.shadows.ShadowToast
import stubs.server.CallPart
import stubs.server.CustomerPart

@RunWith(RobolectricTestRunner::class)
class CallJobsTest {

    /**
     * Set before each test and used as the context of every Intent built here.
     */
    private lateinit var app: Application
    /**
     * The store extra for every screen; its clerk, clerk-1, is the executive clerk that task-3
     * still names after the hand-over test, which moves only task-1 and task-2.
     */
    private val store = Store("store-1", "示范一店", brandId = "brand-store-1", clerkId = "clerk-1", isManager = 1,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    /**
     * Runs before each test, so each test gets the Application that BaseSide.start returns.
     */
    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    /** Texts of the dialog shown last. */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    /** The looper's clock moves on by this each round of waitFor (the refresh layout starts its load after a delay). */
    private val tick = Duration.ofMillis(100)

    /**
     * Measures and lays out the tree at a fixed 1080x1920 so RecyclerView binds its rows; rows
     * that arrive after a load are only in the view tree, and so in texts, once a layout pass has
     * run, which is why the waits call this on every round.
     */
    private fun relayout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Takes the plain toast text first; a toast with a custom view instead gives all texts of that
     * view, joined with ", ".
     */
    private fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    /**
     * Returns the stub's own map for the id, so tests read the server's writes from it and can
     * also change it; an unknown id throws NoSuchElementException from first.
     */
    private fun task(id: String) = CallPart.tasks.first { it["taskId"] == id }

    /**
     * Opens the detail for Task(id, 1) of the store and returns only once the task's title from
     * the stub is on screen, so callers can click at once.
     */
    private fun detail(id: String): CallTaskDetailAct {
        val intent = Intent(app, CallTaskDetailAct::class.java).putExtra("task", Task(id, 1)).putExtra("store", store)
        val act = Robolectric.buildActivity(CallTaskDetailAct::class.java, intent).setup().get()
        waitFor(step = tick) {
            relayout(act.window.decorView)
            texts(act.window.decorView).contains(task(id)["title"])
        }
        return act
    }

    /** Clicks the positive button of the dialog shown last. */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()

    // the clerk's task list of the store, newest first, with its status filter
    @Test
    fun taskListShowsTheStoreTasks() {
        // The newer list screen reads the store from the "store" extra.
        val act = Robolectric.buildActivity(TaskIndexActNew::class.java, Intent(app, TaskIndexActNew::class.java).putExtra("store", store))
            .setup().get()
        val root = act.window.decorView
        waitFor(step = tick) {
            relayout(root)
            // Waits until all three stub task titles are laid out, which means the first page has
            // loaded.
            texts(root).containsAll(listOf("生日回访", "沉睡会员唤醒", "新会员回访"))
        }
        // The filter bar labels are already there with the rows.
        assertTrue(texts(root).containsAll(listOf("全部", "任务状态", "未完成", "完成")))
        // each row shows its member's name and card number
        assertTrue(CustomerPart.members.filter { m -> CallPart.tasks.any { it["memberId"] == m["memberId"] } }
            .all { texts(root).containsAll(listOf(it["memberName"], it["cardNum"])) })

        // the status filter: only the done task stays
        clickableUp(find(root, "任务状态")!!).performClick()
        // Lays out again so the options of the just-opened filter are in the tree before find
        // looks for "已完成".
        relayout(root)
        clickableUp(find(root, "已完成")!!).performClick()
        (find(root, "重置")!!.parent as View).findViewById<View>(R.id.tv_complete).performClick()
        // The reload has finished only when the done task is still shown and 生日回访 has gone;
        // checking just one of the two could pass on the old list.
        waitFor(step = tick) {
            relayout(root)
            texts(root).contains("新会员回访") && !texts(root).contains("生日回访")
        }
    }

    // the store's older task list: its 筛选 tab opens the status filter, and the status picked reloads the list
    @Test
    fun olderTaskListFiltersByStatus() {
        // Unlike the newer screen, this one takes the store under KeyConst.KEY_STORE.
        val act = Robolectric.buildActivity(TaskIndexAct::class.java, Intent(app, TaskIndexAct::class.java).putExtra(KeyConst.KEY_STORE, store))
            .setup().get()
        val root = act.window.decorView
        waitFor(step = tick) {
            relayout(root)
            texts(root).containsAll(listOf("生日回访", "新会员回访"))
        }
        // This screen's filter opens from its 筛选 tab instead of a 任务状态 header.
        clickableUp(find(root, "筛选")!!).performClick()
        relayout(root)
        clickableUp(find(root, "已完成")!!).performClick()
        (find(root, "重置")!!.parent as View).findViewById<View>(R.id.tv_complete).performClick()
        waitFor(step = tick) {
            relayout(root)
            // Same end state as the newer list: only the done task stays.
            texts(root).contains("新会员回访") && !texts(root).contains("生日回访")
        }
    }

    // the detail shows the member (CustomerPart's, with its orders and its age from its birthday); a two-way
    // call is sent and lands in the task's records; another call waits 30 seconds; the member's card opens the member
    @Test
    fun twoWayCallIsSent() {
        val act = detail("task-1")
        // The member row of CustomerPart that task-1 points at through memberId.
        val mem = CustomerPart.members.first { it["memberId"] == task("task-1")["memberId"] }
        relayout(act.window.decorView)
        // Counts full years from the stub birthday to today, so a birthday one day short of 30
        // years ago gives 29, as R.string.age_birthday expects.
        val age = java.time.Period.between(java.time.LocalDate.parse(mem.str("birthday")), java.time.LocalDate.now()).years
        // The member card shows the card number, clerk name and age text, and the two values of
        // CustomerPart.costs: the first formatted through price_rmb_f as a Float, the second as
        // plain text.
        assertTrue(texts(act.findViewById(R.id.rv)).containsAll(listOf(mem["cardNum"], mem["clerkName"], act.getString(R.string.age_birthday, age, mem["birthday"]),
            act.getString(R.string.price_rmb_f, CustomerPart.costs(mem).first.toFloat()), CustomerPart.costs(mem).second.toString())))
        // The first tap only asks: the dialog must show the member's name and phone before
        // anything is sent.
        act.findViewById<View>(R.id.tv_call).performClick()
        assertTrue(dialogTexts().containsAll(listOf(mem["memberName"], mem["phoneNumber"])))
        confirm()
        // The toast appears only after the stub has accepted the two-way call.
        waitFor(step = tick) { latestToast() == "双向呼叫已成功发送，请注意手机来电" }
        // The stub counts the call on the task, which is what the complete and give-up checks
        // below read.
        assertEquals(1, task("task-1")["calls"])
        // The call also adds a task record whose text holds the dialed number.
        @Suppress("UNCHECKED_CAST")
        assertEquals("拨打电话 ${mem["phoneNumber"]}", (task("task-1")["records"] as List<Map<String, Any?>>).last()["optContent"])

        // Kept so the next check can show that a quick second tap opens no new dialog.
        val asked = ShadowDialog.getLatestDialog()
        act.findViewById<View>(R.id.tv_call).performClick()
        // A second tap right after a call is refused with a toast.
        assertEquals("拨打过于频繁，请稍后", latestToast())
        assertTrue(asked === ShadowDialog.getLatestDialog())
        // 30 seconds on (the screen keeps the time of its last call in its intent)
        act.intent.putExtra("last_call_time", act.intent.getLongExtra("last_call_time", 0) - 30_000)
        act.findViewById<View>(R.id.tv_call).performClick()
        // Past the interval the tap asks again: a new dialog, again with the phone number.
        assertTrue(asked !== ShadowDialog.getLatestDialog() && dialogTexts().contains(mem["phoneNumber"]))
        ShadowDialog.getLatestDialog().dismiss()

        relayout(act.window.decorView)
        // The member's name row inside the detail list, climbed to its clickable ancestor.
        val row = clickableUp(find(act.findViewById(R.id.rv), mem.str("memberName")!!)!!)
        assertTrue(usable(row))
        row.performClick()
        // The tap starts the member screen with a plain startActivity, read here from the shadow.
        val member = shadowOf(act).nextStartedActivity
        assertEquals(CSTDetailAct::class.java.name, member.component!!.className)
        // Built from the very intent the detail sent, so the member id it carries is what
        // CSTDetailAct loads; the wait ends when its name field shows the stub member.
        val card = Robolectric.buildActivity(CSTDetailAct::class.java, member).setup().get()
        waitFor(step = tick) { card.findViewById<TextView>(com.dortano.haoban.customer.R.id.tv_name).text.toString() == mem["memberName"] }
    }

    // a task is completed only after a call, with a note of five characters or more
    @Test
    fun taskIsCompletedAfterACall() {
        val act = detail("task-1")
        // With no call on the task yet, completing is refused in a dialog.
        act.findViewById<View>(R.id.fl_complete).performClick()
        waitFor(step = tick) { dialogTexts().contains("与会员电话沟通后，方可完成任务") }

        // Sets the stub call count directly to meet the one-call rule without placing a call.
        task("task-1")["calls"] = 1
        act.findViewById<View>(R.id.fl_complete).performClick()
        // The note screen is started for a result, so the wait looks at pending for-result starts.
        waitFor(step = tick) { shadowOf(act).peekNextStartedActivityForResult() != null }
        val next = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(TaskInputAct::class.java.name, next.component!!.className)

        // Built from the detail's own intent, so the task it carries reaches TaskInputAct.
        val input = Robolectric.buildActivity(TaskInputAct::class.java, next).setup().get()
        val edit = input.findViewById<EditText>(R.id.input)
        val done = input.findViewById<TextView>(R.id.tv_complete)
        // Three characters, below the five needed, so the done button stays off.
        edit.setText("已沟通")
        assertFalse(done.isEnabled)
        // Ten characters, enough to enable the done button.
        edit.setText("已电话沟通，会员满意")
        done.performClick()
        // The stub stores status 2 once the note is sent.
        waitFor(step = tick) { task("task-1")["taskStatus"] == 2 }
    }

    // giving up is allowed after two calls; the reason is stored
    @Test
    fun taskIsGivenUpAfterTwoCalls() {
        val act = detail("task-2")
        // One call is below the two needed to give up.
        task("task-2")["calls"] = 1
        act.findViewById<View>(R.id.tv_give_up).performClick()
        // no call from this screen yet: the dialog offers to call the member
        waitFor(step = tick) { dialogTexts().contains("请尝试联系会员\n联系2次后，方可放弃任务") }

        // Two calls meet the rule, so the tap now opens the reason screen.
        task("task-2")["calls"] = 2
        act.findViewById<View>(R.id.tv_give_up).performClick()
        waitFor(step = tick) { shadowOf(act).peekNextStartedActivityForResult() != null }
        val next = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(GiveUpTaskAct::class.java.name, next.component!!.className)

        // Built from the detail's own intent so the task id reaches GiveUpTaskAct.
        val giveUp = Robolectric.buildActivity(GiveUpTaskAct::class.java, next).setup().get()
        val root = giveUp.window.decorView
        // a reason chip fills the reason
        relayout(root)
        clickableUp(find(root, "多次拨打未接")!!).performClick()
        // The chip writes its text into the single EditText, with a leading space and in 【】.
        assertEquals(" 【多次拨打未接】", all(root, EditText::class.java).single().text.toString())
        find(root, "确定")!!.performClick()
        // The stub stores status 3 after giving up.
        waitFor(step = tick) { task("task-2")["taskStatus"] == 3 }
        // The stored record holds the reason without the leading space the field shows.
        @Suppress("UNCHECKED_CAST")
        assertEquals("放弃任务：【多次拨打未接】", (task("task-2")["records"] as List<Map<String, Any?>>).last()["optContent"])
    }

    // finishing ahead of time with a reason and a photo from the album (uploaded, then sent with the task)
    @Test
    fun taskIsFinishedAheadWithAPhoto() {
        // A real 8x8 PNG in the cache dir, so the picked file can be decoded and uploaded.
        val photo = java.io.File(app.cacheDir, "shop.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // This screen takes only the task id, under "taskId".
        val act = Robolectric.buildActivity(ForceFinishTaskAct::class.java,
            Intent(app, ForceFinishTaskAct::class.java).putExtra("taskId", "task-1")).setup().get()
        val save = act.findViewById<TextView>(R.id.tv_save)
        // Granted before the tap, so the action sheet opens without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        // the add tile, then the album in the action sheet
        act.findViewById<ViewGroup>(R.id.image_container).getChildAt(0).performClick()
        // Picks the album entry of the action sheet that the add tile opened.
        clickableUp(find(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")!!).performClick()
        waitFor(step = tick) { shadowOf(act).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(act).nextStartedActivityForResult
        // Returns the file Uri as if the album had picked it.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // Two children means the picked photo now has a tile beside the one tapped.
        waitFor(step = tick) { act.findViewById<ViewGroup>(R.id.image_container).childCount == 2 }
        act.findViewById<EditText>(R.id.input).setText("客人未接，已短信通知")
        // With both a reason and a photo, save is enabled.
        assertTrue(save.isEnabled)
        save.performClick()
        // The stub stores status 5 for finishing ahead, along with the uploaded photo.
        waitFor(step = tick) { task("task-1")["taskStatus"] == 5 }
        assertEquals(1, (task("task-1")["photos"] as List<*>).size)
    }

    // one task: the manager picks a clerk on the detail; the task moves to that clerk
    @Test
    fun taskIsAssignedFromTheDetail() {
        val act = detail("task-2")
        act.findViewById<View>(R.id.fl_assign).performClick()
        // Read without waiting: the assign tap starts ChooseClerkAct for a result at once.
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(ChooseClerkAct::class.java.name, pick.intent.component!!.className)
        val choose = Robolectric.buildActivity(ChooseClerkAct::class.java, pick.intent).setup().get()
        waitFor(step = tick) {
            relayout(choose.window.decorView)
            // Waits for the stub clerk list to load and lay out.
            texts(choose.window.decorView).contains("周敏")
        }
        clickableUp(find(choose.window.decorView, "周敏")!!).performClick()
        // Picking a clerk asks for confirmation in a dialog titled with the task type.
        assertTrue(dialogTexts().contains("【话务任务】移交任务"))
        confirm()
        // Confirming finishes the chooser with its result set.
        assertTrue(choose.isFinishing)
        // Robolectric does not pass a result between activities built separately, so the chooser's
        // result code and intent are handed to the detail by hand.
        shadowOf(act).receiveResult(pick.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        // The detail sends the hand-over and the stub moves task-2 to the picked clerk.
        waitFor(step = tick) { task("task-2")["executiveClerkId"] == "clerk-2" }
    }

    // the manager hands tasks to another clerk of the store
    @Test
    fun tasksAreHandedToAnotherClerk() {
        // Both tasks go in one ArrayList extra, so the screen hands them over in a single pick.
        val tasks = arrayListOf(Task("task-1", 1), Task("task-2", 1))
        val intent = Intent(app, ClerkListAct::class.java).putExtra("store", store).putExtra("tasks", tasks)
        val act = Robolectric.buildActivity(ClerkListAct::class.java, intent).setup().get()
        val root = act.window.decorView
        waitFor(step = tick) {
            relayout(root)
            texts(root).contains("周敏")
        }
        clickableUp(find(root, "周敏")!!).performClick()
        // Picking the clerk asks for confirmation; confirming sends the hand-over.
        confirm()
        waitFor(step = tick) { task("task-1")["executiveClerkId"] == "clerk-2" }
        assertEquals("clerk-2", task("task-2")["executiveClerkId"])
        // task-3 was not in the extra, so it stays with clerk-1.
        assertEquals("clerk-1", task("task-3")["executiveClerkId"])
    }

    // the scanned task opens read-only through the registered ITaskDetail: its actions stay off
    @Test
    fun scannedTaskOpensReadOnly() {
        // A bare activity, only there to start the detail through ActivityNavigator.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resolves the registered ITaskDetail and opens task-1 by its id alone, with no store
        // extra.
        ServiceFactory.alias(ITaskDetail::class).start(ActivityNavigator(host), "task-1")
        val next = shadowOf(host).nextStartedActivity
        // The registered ITaskDetail opens the same detail screen.
        assertEquals(CallTaskDetailAct::class.java.name, next.component!!.className)
        val act = Robolectric.buildActivity(CallTaskDetailAct::class.java, next).setup().get()
        // The adapter is set once the detail has loaded.
        waitFor(step = tick) { act.findViewById<RecyclerView>(R.id.rv)?.adapter != null }

        // In this mode both the call and give-up actions are disabled.
        assertFalse(act.findViewById<View>(R.id.tv_call).isEnabled)
        assertFalse(act.findViewById<View>(R.id.tv_give_up).isEnabled)
    }
}
