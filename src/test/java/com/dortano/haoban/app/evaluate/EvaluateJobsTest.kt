package com.dortano.haoban.app.evaluate

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.biz.ui.dialog.InputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppPart

@RunWith(RobolectricTestRunner::class)
class EvaluateJobsTest {

    @Before
    fun setUp() {
        BaseSide.start()
    }

    @After
    fun tearDown() = BaseSide.stop()

    private fun open(manager: Int) = Robolectric.buildActivity(EvaluateIndexAct::class.java,
        AppSide.indexIntent("com.dortano.haoban.app.evaluate", AppSide.store(manager))).setup().get()

    // jobs 1 and 2: the list opens on "with content", "bad" narrows it, and the manager's reply is stored and shown
    @Test
    fun filterThenReplyAsManager() {
        val act = open(manager = 1)
        val total = act.findViewById<TextView>(R.id.tv_total)
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        BaseSide.waitFor { total.text.toString() == "2条" && AppSide.find(list, "李四") != null }
        act.findViewById<TextView>(R.id.tv_bad_eva).performClick()
        BaseSide.waitFor { total.text.toString() == "1条" && AppSide.find(list, "李四") == null }
        assertEquals("赵六", list.getChildAt(0).findViewById<TextView>(R.id.tv_cst_name).text.toString())

        list.getChildAt(0).findViewById<TextView>(R.id.tv_reply).performClick()
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.input.setText("抱歉让您久等了")
        dialog.send.performClick()
        BaseSide.waitFor { AppSide.find(list, "抱歉让您久等了") != null }
        assertEquals("抱歉让您久等了", AppPart.evaluations.first { it["evaluateId"] == "eva-3" }["replyContent"])
    }
}
