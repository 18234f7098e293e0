/*
 * Tests the announcement screens against the stub server as user-1: the list with its label
 * filter, the error page when the server is down, the split between read and unread staff, and the
 * attachment DAO. Each screen is built with Robolectric from an Intent carrying the ids it needs,
 * and waitFor polls until the view shows the expected data. Two helpers measure and lay out a
 * RecyclerView by hand at 1080×1920, so its rows exist to be read.
 */
package com.dortano.haoban.notice

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.message.MessageSide
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.model.Attach
import com.dortano.haoban.notice.repository.NoticeDatabase
import com.dortano.haoban.notice.ui.NoticeAppIndexAct
import com.dortano.haoban.notice.ui.NoticeClerksAct
import com.dortano.haoban.notice.ui.NoticeDetailActNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.time.Duration

/** Announcements: the list by label, read and unread staff, the attachments kept in Room. */
@RunWith(RobolectricTestRunner::class)
class NoticeJobsTest {
    lateinit var app: Application

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
    }

    // the labels, then the list; a label filters it
    @Test
    fun listShowsAnnouncementsAndALabelFiltersThem() {
        // The activity reads its enterprise and user from these extras.
        val intent = Intent(app, NoticeAppIndexAct::class.java).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")
        val act = Robolectric.buildActivity(NoticeAppIndexAct::class.java, intent).setup().get()
        // Measures and lays out the list at exactly 1080×1920 on every call, so rows for newly
        // arrived data are bound and counted. It returns an empty list while the view is missing,
        // and rows without a tv_title are skipped.
        fun titles(): List<String> {
            val list = act.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
            val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
            list.measure(spec(1080), spec(1920)); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        }
        // the pinned one first, then the newest
        waitFor { titles() == listOf("国庆放假通知", "考勤制度", "门店陈列规范") }
        val labels = act.findViewById<android.widget.LinearLayout>(R.id.ll_labels)
        // Index 0 is 全部, 1 is 通知 and 2 is 制度; the click below relies on this order.
        assertEquals(listOf("全部", "通知", "制度"), (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() })

        // Clicking 制度 narrows the list to the two rules, keeping their relative order.
        labels.getChildAt(2).performClick()
        waitFor { titles() == listOf("考勤制度", "门店陈列规范") }
    }

    // the labels not loaded (the server down): the list shows the error page
    @Test
    fun labelsFailingShowTheErrorPage() {
        // Stopping the server before the activity is built makes the very first request, the
        // labels, fail.
        StubServer.stop()
        val intent = Intent(app, NoticeAppIndexAct::class.java).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")
        val act = Robolectric.buildActivity(NoticeAppIndexAct::class.java, intent).setup().get()
        // isShown is true only when the view and all its ancestors are visible; the safe call
        // covers the time before the view exists.
        waitFor { act.findViewById<TextView>(com.dortano.haoban.common.R.id.tv_error)?.isShown == true }
    }

    // an announcement's staff in two tabs with their counts; opening the announcement moves its reader to "read"
    // (under the name and nickname the user saved)
    @Test
    fun staffListsSplitReadAndUnread() {
        // Setting the nickname in the store before the detail opens lets the read record show
        // 张三(小张).
        stubs.server.Store.users.first { it["userId"] == "user-1" }["nickName"] = "小张"
        // Opening the detail as user-1 is what moves user-1 into the read tab; the wait for the
        // title makes sure the detail has loaded first.
        val detail = Robolectric.buildActivity(NoticeDetailActNew::class.java, Intent(app, NoticeDetailActNew::class.java)
            .putExtra("announcementId", "notice-2").putExtra("userId", "user-1")).setup().get()
        waitFor { find(detail.window.decorView, "考勤制度") != null }

        val act = Robolectric.buildActivity(NoticeClerksAct::class.java, Intent(app, NoticeClerksAct::class.java)
            .putExtra("announcementId", "notice-2")).setup().get()
        // Picks the ClerksFragment whose readStatus argument matches, 0 for unread and 1 for read,
        // lays out its list the same way titles() does, and returns an empty list until the
        // fragment and its view exist.
        fun names(readStatus: Int): List<String> {
            val tab = act.supportFragmentManager.fragments.filterIsInstance<NoticeClerksAct.ClerksFragment>()
                .firstOrNull { it.arguments?.getInt("readStatus") == readStatus } ?: return emptyList()
            val list = tab.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
            val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
            list.measure(spec(1080), spec(1920)); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_clerk_name)?.text?.toString() }
        }
        // Both tabs are polled together, since each loads on its own.
        waitFor(step = Duration.ofMillis(100)) { names(0) == listOf("周敏", "陈静", "李四") && names(1) == listOf("张三(小张)") }
        // The tab titles carry the counts: 3 unread and 1 read, matching the names above.
        assertTrue(texts(act.window.decorView).toString(), texts(act.window.decorView).containsAll(listOf("未读(3)", "已读(1)")))
    }

    // a downloaded attachment is kept by file id, listed for its user, and deleted
    @Test
    fun attachmentsAreKeptListedAndDeleted() {
        val dao = NoticeDatabase.getAppendixDao(app)
        val appendix = Appendix.from(Attach("pdf", "https://files.invalid/holiday.pdf", 2048L, "放假安排.pdf", "file-1"), "user-1")
        appendix.localPath = app.filesDir.absolutePath + "/放假安排.pdf"
        dao.insert(appendix)
        // A second insert with the same file id and a different path: the find below returns
        // "again", so the record is kept by file id and the later insert replaces the earlier one.
        dao.insert(appendix.copy(localPath = "again"))
        val kept = dao.find("file-1")!!
        assertEquals("again", kept.localPath)
        // Appendix.from turned the "pdf" type string into Appendix.PDF.
        assertEquals(Appendix.PDF, kept.type)
        assertEquals(listOf("file-1"), dao.query("user-1").map { it.fileId })
        dao.delete(kept)
        // After the delete, the same file id finds nothing.
        assertNull(dao.find("file-1"))
    }
}
