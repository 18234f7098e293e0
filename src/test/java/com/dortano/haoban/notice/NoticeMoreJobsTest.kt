package com.dortano.haoban.notice

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.message.MessageSide
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.notice.repository.NoticeDatabase
import com.dortano.haoban.notice.ui.DisplayAppendixAct
import com.dortano.haoban.notice.ui.LocalAppendixListAct
import com.dortano.haoban.notice.ui.NoticeClerksAct
import com.dortano.haoban.notice.ui.NoticeDetailActNew
import com.dortano.haoban.personalcenter.mvvm.view.activity.AboutActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

private fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

private fun Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
}

/** Runs the main looper, its clock moving on (a pull-to-refresh's opening animation takes time), until [done] holds. */
private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}

/** Announcement detail (job 2), attachments viewed, downloaded and opened (4), my attachments (5), a report appendix from a message (7). */
@RunWith(RobolectricTestRunner::class)
class NoticeMoreJobsTest {
    lateinit var app: Application

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
    }

    @After
    fun tearDown() = MessageSide.stop()

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")

    private fun jump(bizType: Int, ext: JSONObject, bizId: String? = null) {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ServiceFactory.alias(IMessageService::class).bizJump(bizType, bizId, ext, "user-1", "ent-1", host)
    }

    // jobs 7, 4 and 5: a report message opens its appendix; it is downloaded into the app's files, kept in Room and
    // opened in another app; my attachments list it under its month and delete it
    @Test
    fun reportAppendixIsDownloadedOpenedListedAndDeleted() {
        val url = StubServer.url + "haoban-app-announcement-mobile-web/files/holiday.pdf"
        jump(26, JSONObject().put("url", url).put("name", "放假安排.pdf").put("size", 2048L))
        val intent = nextStarted()
        assertEquals(DisplayAppendixAct::class.java.name, intent.component!!.className)

        val display = Robolectric.buildActivity(DisplayAppendixAct::class.java, intent).setup().get()
        val dao = NoticeDatabase.getAppendixDao(app)
        val fileId = display.appendix.fileId
        assertNull(dao.find(fileId))
        display.findViewById<TextView>(R.id.tv_download).performClick()
        settle { dao.find(fileId) != null }
        val file = File(dao.find(fileId)!!.localPath!!)
        assertTrue(file.readText().startsWith("%PDF"))
        assertTrue(file.path.startsWith(File(app.getExternalFilesDir(null), "公告/user-1").path))

        display.moreOpen(display.findViewById(R.id.tv_download) ?: display.window.decorView)
        val open = nextStarted()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.dortano.haoban.fileProvider", open.data!!.authority)
        assertEquals("application/pdf", open.type)

        val mine = Robolectric.buildActivity(LocalAppendixListAct::class.java, Intent(app, LocalAppendixListAct::class.java).putExtra("userId", "user-1")).setup().get()
        val texts = mine.laidOut().texts()
        assertTrue(texts.toString(), SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Date()) in texts && "放假安排.pdf" in texts)
        mine.window.decorView.findViewById<View>(R.id.tv_delete).performClick()
        assertNull(dao.find(fileId))
        assertFalse(file.exists())
        assertTrue("你还没有附件内容哦~" in mine.laidOut().texts())
    }
}
