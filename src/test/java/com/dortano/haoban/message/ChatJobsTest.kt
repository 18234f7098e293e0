package com.dortano.haoban.message

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.search.ui.GlobalChatSearchAct
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.customer.ui.act.CSTDetailAct
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.view.activity.AssembleMessageActivity
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.activity.EnterpriseJoinApplyActivity
import com.dortano.haoban.message.mvvm.view.activity.InviteJoinEnterpriseActivity
import com.dortano.haoban.message.mvvm.view.activity.MessageSettingActivity
import com.dortano.haoban.message.mvvm.view.activity.RegularStaffActivity
import com.dortano.haoban.message.mvvm.view.activity.SelectChatGoodsAct
import com.dortano.haoban.message.mvvm.view.activity.SystemNotificationActivity
import com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter
import com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter
import com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter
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
import java.time.Duration
import stubs.server.CustomerPart
import stubs.server.MessagePart
import stubs.server.Store

/** Lays the screen out as a phone would, so lists bind their rows. */
private fun android.app.Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
}

/** Clicks the row that shows [text]. */
private fun View.clickText(text: String) =
    clickableUp(find(this, text) ?: throw AssertionError("no \"$text\" in ${texts(this)}")).performClick()

/** Runs the main looper, its clock moving on (a pull-to-refresh's opening animation takes time), until [done] holds. */
private fun settle(done: () -> Boolean) = waitFor(step = Duration.ofMillis(100), done = done)

/** Runs [steps] and fails if the app printed an IllegalStateException meanwhile (a step after a send that fails is only printed). */
private fun printsNoError(steps: () -> Unit) {
    val err = System.err
    val printed = java.io.ByteArrayOutputStream()
    System.setErr(java.io.PrintStream(object : java.io.OutputStream() {
        override fun write(b: Int) { printed.write(b); err.write(b) }
    }, true))
    try { steps() } finally { System.setErr(err) }
    assertFalse(printed.toString(), printed.toString().contains("IllegalStateException"))
}

