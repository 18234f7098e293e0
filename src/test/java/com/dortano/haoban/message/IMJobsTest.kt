package com.dortano.haoban.message

import android.app.Application
import android.app.NotificationManager
import android.view.View
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.common.test.waitFor
import java.time.Duration
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMMessageApi
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import io.reactivex.Single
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
import stubs.server.Store.Record

/** IM log-in and log-out, receiving a message and paging a chat's lines, through IMCenter, the TIM SDK stand-in and the Messages tab. */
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

    // the server issues the signature, TIM logs in with it; log-out ends the TIM session
    @Test
    fun logsInWithTheServersSignatureAndOut() {
        assertNull(setup())
        assertEquals("user-1", TIMStrategy.timSign?.identifier)
        assertEquals(MessagePart.signatures["user-1"], TIMStrategy.timSign?.userSig)
        assertEquals("user-1", TIMManager.getInstance().loginUser)
        IMCenter.imCenter.logout()
        assertNull(TIMManager.getInstance().loginUser)
    }

    // fakeLogin "1" completes without a TIM session
    @Test
    fun fakeLoginSkipsTheTimLogIn() {
        Store.users.first { it["userId"] == "user-1" }["imFakeLogin"] = "1"
        assertNull(setup())
        assertNull(TIMManager.getInstance().loginUser)
    }

    // user-b starts a chat never seen on this phone with two lines: the log-in's IM listener
    // stores both, the Messages tab shows the chat with unread 2, and a notification tells of each line
    @Test
    fun newChatsLinesAreStoredListedAndNotified() {
        val content = MessageSide.home(app).findViewById<View>(com.dortano.haoban2.R.id.fm_container)
        val step = Duration.ofMillis(100)
        waitFor(step = step) { texts(content, shownOnly = true).contains("工作通知") }
        assertNull(find(content, "李四"))

        val conversationId = MessageSide.userBStartsChat()
        // both lines reach the IM cloud at once, so one sync of the TIM stand-in brings them
        synchronized(MessagePart) {
            val c = MessagePart.conversations.first { it["messageId"] == conversationId }
            MessagePart.addMessage(c, "user-b", "user-1", "text", "到店了吗")
            MessagePart.addMessage(c, "user-b", "user-1", "text", "我在门口")
        }
        waitFor(step = step) { find(content, "李四") != null && texts(clickableUp(find(content, "李四")!!), shownOnly = true).contains("2") }
        assertEquals(setOf("到店了吗", "我在门口"), IMCenter.imDatabase.messageDao().getMessages(conversationId)
            .subscribeOn(Schedulers.io()).blockingGet().orEmpty().map { it.msgContent }.toSet())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.size == 2 }
        assertEquals(setOf("到店了吗", "我在门口"), notifications.allNotifications.map { shadowOf(it).contentText.toString() }.toSet())
    }

    // a message user-b sends arrives through the listener, counts as unread, and reading clears it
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

    // user-b's three lines, a minute apart: paging back from the second brings it and the one before,
    // paging on brings it and the one after, and the second keeps its send time
    @Test
    fun pagingBackAndOnFromALine() {
        assertNull(setup())
        var conversation: IMConversation? = null
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ conversation = it }, { throw it })
        waitFor { conversation != null }
        val now = System.currentTimeMillis() / 1000
        synchronized(MessagePart) {
            listOf("一", "二", "三").forEachIndexed { i, text ->
                MessagePart.cloud += Record("seq" to (MessagePart.cloud.size + 1).toLong(), "sender" to "user-b", "receiver" to "user-1",
                    "timestamp" to now - 180 + 60 * i, "data" to """{"userMessageId":"m-$i","messageId":"${conversation!!.conversationId}","msgType":"text","msgContent":"$text"}""")
            }
        }
        val tim = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "user-b")
        waitFor { tim.unreadMessageNum == 3L }
        fun lines(single: Single<List<IMMessage>>) = single.test().awaitOnMain().assertNoErrors().values().single()
        val second = lines(with(IMCenter.imCenter) { conversation!!.getIntialMessages() })[1]
        val sent = second.sendDate
        assertEquals(listOf("一", "二"), lines(with(IMCenter.imCenter) { conversation!!.getMessagesBefore(second) }).map { it.msgContent })
        assertEquals(listOf("二", "三"), lines(with(IMCenter.imCenter) { conversation!!.getMessagesAfter(second) }).map { it.msgContent })
        assertEquals((now - 120) * 1000, sent)
        assertEquals(sent, second.sendDate)
    }
}
