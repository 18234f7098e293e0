package com.dortano.haoban.message

import android.app.Application
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Messages tab (job 2): conversations synced from the server into Room, titles, last messages, pins, delete. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    lateinit var app: Application
    lateinit var vm: MessageViewModel

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
        vm = MessageViewModel(app)
    }

    @After
    fun tearDown() = MessageSide.stop()

    private fun load(): List<Pair<com.dortano.haoban.im.entity.UserInfoEntity, com.dortano.haoban.im.entity.ConversationCollection>> {
        vm.conversations.value = null
        vm.invalidate()
        MessageSide.waitFor { vm.conversations.value != null }
        return vm.conversations.value!!
    }

    @Test
    fun listShowsSyncedConversationsAndDeleteRemovesOne() {
        var chat: IMConversation? = null
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ chat = it }, { throw it })
        MessageSide.waitFor { chat != null }

        val list = load()
        // the two notification feeds and the staff chat, stored in Room
        assertEquals(setOf("应用通知", "工作通知", "李四"), list.map { it.second.latest.displayTitle }.toSet())
        assertEquals("国庆放假通知", list.first { it.second.latest.messageCategoryFlag == 1 }.second.getLastMessage()?.msgContent)
        assertEquals(3, IMCenter.imDatabase.conversationDao().getAll("user-1", "ent-1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().size)

        // a pin puts the chat first
        val staff = list.first { it.second.latest.conversationId == chat!!.conversationId }.second
        vm.stickMessage(staff, true)
        MessageSide.waitFor { vm.conversations.value?.firstOrNull()?.second?.uniqueId == staff.uniqueId }
        assertTrue(vm.conversations.value!!.first().second.isSticking())

        // swipe-delete: gone on the server, then from the list (a reload before the server has it would sync it back)
        vm.deleteMessage(staff)
        MessageSide.waitFor { onServer().none { it.conversationId == chat!!.conversationId } }
        MessageSide.waitFor { load().none { it.second.latest.conversationId == chat!!.conversationId } }
    }

    private fun onServer(): List<IMConversation> {
        var list: List<IMConversation>? = null
        MessageApi.api.messageIndex().subscribe({ list = it }, { throw it })
        MessageSide.waitFor { list != null }
        return list!!
    }
}
