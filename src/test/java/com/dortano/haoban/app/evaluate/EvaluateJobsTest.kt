/*
 * Drives the evaluation index screen, EvaluateIndexAct, against the records in AppPart and the
 * users in stubs.server.Store, opened by open() with the store from AppSide. One case narrows to
 * bad evaluations, replies as manager through InputDialog, checks both the list and the stored
 * record, then widens to all. Another appends 21 copies of an evaluation to force a second page,
 * and the last picks another store through the chooser activity and checks the list follows it.
 * The list fills asynchronously, so every check polls with waitFor, and server data is changed
 * before or while the screen reads it.
 */
package com.dortano.haoban.app.evaluate

import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.waitFor
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.biz.ui.dialog.InputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.common.constant.key.KeyConst
import stubs.server.AppPart

@RunWith(RobolectricTestRunner::class)
class EvaluateJobsTest {

    @Before
    fun setUp() {
        BaseSide.start()
    }


    /**
     * manager becomes the store's isManager flag, 1 for the manager and 0 otherwise; setup() takes
     * the activity through create, start and resume.
     */
    private fun open(manager: Int) = Robolectric.buildActivity(EvaluateIndexAct::class.java,
        AppSide.indexIntent("com.dortano.haoban.app.evaluate", AppSide.store(manager))).setup().get()

    // the list opens on "with content", "bad" narrows it, the manager's reply is stored and shown; "all" lists all
    @Test
    fun filterThenReplyAsManager() {
        val act = open(manager = 1)
        val total = act.findViewById<TextView>(R.id.tv_total)
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        // The screen opens on the "with content" filter, which for the server's data yields 2
        // rows, one of them 李四.
        waitFor { total.text.toString() == "2条" && find(list, "李四") != null }
        // each score reads its rule and its value
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).containsAll(listOf("服务 9.0", "质量 9.0")))
        act.findViewById<TextView>(R.id.tv_bad_eva).performClick()
        // The bad filter leaves a single row, 赵六, and drops 李四.
        waitFor { total.text.toString() == "1条" && find(list, "李四") == null }
        assertEquals("赵六", list.getChildAt(0).findViewById<TextView>(R.id.tv_cst_name).text.toString())

        // The reply shows the replier's nickname as the server holds it for clerk-1, so it is
        // changed first to prove the shown name comes from the server.
        stubs.server.Store.users.first { it["clerkId"] == "clerk-1" }["nickName"] = "小张" // as 个人资料 saves it
        list.getChildAt(0).findViewById<TextView>(R.id.tv_reply).performClick()
        // A manager's tap opens an InputDialog, where the non-manager case only got a toast.
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.input.setText("抱歉让您久等了")
        dialog.send.performClick()
        waitFor { find(list, "抱歉让您久等了") != null && find(list, "小张") != null }
        // The reply lands on eva-3 in the server's records, which makes 赵六's row eva-3.
        assertEquals("抱歉让您久等了", AppPart.evaluations.first { it["evaluateId"] == "eva-3" }["replyContent"])

        // "all" lists every evaluation of the store
        act.findViewById<TextView>(R.id.tv_all).performClick()
        // The list is laid out on each try, because with 4 rows 钱七 may not be bound until the list
        // has a size.
        waitFor { total.text.toString() == "4条" && AppSide.layOut(list).let { find(list, "钱七") != null } }
    }
    // a list longer than a page (20) shows its last, shorter page too
    @Test
    fun theLastPageIsListed() {
        // Each of the 21 copies of the first evaluation gets a new id and name and a time 1 to 21
        // minutes older, so the 2 rows under the filter become 23, past one page of 20.
        val first = AppPart.evaluations.first()
        repeat(21) { i -> AppPart.evaluations += stubs.server.Store.Record(*first.entries.map { it.key to it.value }.toTypedArray())
            .apply { this["evaluateId"] = "eva-x$i"; this["memberName"] = "会员$i"; this["createTime"] = (first["createTime"] as Long) - (i + 1) * 60_000L } }
        val act = open(manager = 1)
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { act.findViewById<TextView>(R.id.tv_total).text.toString() == "23条" && find(list, "李四") != null }
        // scrolled to its end, the list loads and shows the oldest one
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); AppSide.layOut(list); find(list, "赵六") != null }
    }
    // the switch icon goes to the store chooser; the chosen store's evaluations are listed
    @Test
    fun switchTheStore() {
        // A copy moved to store-2 and named 孙八 gives the second store exactly one row.
        AppPart.evaluations += stubs.server.Store.Record(*AppPart.evaluations.first().entries.map { it.key to it.value }.toTypedArray())
            .apply { this["evaluateId"] = "eva-9"; this["storeId"] = "store-2"; this["memberName"] = "孙八" }
        val act = open(manager = 1)
        val total = act.findViewById<TextView>(R.id.tv_total)
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { total.text.toString() == "2条" }
        // The only ImageView under the total's parent is the switch icon.
        all(total.parent as android.view.View, android.widget.ImageView::class.java).single().performClick()
        val chooser = shadowOf(act).nextStartedActivityForResult
        assertEquals(AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        // The chooser intent carries the current store's id.
        assertEquals("store-1", chooser.intent.getStringExtra(KeyConst.KEY_STORE_ID))
        // Returns store-2 as if it were picked; the screen reloads for it, showing 1 row, 孙八, and
        // no 李四.
        shadowOf(act).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(KeyConst.KEY_STORE, AppSide.store().copy(storeId = "store-2", storeName = "示范二店")))
        waitFor { total.text.toString() == "1条" && find(list, "孙八") != null }
        assertEquals(null, find(list, "李四"))
    }
}
