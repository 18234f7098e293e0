package com.dortano.haoban.notice

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.getResult
import com.dortano.haoban.message.MessageSide
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.model.Attach
import com.dortano.haoban.notice.model.Clerk
import com.dortano.haoban.notice.repository.Api
import com.dortano.haoban.notice.repository.NoticeDatabase
import com.dortano.haoban.notice.ui.NoticeAppIndexAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Announcements: the list by label (job 18), read and unread staff (job 20), the attachments kept in Room (jobs 21, 22). */
@RunWith(RobolectricTestRunner::class)
class NoticeJobsTest {
    lateinit var app: Application

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
    }

    @After
    fun tearDown() = MessageSide.stop()

    // job 18: the labels, then the list; a label filters it
    @Test
    fun listShowsAnnouncementsAndALabelFiltersThem() {
        val intent = Intent(app, NoticeAppIndexAct::class.java).putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1")
        val act = Robolectric.buildActivity(NoticeAppIndexAct::class.java, intent).setup().get()
        fun titles(): List<String> {
            val list = act.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
            val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
            list.measure(spec(1080), spec(1920)); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        }
        // the pinned one first, then the newest
        MessageSide.waitFor { titles() == listOf("国庆放假通知", "考勤制度", "门店陈列规范") }
        val labels = act.findViewById<android.widget.LinearLayout>(R.id.ll_labels)
        assertEquals(listOf("全部", "通知", "制度"), (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() })

        labels.getChildAt(2).performClick()
        MessageSide.waitFor { titles() == listOf("考勤制度", "门店陈列规范") }
    }

    // job 20: opening the detail marks it read; the staff lists split read and unread
    @Test
    fun openingAnAnnouncementMovesTheReaderToTheReadList() {
        fun clerks(read: Int): List<Clerk> = Api.get().queryClerks(read, "notice-2").getResult().blockingFirst()?.list.orEmpty()
        assertEquals(setOf("张三", "李四"), clerks(0).map { it.getName() }.toSet())
        Api.get().queryNoticeDetail("notice-2", "user-1").getResult().blockingFirst()
        assertEquals(listOf("张三"), clerks(1).map { it.getName() })
        assertEquals(listOf("李四"), clerks(0).map { it.getName() })
    }

    // jobs 21, 22: a downloaded attachment is kept by file id, listed for its user, and deleted
    @Test
    fun attachmentsAreKeptListedAndDeleted() {
        val dao = NoticeDatabase.getAppendixDao(app)
        val appendix = Appendix.from(Attach("pdf", "https://files.invalid/holiday.pdf", 2048L, "放假安排.pdf", "file-1"), "user-1")
        appendix.localPath = app.filesDir.absolutePath + "/放假安排.pdf"
        dao.insert(appendix)
        dao.insert(appendix.copy(localPath = "again"))
        val kept = dao.find("file-1")!!
        assertEquals("again", kept.localPath)
        assertEquals(Appendix.PDF, kept.type)
        assertEquals(listOf("file-1"), dao.query("user-1").map { it.fileId })
        dao.delete(kept)
        assertNull(dao.find("file-1"))
    }
}
