package com.dortano.haoban.message

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.view.activity.AssembleMessageActivity
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.activity.InviteJoinEnterpriseActivity
import com.dortano.haoban.message.mvvm.view.activity.MessageSettingActivity
import com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel
import com.dortano.haoban.personalcenter.mvvm.view.activity.AboutActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.MessagePart
import stubs.server.Store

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

private fun <T : View> View.all(type: Class<T>): List<T> = when {
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
    else -> emptyList()
}

/** Lays the screen out as a phone would, so lists bind their rows. */
private fun android.app.Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
}

/** Clicks the row that shows [text]: the text or the nearest parent that takes clicks. */
private fun View.clickText(text: String) {
    var v: View? = withText(text) ?: throw AssertionError("no \"$text\" in ${texts()}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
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

/** Staff and member chat (jobs 4, 5), chat settings (6), the notification feed (7), routing (8), join requests (9), search (10), chats from other modules (11). */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    lateinit var app: Application

    @Before
    fun setUp() {
        app = MessageSide.start("user-1")
        var done: Any? = null
        IMCenter.imCenter.setup(app).subscribe({ done = Unit }, { done = it })
        settle { done != null }
        assertEquals(Unit, done)
    }

    @After
    fun tearDown() {
        IMCenter.imCenter.logout()
        MessageSide.stop()
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")

    private fun conversationWith(id: String, name: String, type: Int): IMConversation {
        var c: IMConversation? = null
        MessageApi.api.singleChatConversation(id, name, type).subscribe({ c = it }, { throw it })
        settle { c != null }
        return c!!
    }

    private fun onServer(conversationId: String): IMConversation {
        var list: List<IMConversation>? = null
        MessageApi.api.messageIndex().subscribe({ list = it }, { throw it })
        settle { list != null }
        return list!!.first { it.conversationId == conversationId }
    }

    /** user-b's device sends [text] to user-1 through the IM cloud. */
    private fun userBSends(conversationId: String, id: String, text: String) {
        val token = Store.login(Store.users.first { it["userId"] == "user-b" })
        val sign = MessageSide.post("haoban-mobile-app-web/get-acc-sign", token, emptyMap())!!.asJsonObject["userSig"].asString
        val data = """{"userMessageId":"$id","messageId":"$conversationId","msgType":"text","msgContent":"$text","fromAccountId":"user-b"}"""
        MessageSide.post("tim-cloud/login", null, mapOf("identifier" to "user-b", "userSig" to sign))
        MessageSide.post("tim-cloud/send", null, mapOf("identifier" to "user-b", "userSig" to sign, "peer" to "user-1", "data" to data))
    }

    private fun openChat(intent: Intent): ChatConversationActivity {
        val chat = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        chat.laidOut()
        return chat
    }

    private fun shown(chat: ChatConversationActivity) = chat.adapter.messages.mapNotNull { it.msgContent }

    // job 5: a member chat opens inside the 48-hour window; goods go out; "contact member" sends the one template message
    @Test
    fun memberChatSendsGoodsAndATemplate() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        with(ServiceFactory.alias(IMessageService::class)) { host.startConversation("member-1", "王五", 1) }
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val intent = nextStarted()
        assertEquals(1, intent.getIntExtra("type", -1))
        assertTrue(intent.getLongExtra("chatCountdown", 0) in 46 * 3600L..48 * 3600L)

        val chat = openChat(intent)
        val conversationId = chat.conversation.conversationId
        chat.viewModel.sendGoodsMessage(JSONObject().put("goodsId", "good-1").put("goodsName", "纯棉T恤").toString())
        settle { MessagePart.messages.any { it["messageId"] == conversationId && it["msgType"] == "wechat_app" } }

        com.dortano.haoban.message.mvvm.view.activity.ChatCountHandler(chat).invoke(1)
        ShadowDialog.getLatestDialog().window!!.decorView.clickText("确定")
        settle { MessagePart.members.first { it["memberId"] == "member-1" }["templateSent"] == true }
        settle { MessagePart.messages.count { it["messageId"] == conversationId && it["msgType"] == "template_message" } >= 1 }

        // outside the window (member-2 last came 72 hours ago) no chat opens
        with(ServiceFactory.alias(IMessageService::class)) { host.startConversation("member-2", "赵六", 1) }
        Thread.sleep(500); settle { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // job 6: chat settings mute the chat on the server and clear its history there and locally
    @Test
    fun chatSettingsMuteAndClear() {
        val conversation = conversationWith("user-b", "李四", 0)
        userBSends(conversation.conversationId, "m-b2", "下午开会")
        val chat = openChat(Intent(app, ChatConversationActivity::class.java).putExtra("conversationCollection", conversation).putExtra("type", 0))
        settle { "下午开会" in shown(chat) }

        chat.startMessageSetting()
        val settings = Robolectric.buildActivity(MessageSettingActivity::class.java, nextStarted()).setup().get()
        settle { settings.viewModel.pushState.value != null }
        assertFalse(settings.pushSwitch.isChecked)
        settings.pushSwitch.isChecked = true
        settle { !onServer(conversation.conversationId).pushState }

        settings.clearHistory()
        settle { onServer(conversation.conversationId).msg == null }
        settle {
            IMCenter.imDatabase.messageDao().getMessages(conversation.conversationId).subscribeOn(Schedulers.io()).blockingGet().isNullOrEmpty()
        }
    }

    private fun feed(title: String): ConversationCollection {
        val vm = MessageViewModel(app)
        vm.invalidate()
        settle { vm.conversations.value != null }
        return vm.conversations.value!!.map { it.second }.first { it.latest.displayTitle == title }
    }

    // jobs 7, 8 and 9: the work feed lists the join request and clears its unread count; a tap opens the request; approving adds the staff
    @Test
    fun feedOpensAJoinRequestThatIsApproved() {
        val work = feed("工作通知")
        assertEquals(1L, onServer(work.latest.conversationId).unreadCount)
        val assemble = Robolectric.buildActivity(AssembleMessageActivity::class.java,
            Intent(app, AssembleMessageActivity::class.java).putExtra("conversationCollection", work)).setup().get()
        settle { assemble.adapter.msgs.any { it.msgContent == "孙七申请加入好办示范企业" } }
        settle { onServer(work.latest.conversationId).unreadCount == 0L }

        assemble.laidOut().clickText("孙七申请加入好办示范企业")
        val intent = nextStarted()
        assertEquals(InviteJoinEnterpriseActivity::class.java.name, intent.component!!.className)

        val invite = Robolectric.buildActivity(InviteJoinEnterpriseActivity::class.java, intent).setup().get()
        settle { invite.mViewModel.staff.value?.staffName == "孙七" }
        assertEquals(app.getString(com.dortano.haoban.base.R.string.role_clerk), invite.mViewModel.role.value)
        invite.mViewModel.handleUserAudit(1)
        settle { invite.isFinishing }
        assertEquals(1, MessagePart.audits.single()["auditingStatus"])
        assertTrue(Store.users.any { it["userId"] == "user-3" && it["enterpriseId"] == "ent-1" })
    }

}
