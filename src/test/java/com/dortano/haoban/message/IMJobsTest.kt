package com.dortano.haoban.message

import android.app.Application
import android.app.NotificationManager
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMMessageApi
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.MessagePart
import stubs.server.Store

/** IM log-in and log-out (job 1) and receiving a message (job 3), through IMCenter and the TIM SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class IMJobsTest {
    lateinit var app: Application

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
        IMCenter.imCenter.init(app, 0)
    }

    @After
    fun tearDown() = IMCenter.imCenter.logout()

    private fun setup(): Throwable? {
        var result: Any? = null
        IMCenter.imCenter.setup(app).subscribe({ result = Unit }, { result = it })
        waitFor { result != null }
        return result as? Throwable
    }

    // job 1: the server issues the signature, TIM logs in with it; log-out ends the TIM session
    @Test
    fun logsInWithTheServersSignatureAndOut() {
        assertNull(setup())
        assertEquals("user-1", TIMStrategy.timSign?.identifier)
        assertEquals(MessagePart.signatures["user-1"], TIMStrategy.timSign?.userSig)
        assertEquals("user-1", TIMManager.getInstance().loginUser)
        IMCenter.imCenter.logout()
        assertNull(TIMManager.getInstance().loginUser)
    }

    // job 1: fakeLogin "1" completes without a TIM session
    @Test
    fun fakeLoginSkipsTheTimLogIn() {
        Store.users.first { it["userId"] == "user-1" }["imFakeLogin"] = "1"
        assertNull(setup())
        assertNull(TIMManager.getInstance().loginUser)
    }

    // job 3: the log-in's IM listener stores what user-b sends, the Messages tab shows it last, and a notification tells of it
    @Test
    fun receivedMessageIsStoredListedAndNotified() {
        var done: Any? = null
        LoginModel(app).imActions().subscribe({ done = Unit }, { done = it })
        waitFor { done != null }
        assertEquals(Unit, done)
        var conversation: IMConversation? = null
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ conversation = it }, { throw it })
        waitFor { conversation != null }
        val conversationId = conversation!!.conversationId
        // the Messages tab has the chat (a message of a chat not yet stored is looked up the other way round: LoginModel's
        // initReceiveMessage asks by account when the message has a conversation id)
        val tab = MessageViewModel(app)
        tab.invalidate()
        waitFor { tab.conversations.value?.any { it.second.latest.conversationId == conversationId } == true }

        MessageSide.userBSends(conversationId, "m-3", "到店了吗")
        waitFor {
            IMCenter.imDatabase.messageDao().getMessages(conversationId).subscribeOn(Schedulers.io()).blockingGet()
                .orEmpty().any { it.messageId == "m-3" && it.msgContent == "到店了吗" }
        }
        tab.conversations.value = null
        tab.invalidate()
        waitFor { tab.conversations.value != null }
        assertEquals("到店了吗", tab.conversations.value!!.first { it.second.latest.conversationId == conversationId }.second.getLastMessage()?.msgContent)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        assertEquals("到店了吗", shadowOf(notifications.allNotifications.single()).contentText)
    }

    // job 3: a message user-b sends arrives through the listener, counts as unread, and reading clears it
    @Test
    fun receivedMessageIsDeliveredCountedAndMarkedRead() {
        assertNull(setup())
        var conversation: IMConversation? = null
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ conversation = it }, { throw it })
        waitFor { conversation != null }
        val conversationId = conversation!!.conversationId
        val received = java.util.Collections.synchronizedList(mutableListOf<IMMessage>())
        val sub = IMCenter.imCenter.receiveMessages().subscribe { received += it }

        MessageSide.userBSends(conversationId, "m-1", "你好")

        waitFor { received.isNotEmpty() }
        sub.dispose()
        assertEquals("你好", received.single().msgContent)
        assertEquals("user-b", received.single().fromAccountId)

        val tim = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "user-b")
        assertEquals(1L, IMMessageApi.unreadMessageCount(tim).blockingGet())
        var read = false
        IMCenter.imCenter.setReadMessage(conversation!!).subscribe({ read = true }, { throw it })
        waitFor { read }
        assertEquals(0L, IMMessageApi.unreadMessageCount(tim).blockingGet())
        // the server kept the message in the conversation's history
        assertTrue(MessagePart.messages.any { it["userMessageId"] == "m-1" && it["messageId"] == conversationId })
    }
}
