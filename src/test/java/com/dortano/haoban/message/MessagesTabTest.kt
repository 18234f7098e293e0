/*
 * Tests the Messages tab against the stub server, signed in as user-1 through MessageSide.start:
 * first through MessageViewModel alone, then through HomeActivity's first tab. Each test creates
 * the user-b chat with MessageApi and polls with waitFor until the asynchronous results arrive.
 * The tab test also sets up the IM session, has user-b send a message and ends the session before
 * it returns. The feed test adds notices straight into the stub server's MessagePart before the
 * tab loads.
 */
package com.dortano.haoban.message

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.dortano.haoban.app.update.CheckUpdateService
import com.dortano.haoban.app.search.ui.GlobalSearchAct
import com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.MessagePart

/** The Messages tab: conversations synced from the server into Room, titles, last messages, unread counts, pins, delete. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    lateinit var app: Application
    lateinit var vm: MessageViewModel

    @Before
    fun setUp() {
        // The token, enterprise and user are stored before the ViewModel is built, so every call
        // it makes runs as user-1 of ent-1.
        app = MessageSide.start("user-1")
        vm = MessageViewModel(app)
    }

    /**
     * Returns a fresh load rather than whatever the LiveData already holds. Clearing the value
     * first makes the waitFor below pass only once invalidate has produced a new list; without it
     * the previous list would satisfy the wait at once.
     */
    private fun load(): List<Pair<com.dortano.haoban.im.entity.UserInfoEntity, com.dortano.haoban.im.entity.ConversationCollection>> {
        vm.conversations.value = null
        vm.invalidate()
        waitFor { vm.conversations.value != null }
        return vm.conversations.value!!
    }

    @Test
    fun listShowsSyncedConversationsAndDeleteRemovesOne() {
        var chat: IMConversation? = null
        // The server creates the single chat with user-b on first use; an error is rethrown inside
        // the subscriber, and waitFor polls until the result arrives.
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ chat = it }, { throw it })
        waitFor { chat != null }

        val list = load()
        // the two notification feeds and the staff chat, stored in Room
        assertEquals(setOf("应用通知", "工作通知", "李四"), list.map { it.second.latest.displayTitle }.toSet())
        assertEquals("国庆放假通知", list.first { it.second.latest.messageCategoryFlag == 1 }.second.getLastMessage()?.msgContent)
        // The Room query runs on the io scheduler and blocks here for its result. The count of 3
        // matches the three titles asserted above, one stored row for each.
        assertEquals(3, IMCenter.imDatabase.conversationDao().getAll("user-1", "ent-1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().size)

        // a pin puts the chat first
        val staff = list.first { it.second.latest.conversationId == chat!!.conversationId }.second
        vm.stickMessage(staff, true)
        // Waits on uniqueId rather than the pin flag, so it passes only once the reordered list
        // has been emitted with the chat at index 0.
        waitFor { vm.conversations.value?.firstOrNull()?.second?.uniqueId == staff.uniqueId }
        assertTrue(vm.conversations.value!!.first().second.isSticking())

        // swipe-delete: gone on the server, then from the list (a reload before the server has it would sync it back)
        vm.deleteMessage(staff)
        waitFor { onServer().none { it.conversationId == chat!!.conversationId } }
        // Each poll calls load(), which clears the LiveData and waits for a new sync, so the check
        // keeps reloading until the server's deletion shows up in the list.
        waitFor { load().none { it.second.latest.conversationId == chat!!.conversationId } }
    }

    // HomeActivity's first tab shows the chat's row with its last message and unread count; the search bar opens the search
    @Test
    fun tabShowsTheRowsAndItsSearchBarOpensTheSearch() {
        var done: Any? = null
        // The IM session must exist before user-b sends, or the SDK conversation polled below
        // would never count an unread message.
        IMCenter.imCenter.setup(app).subscribe({ done = Unit }, { done = it })
        waitFor { done != null }
        var chat: IMConversation? = null
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ chat = it }, { throw it })
        waitFor { chat != null }
        MessageSide.userBSends(chat!!.conversationId, "m-t1", "收到")
        // Waits for the SDK's C2C conversation with user-b to show exactly one unread message, so
        // the row's count is "1" before HomeActivity is built.
        waitFor { TIMManager.getInstance().getConversation(TIMConversationType.C2C, "user-b").unreadMessageNum == 1L }

        // what binding the manifest's CheckUpdateService gives under Robolectric (HomeActivity binds it)
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val content = home.findViewById<View>(com.dortano.haoban2.R.id.fm_container)
        // Polls every 100 ms over the visible texts only, and stops once both feeds' titles and
        // the chat's last message have rendered.
        waitFor(step = Duration.ofMillis(100)) { texts(content, shownOnly = true).containsAll(listOf("工作通知", "李四", "收到")) }
        val row = texts(clickableUp(find(content, "李四")!!), shownOnly = true)
        assertTrue(row.toString(), row.containsAll(listOf("收到", "1")))

        clickableUp(find(content, "搜索")!!).performClick()
        assertEquals(GlobalSearchAct::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Ends the IM session this test started with setup.
        IMCenter.imCenter.logout()
    }

    // the two notification feeds, 9 app notices and 1 work notice unread here, each row with its own count
    @Test
    fun eachFeedRowShowsItsOwnUnreadCount() {
        // Holds MessagePart's monitor while its conversations are read and new messages added, so
        // the additions happen as one step for any code taking the same lock.
        synchronized(MessagePart) {
            val feed = MessagePart.conversations.first { it["title"] == "应用通知" && "user-1" in (it["members"] as List<*>) }
            // 2..9 adds 8 notices, titled 第2条公告 to 第9条公告; together with the feed's seeded notice
            // that makes the 9 unread expected below.
            for (i in 2..9) MessagePart.addMessage(feed, MessagePart.APP_SYSTEM, "user-1", "text", "第${i}条公告", title = "企业公告")
        }
        val content = MessageSide.home(app).findViewById<View>(com.dortano.haoban2.R.id.fm_container)
        // 第9条公告 is the newest notice, and 孙七申请加入好办示范企业 is the work feed's message, so both feeds
        // have rendered by the time this passes.
        waitFor(step = Duration.ofMillis(100)) { texts(content, shownOnly = true).containsAll(listOf("第9条公告", "孙七申请加入好办示范企业")) }
        assertTrue(texts(clickableUp(find(content, "应用通知")!!), shownOnly = true).contains("9"))
        assertTrue(texts(clickableUp(find(content, "工作通知")!!), shownOnly = true).contains("1"))
    }

    /**
     * Fetches the server's conversation index as user-1, polling until it arrives; errors are
     * rethrown in the subscriber.
     */
    private fun onServer(): List<IMConversation> {
        var list: List<IMConversation>? = null
        MessageApi.api.messageIndex().subscribe({ list = it }, { throw it })
        waitFor { list != null }
        return list!!
    }
}
