package com.dortano.haoban.message

import android.app.Application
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
    fun tearDown() {
        IMCenter.imCenter.logout()
        MessageSide.stop()
    }

    private fun setup(): Throwable? {
        var result: Any? = null
        IMCenter.imCenter.setup(app).subscribe({ result = Unit }, { result = it })
        MessageSide.waitFor { result != null }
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

    // job 3: a message user-b sends arrives through the listener, counts as unread, and reading clears it
    @Test
    fun receivedMessageIsDeliveredCountedAndMarkedRead() {
        assertNull(setup())
        var conversation: IMConversation? = null
        MessageApi.api.singleChatConversation("user-b", "李四", 0).subscribe({ conversation = it }, { throw it })
        MessageSide.waitFor { conversation != null }
        val conversationId = conversation!!.conversationId
        val received = java.util.Collections.synchronizedList(mutableListOf<IMMessage>())
        val sub = IMCenter.imCenter.receiveMessages().subscribe { received += it }

        // user-b's device: its own signature, then a text in the app's message form
        val token = Store.login(Store.users.first { it["userId"] == "user-b" })
        val sign = MessageSide.post("haoban-mobile-app-web/get-acc-sign", token, emptyMap())!!.asJsonObject
        val data = """{"userMessageId":"m-1","messageId":"$conversationId","msgType":"text","msgContent":"你好","fromAccountId":"user-b"}"""
        MessageSide.post("tim-cloud/login", null, mapOf("identifier" to "user-b", "userSig" to sign["userSig"].asString))
        MessageSide.post("tim-cloud/send", null, mapOf("identifier" to "user-b", "userSig" to sign["userSig"].asString, "peer" to "user-1", "data" to data))

        MessageSide.waitFor { received.isNotEmpty() }
        sub.dispose()
        assertEquals("你好", received.single().msgContent)
        assertEquals("user-b", received.single().fromAccountId)

        val tim = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "user-b")
        assertEquals(1L, IMMessageApi.unreadMessageCount(tim).blockingGet())
        var read = false
        IMCenter.imCenter.setReadMessage(conversation!!).subscribe({ read = true }, { throw it })
        MessageSide.waitFor { read }
        assertEquals(0L, IMMessageApi.unreadMessageCount(tim).blockingGet())
        // the server kept the message in the conversation's history
        assertTrue(MessagePart.messages.any { it["userMessageId"] == "m-1" && it["messageId"] == conversationId })
    }
}