/** Staff and member chat, chat settings, the notification feed, routing, join requests, message search, chats from other modules. */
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
    fun tearDown() = IMCenter.imCenter.logout()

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

    private fun openChat(intent: Intent): ChatConversationActivity {
        val chat = Robolectric.buildActivity(ChatConversationActivity::class.java, intent).setup().get()
        chat.laidOut()
        return chat
    }

    private fun shown(chat: ChatConversationActivity) = chat.adapter.messages.mapNotNull { it.msgContent }

    /** Waits until the chat has stored [content] as sent (status 0), and a moment for what runs after the send. */
    private fun sent(chat: ChatConversationActivity, content: String?) {
        settle { IMCenter.imDatabase.messageDao().getMessages(chat.conversation.conversationId).subscribeOn(Schedulers.io()).blockingGet()
            .orEmpty().any { it.msgContent == content && it.status == 0 } }
        Thread.sleep(300); settle { true }
    }

    /** The next started activity of [cls] (others started meanwhile are passed over). */
    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        settle { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null }
        return intent!!
    }

    /** Taps [v] after checking that it is shown and enabled. */
    private fun tap(v: View) {
        assertTrue(v.isShown && v.isEnabled)
        v.performClick()
    }

    // the staff chat's text box takes a text and an emoji from the panel; send delivers it to user-b and shows it in the chat
    @Test
    fun staffChatSendsATextWithAnEmoji() {
        val conversation = conversationWith("user-b", "李四", 0)
        val chat = openChat(Intent(app, ChatConversationActivity::class.java).putExtra("conversationCollection", conversation).putExtra("type", 0))
        val box = all(chat.layout.inputPanel, EditText::class.java).single()
        box.setText("明天见")
        chat.layout.emojiButton.performClick()
        settle { chat.laidOut(); find(chat.layout.optionLayout, "😀") != null }
        chat.layout.optionLayout.clickText("😀")
        assertEquals("明天见😀", box.text.toString())

        val send = (chat.layout.addButton as ViewGroup).getChildAt(1)
        // nothing fails after the send
        printsNoError {
            tap(send)
            settle { MessagePart.cloud.any { it["sender"] == "user-1" && it["receiver"] == "user-b" && it.str("data")!!.contains("明天见😀") } }
            sent(chat, "明天见😀")
        }
        settle { "明天见😀" in shown(chat) }
        assertTrue(MessagePart.messages.any { it["messageId"] == conversation.conversationId && it["msgContent"] == "明天见😀" })
        assertEquals("", box.text.toString())
    }

    // "+" opens the panel; an image picked from the album is uploaded and sent, and shows in the chat
    @Test
    fun staffChatSendsAnAlbumImage() {
        val conversation = conversationWith("user-b", "李四", 0)
        val chat = openChat(Intent(app, ChatConversationActivity::class.java).putExtra("conversationCollection", conversation).putExtra("type", 0))
        (chat.layout.addButton as ViewGroup).getChildAt(0).performClick()
        settle { chat.laidOut(); find(chat.layout.optionLayout, "相册") != null }
        assertTrue(texts(chat.layout.optionLayout).contains("拍照"))

        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chat.layout.optionLayout.clickText("相册")
        settle { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // the gallery answers with a photo
        val photo = java.io.File(app.cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        printsNoError {
            shadowOf(chat).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
            settle { MessagePart.messages.any { it["messageId"] == conversation.conversationId && it["msgType"] == "image" } }
            sent(chat, MessagePart.messages.last { it["messageId"] == conversation.conversationId }.str("msgContent"))
        }
        val sent = MessagePart.messages.last { it["messageId"] == conversation.conversationId }
        assertTrue(sent.str("msgContent")!!, sent.str("msgContent")!!.startsWith("${stubs.server.StubServer.url}files/"))
        settle { sent.str("msgContent") in shown(chat) }
    }

    // the camera opened from "拍照" and left without a photo sends nothing, and the chat stays open
    @Test
    fun staffChatCameraCancelledSendsNothing() {
        val conversation = conversationWith("user-b", "李四", 0)
        val chat = openChat(Intent(app, ChatConversationActivity::class.java).putExtra("conversationCollection", conversation).putExtra("type", 0))
        (chat.layout.addButton as ViewGroup).getChildAt(0).performClick()
        settle { chat.laidOut(); find(chat.layout.optionLayout, "拍照") != null }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        chat.layout.optionLayout.clickText("拍照")
        settle { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(chat).receiveResult(camera.intent, android.app.Activity.RESULT_CANCELED, null)
        Thread.sleep(300); settle { true }
        assertFalse(chat.isFinishing)
        assertTrue(MessagePart.messages.none { it["messageId"] == conversation.conversationId && it["msgType"] == "image" })
    }

    // a member chat opens inside the 48-hour window; goods go out; "contact member" sends the one template message
    @Test
    fun memberChatSendsGoodsAndATemplate() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        with(ServiceFactory.alias(IMessageService::class)) { host.startConversation("mem-1", "李小红", 1) }
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val intent = nextStarted()
        assertEquals(1, intent.getIntExtra("type", -1))
        assertTrue(intent.getLongExtra("chatCountdown", 0) in 46 * 3600_000L..48 * 3600_000L)

        val chat = openChat(intent)
        val conversationId = chat.conversation.conversationId
        chat.viewModel.sendGoodsMessage(JSONObject().put("goodsId", "good-1").put("goodsName", "纯棉T恤").toString())
        settle { MessagePart.messages.any { it["messageId"] == conversationId && it["msgType"] == "wechat_app" } }

        com.dortano.haoban.message.mvvm.view.activity.ChatCountHandler(chat).invoke(1)
        ShadowDialog.getLatestDialog().window!!.decorView.clickText("确定")
        settle { CustomerPart.members.first { it["memberId"] == "mem-1" }["templateSent"] == true }
        settle { MessagePart.messages.count { it["messageId"] == conversationId && it["msgType"] == "template_message" } >= 1 }

        // outside the window (mem-3 last came 72 hours ago) no chat opens
        CustomerPart.members.first { it["memberId"] == "mem-3" }["lastVisit"] = System.currentTimeMillis() - 72 * 3600_000L
        with(ServiceFactory.alias(IMessageService::class)) { host.startConversation("mem-3", "赵小北", 1) }
        Thread.sleep(500); settle { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // a member's chat opened from the Messages tab counts down the time left from the member's visit;
    // its goods picker lists each category's own goods. The member's head opens that member's card
    @Test
    fun memberChatCountsDownAndItsGoodsPickerListsEachCategory() {
        synchronized(MessagePart) {
            // mem-2 (last here an hour ago, its head picture saved) writes to user-1
            CustomerPart.members.first { it["memberId"] == "mem-2" }["thirdImgUrl"] = "https://img.invalid/m2.png"
            val c = MessagePart.conversation(listOf("user-1", "mem-2"), "王大明", type = 1)
            MessagePart.addMessage(c, "mem-2", "user-1", "text", "有新款吗")
        }
        val content = MessageSide.home(app).findViewById<View>(com.dortano.haoban2.R.id.fm_container)
        settle { find(content, "有新款吗") != null }
        tap(clickableUp(find(content, "王大明")!!))
        val chat = openChat(started(ChatConversationActivity::class.java))
        settle { texts(chat.laidOut(), shownOnly = true).any { Regex("4[67]:\\d\\d:\\d\\d").matches(it) } }

        tap((chat.layout.addButton as ViewGroup).getChildAt(0))
        settle { chat.laidOut(); find(chat.layout.optionLayout, "商品") != null }
        tap(clickableUp(find(chat.layout.optionLayout, "商品")!!))
        val picker = Robolectric.buildActivity(SelectChatGoodsAct::class.java, started(SelectChatGoodsAct::class.java)).setup().get()
        settle { texts(picker.laidOut(), shownOnly = true).containsAll(listOf("商城商品", "纯棉T恤", "运动鞋")) }
        assertFalse(texts(picker.window.decorView, shownOnly = true).contains("积分水杯"))
        tap(clickableUp(find(picker.window.decorView, "商城商品")!!))
        tap(clickableUp(find(ShadowDialog.getLatestDialog().window!!.decorView, "积分商品")!!))
        settle { texts(picker.laidOut(), shownOnly = true).contains("积分水杯") }
        assertFalse(texts(picker.window.decorView, shownOnly = true).contains("纯棉T恤"))

        settle { chat.viewModel.userInfoMap[false]?.accountHeadpic == "https://img.invalid/m2.png" }
        var row = find(chat.laidOut(), "有新款吗") as View
        while (all(row, ImageView::class.java).none { it.contentDescription == "头像" }) row = row.parent as View
        tap(all(row, ImageView::class.java).single { it.contentDescription == "头像" }.also { assertTrue(usable(it)) })
        val card = Robolectric.buildActivity(CSTDetailAct::class.java, started(CSTDetailAct::class.java)).setup().get()
        settle { find(card.laidOut(), "王大明") != null }
    }

    // 置顶 in a chat's settings pins it, mute unchanged: it stays first when a newer line comes to the
    // work feed; unpinned there, the newer feed goes above it. The settings opened again from the same chat
    // (each given its own copy of the intent, as on a phone) show the pin
    @Test
    fun chatSettingsPinKeepsTheChatFirst() {
        val conversationId = MessageSide.userBStartsChat()
        MessageSide.userBSends(conversationId, "m-p1", "在吗")
        val home = MessageSide.home(app)
        val content = home.findViewById<View>(com.dortano.haoban2.R.id.fm_container)
        settle { find(content, "在吗") != null }
        tap(clickableUp(find(content, "李四")!!))
        val chat = openChat(started(ChatConversationActivity::class.java))
        fun settings(): MessageSettingActivity {
            tap(chat.layout.menuView)
            settle { chat.laidOut(); find(chat.window.decorView, "聊天设置") != null }
            tap(clickableUp(find(chat.window.decorView, "聊天设置")!!))
            val parcel = android.os.Parcel.obtain()
            parcel.writeParcelable(started(MessageSettingActivity::class.java), 0)
            parcel.setDataPosition(0)
            val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!.also { parcel.recycle() }
            return Robolectric.buildActivity(MessageSettingActivity::class.java, intent).setup().get()
        }
        fun workNotice(text: String) = synchronized(MessagePart) {
            val work = MessagePart.conversations.first { it["title"] == "工作通知" && "user-1" in (it["members"] as List<*>) }
            MessagePart.addMessage(work, MessagePart.SYSTEM, "user-1", "text", text, title = "排班")
        }
        fun rows() = texts(content, shownOnly = true).filter { it == "李四" || it == "工作通知" }

        var settings = settings()
        settle { settings.viewModel.pushState.value != null }
        assertEquals("置顶", settings.stickTextView.text.toString())
        // 消息免打扰 refused by the server (the chat gone from it meanwhile): the switch turns back off
        val at = synchronized(MessagePart) { MessagePart.conversations.indexOfFirst { it["messageId"] == conversationId } }
        val held = synchronized(MessagePart) { MessagePart.conversations.removeAt(at) }
        settings.laidOut()
        assertTrue(usable(settings.pushSwitch) && "消息免打扰" in texts(settings.pushSwitch.parent as View))
        tap(settings.pushSwitch)
        assertTrue(settings.pushSwitch.isChecked)
        settle { !settings.pushSwitch.isChecked }
        synchronized(MessagePart) { MessagePart.conversations.add(at, held) }
        assertFalse(settings.stickSwitch.isChecked)
        tap(settings.stickSwitch)
        assertTrue(settings.stickSwitch.isChecked)
        assertFalse(settings.pushSwitch.isChecked)
        assertTrue(onServer(conversationId).pushState)
        workNotice("新的排班已发布")
        settle { find(content, "新的排班已发布") != null }
        assertEquals(listOf("李四", "工作通知"), rows())

        settings = settings()
        assertTrue(settings.stickSwitch.isChecked)
        tap(settings.stickSwitch)
        workNotice("排班已调整")
        settle { find(content, "排班已调整") != null }
        assertEquals(listOf("工作通知", "李四"), rows())
        assertTrue(onServer(conversationId).pushState)
    }

    // chat settings mute the chat on the server and clear its history there and locally
    @Test
    fun chatSettingsMuteAndClear() {
        val conversation = conversationWith("user-b", "李四", 0)
        MessageSide.userBSends(conversation.conversationId, "m-b2", "下午开会")
        val chat = openChat(Intent(app, ChatConversationActivity::class.java).putExtra("conversationCollection", conversation).putExtra("type", 0))
        settle { "下午开会" in shown(chat) }

        chat.startMessageSetting()
        val settings = Robolectric.buildActivity(MessageSettingActivity::class.java, nextStarted()).setup().get()
        settle { settings.viewModel.pushState.value != null }
        assertFalse(settings.pushSwitch.isChecked)
        settings.pushSwitch.isChecked = true
        settle { !onServer(conversation.conversationId).pushState }

        // search in chat: the settings' row opens the chat's own search, which finds the line (the Messages tab has stored the chat)
        feed("李四")
        settings.laidOut().clickText("查找聊天内容")
        val search = Robolectric.buildActivity(GlobalChatSearchAct::class.java, nextStarted()).setup().get()
        // the search bar is a plain text here (its layout sets no edit mode): the keyword goes in as the bar's search action hands it on
        val bar = all(search.laidOut(), SearchToolbar::class.java).single()
        bar.text = "开会"
        bar.action!!.invoke(bar.text)
        settle { texts(search.laidOut()).any { it.contains("下午开会") } }
        assertTrue(texts(search.window.decorView).contains("李四"))

        settings.clearHistory()
        settle { onServer(conversation.conversationId).msg == null }
        settle {
            IMCenter.imDatabase.messageDao().getMessages(conversation.conversationId).subscribeOn(Schedulers.io()).blockingGet().isNullOrEmpty()
        }
    }

    // app/search's message search finds a synced line in all chats (labelled with the other side) and in one chat; a hit opens its chat
    @Test
    fun messageSearchFindsSyncedLinesAndOpensTheChat() {
        val conversation = conversationWith("user-b", "李四", 0)
        MessageSide.userBSends(conversation.conversationId, "m-b3", "周末盘点")
        val chat = openChat(Intent(app, ChatConversationActivity::class.java).putExtra("conversationCollection", conversation).putExtra("type", 0))
        settle { "周末盘点" in shown(chat) }
        feed("李四")

        val service = ServiceFactory.alias(IMessageService::class)
        assertEquals(listOf("李四" to "周末盘点"), service.searchByKeyword("盘点").blockingGet().map { it.title to it.content })
        assertEquals(listOf("m-b3"), service.searchChatByKeyword("盘点", conversation.conversationId).blockingGet().map { it.messageId })
        assertTrue(service.searchChatByKeyword("下雨", conversation.conversationId).blockingGet().isEmpty())

        service.jumpToChat(chat, "m-b3", conversation.conversationId)
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val intent = nextStarted()
        assertEquals(ChatConversationActivity::class.java.name, intent.component!!.className)
        assertEquals(conversation.conversationId, intent.getParcelableExtra<IMConversation>("conversationCollection")!!.conversationId)
        assertEquals("李四", intent.getStringExtra("fixTitle"))
    }

    // a colleague's business card starts a staff chat with them (department as the subtitle); one's own card does not
    @Test
    fun businessCardStartsAStaffChat() {
        val card = Robolectric.buildActivity(BusinessCardActivity::class.java,
            Intent(app, BusinessCardActivity::class.java).putExtra(KeyConst.KEY_STAFF, HBStaff(id = "user-b", staffId = "clerk-b", staffName = "李四"))).setup().get()
        settle { card.mViewModel.staff.value?.id == "user-b" }
        // the card's third button: chat
        all(card.laidOut(), com.dortano.haoban.common.widget.OvalButton::class.java)[2].performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val intent = nextStarted()
        assertEquals(0, intent.getIntExtra("type", -1))
        assertEquals("李四", intent.getStringExtra("fixTitle"))
        val conversation = intent.getParcelableExtra<IMConversation>("conversationCollection")!!
        assertEquals(setOf("user-1", "user-b"), (MessagePart.conversations.first { it["messageId"] == conversation.conversationId }["members"] as List<*>).toSet())
        openChat(intent)

        val own = Robolectric.buildActivity(BusinessCardActivity::class.java,
            Intent(app, BusinessCardActivity::class.java).putExtra(KeyConst.KEY_STAFF, HBStaff(id = "user-1", staffId = "clerk-1", staffName = "张三"))).setup().get()
        settle { own.mViewModel.staff.value?.id == "user-1" }
        all(own.laidOut(), com.dortano.haoban.common.widget.OvalButton::class.java)[2].performClick()
        Thread.sleep(300); settle { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // a first-join notice that arrives while the app is open shows its dialog over the top screen (and refreshes the enterprises)
    @Test
    fun receivedFirstJoinNoticeShowsItsDialog() {
        var done: Any? = null
        com.dortano.haoban.account.mvvm.model.LoginModel(app).imActions().subscribe({ done = Unit }, { done = it })
        settle { done != null }
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        synchronized(MessagePart) {
            val work = MessagePart.conversations.first { it["title"] == "工作通知" && "user-1" in (it["members"] as List<*>) }
            MessagePart.addMessage(work, MessagePart.SYSTEM, "user-1", "text", "你已成功加入好办示范企业", title = "加入成功", businessType = 5)
        }
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("加入成功", "你已成功加入好办示范企业")))
    }

    private fun feed(title: String): ConversationCollection {
        val vm = MessageViewModel(app)
        vm.invalidate()
        settle { vm.conversations.value != null }
        return vm.conversations.value!!.map { it.second }.first { it.latest.displayTitle == title }
    }

    // the work feed lists the join request and clears its unread count; a tap opens the request; approving adds the staff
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

    // the join request screen turned: the applicant and the enterprise show again
    @Test
    fun joinRequestShowsAgainAfterTurning() {
        val invite = Robolectric.buildActivity(InviteJoinEnterpriseActivity::class.java,
            Intent(app, InviteJoinEnterpriseActivity::class.java).putExtra(KeyConst.KEY_AUDIT_ID, "audit-1")).setup()
        settle { texts(invite.get().laidOut()).containsAll(listOf("孙七", "好办示范企业")) }
        invite.recreate()
        settle { texts(invite.get().laidOut()).containsAll(listOf("孙七", "好办示范企业")) }
        assertEquals("孙七", invite.get().mViewModel.staff.value?.staffName)
    }

    // a store's join request in the work feed opens the join requests screen with its list
    @Test
    fun feedOpensTheStoreJoinRequests() {
        synchronized(MessagePart) {
            val work = MessagePart.conversations.first { it["title"] == "工作通知" && "user-1" in (it["members"] as List<*>) }
            MessagePart.addMessage(work, MessagePart.SYSTEM, "user-1", "text", "王芳申请加入城西银泰店", title = "加入申请", businessType = 2)
        }
        val work = feed("工作通知")
        val assemble = Robolectric.buildActivity(AssembleMessageActivity::class.java,
            Intent(app, AssembleMessageActivity::class.java).putExtra("conversationCollection", work)).setup().get()
        settle { assemble.adapter.msgs.any { it.msgContent == "王芳申请加入城西银泰店" } }
        assemble.laidOut().clickText("王芳申请加入城西银泰店")
        val apply = Robolectric.buildActivity(EnterpriseJoinApplyActivity::class.java, started(EnterpriseJoinApplyActivity::class.java)).setup().get()
        assertTrue(apply.findViewById<RecyclerView>(R.id.recyclerView).adapter is EnterpriseJoinApplyAdapter)
    }

    // the regular staff and the system notification screens open with their lists
    @Test
    fun staffAndNotificationListsOpen() {
        val staff = Robolectric.buildActivity(RegularStaffActivity::class.java).setup().get()
        assertTrue(staff.findViewById<RecyclerView>(R.id.recyclerView).adapter is RegularStaffAdapter)
        val notifications = Robolectric.buildActivity(SystemNotificationActivity::class.java).setup().get()
        assertTrue(notifications.findViewById<RecyclerView>(R.id.recyclerView).adapter is SystemNotificationAdapter)
    }

}
