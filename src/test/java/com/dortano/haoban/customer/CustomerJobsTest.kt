package com.dortano.haoban.customer

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.repository.NearlyDataSource
import com.dortano.haoban.customer.ui.act.CSTAvatarAct
import com.dortano.haoban.customer.ui.act.CSTFilterFaceIdBindAct
import com.dortano.haoban.customer.ui.act.RewardsDetailAct
import com.dortano.haoban.customer.ui.act.SwitchSGAct
import com.yalantis.ucrop.UCropActivity
import com.dortano.haoban.customer.ui.act.AllBrandSearchAct
import com.dortano.haoban.customer.ui.act.CSTDetailAct
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import com.dortano.haoban.customer.ui.act.ChooseClerkAct
import com.dortano.haoban.customer.ui.act.CouponRecordAct
import com.dortano.haoban.customer.ui.act.NewRemarkAct
import com.dortano.haoban.customer.ui.act.StaffQRCodeAct
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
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

@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    private lateinit var app: android.app.Application
    private val store = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = 0,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    /** A frame: waits let the looper's clock move on by it (lists lay out their rows on a frame). */
    private val frame = Duration.ofMillis(20)

    private fun <T : android.app.Activity> shown(act: T, text: String) = texts(act.window.decorView).any { it.contains(text) }

    /** Clicks [v] or the nearest parent that takes clicks. */
    private fun tap(v: View) = clickableUp(v).performClick()

    private fun member(id: String) = CustomerPart.members.first { it["memberId"] == id }

    /** A member of nobody in [storeId], as the seed's 赵小北. */
    private fun addUnallotted(id: String, name: String, storeId: String = "store-1") {
        CustomerPart.members += stubs.server.Store.Record(*member("mem-3").entries.map { it.key to it.value }.toTypedArray())
            .apply { this["memberId"] = id; this["memberName"] = name; this["storeId"] = storeId }
    }

    /** My customers as the store picker opens it for user-1 in [store]. */
    private fun customers(store: Store = this.store) = Robolectric.buildActivity(CSTFilterAct::class.java, Intent(app, CSTFilterAct::class.java)
        .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, CSTDataSource::class.java))).setup().get()

    /** Taps [text] on [act] after checking that it is shown. */
    private fun tapShown(act: android.app.Activity, text: String) {
        val v = find(act.window.decorView, text) ?: throw AssertionError("no \"$text\" among ${texts(act.window.decorView, true)}")
        assertTrue(text, usable(clickableUp(v)))
        tap(v)
    }

    private val allotTip = "有会员尚未分配导购，点击去分配"

    /** A small picture in the app's cache, as the gallery would hand it over. */
    private fun photo(): android.net.Uri {
        val file = java.io.File(app.cacheDir, "photo.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(android.graphics.Color.RED) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return android.net.Uri.fromFile(file)
    }

    /** Answers the gallery that [act] opened with a picture, then runs the crop screen it opens next and hands back its answer. */
    private fun pickAndCrop(act: android.app.Activity) {
        waitFor(step = frame) { shadowOf(act).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(photo()))
        waitFor(step = frame) { shadowOf(act).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(act).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        assertEquals(shadowOf(cropper).resultIntent?.let { com.yalantis.ucrop.UCrop.getError(it) }?.toString(),
            android.app.Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(act).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    /** [user]'s head picture as 个人信息 saves it: a red picture the stand-in serves, [dp] wide as the avatar showing it (Glide
     *  then shows it as it is: Robolectric's canvas draws no scaled picture). */
    private fun headPic(user: stubs.server.Store.Record, dp: Int) {
        val px = (dp * app.resources.displayMetrics.density).toInt()
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(px, px, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(android.graphics.Color.RED) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        stubs.server.BasePart.files += stubs.server.Store.Record("key" to "head", "name" to "h.png", "type" to "image/png", "bytes" to png)
        user["headPic"] = "${stubs.server.StubServer.url}files/head/h.png"
    }

    private fun red(v: android.widget.ImageView) = (v.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0) == android.graphics.Color.RED

    private fun detail(memberId: String): CSTDetailAct {
        val intent = Intent(app, CSTDetailAct::class.java).putExtra("memberId", memberId).putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store).putExtra("dataSource", CSTDataSource::class.java)
        val act = Robolectric.buildActivity(CSTDetailAct::class.java, intent).setup().get()
        waitFor(step = frame) { act.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter != null }
        return act
    }

    // my customers: the clerk's own members are listed, a member of nobody is not
    @Test
    fun myCustomersListsTheClerksMembers() {
        val intent = Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, CSTDataSource::class.java))
        val act = Robolectric.buildActivity(CSTFilterAct::class.java, intent).setup().get()
        waitFor(step = frame) { shown(act, "李小红") }
        assertTrue(shown(act, "王大明"))
        assertFalse(shown(act, "赵小北"))

        // a keyword (part of a phone number) narrows the list
        val box = com.dortano.haoban.common.test.all(act.window.decorView, EditText::class.java).first()
        box.setText("00000002")
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor(step = frame) { !shown(act, "李小红") }
        assertTrue(shown(act, "王大明"))
    }

    // the manager sorts by amount, filters the not-allotted members and a tag, then switches to another store
    @Test
    fun sortFiltersAndStoreSwitchChangeTheList() {
        CustomerPart.orders["mem-2"]!![0]["totalAmount"] = 5000.0f
        CustomerPart.memberTags["mem-1"] = mutableSetOf("tag-1")
        val act = Robolectric.buildActivity(CSTFilterAct::class.java, Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store.copy(isManager = 1), CSTDataSource::class.java))).setup().get()
        val root = act.window.decorView
        // the rows laid out, in order, under the count of all
        val names = { texts(root).filter { it in listOf("李小红", "王大明", "赵小北", "钱小西") } }
        waitFor(step = frame) { shown(act, "共3位会员") && names().first() == "李小红" }

        tap(act.findViewById(R.id.tab1))
        waitFor(step = frame) { find(root, "消费金额") != null }
        tap(find(root, "消费金额")!!)
        waitFor(step = frame) { names().first() == "王大明" }

        tap(act.findViewById(R.id.tab2))
        waitFor(step = frame) { find(root, "未分配") != null }
        tap(find(root, "未分配")!!)
        tap(find(root, "完成")!!)
        waitFor(step = frame) { shown(act, "共1位会员") && names() == listOf("赵小北") }
        assertTrue(act.findViewById<View>(R.id.tab2).isSelected)

        // back to 全部, with the tag 休闲 chosen in the tags pane (once the pane has slid away)
        waitFor(step = frame) { find(root, "未分配") == null }
        tap(act.findViewById(R.id.tab2))
        waitFor(step = frame) { find(root, "全部") != null }
        tap(find(root, "全部")!!)
        tap(find(root, "请选择")!!)
        waitFor(step = frame) { find(root, "休闲") != null }
        tap(find(root, "休闲")!!)
        tap(com.dortano.haoban.common.test.all(root, TextView::class.java).last { it.text == "完成" })
        waitFor(step = frame) { texts(root, true).count { it == "完成" } == 1 }
        tap(find(root, "完成")!!)
        waitFor(step = frame) { shown(act, "共1位会员") && names() == listOf("李小红") }

        act.findViewById<View>(R.id.iv_switch_store).performClick()
        val chooser = shadowOf(act).nextStartedActivityForResult
        assertEquals(com.dortano.haoban.base.biz.ui.AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        shadowOf(act).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra(KeyConst.KEY_STORE, store.copy(storeId = "store-2", storeName = "示范二店", isManager = 1)))
        waitFor(step = frame) { shown(act, "共1位会员") && names() == listOf("钱小西") }
    }

    // the member card shows the member read from the server; call (confirmed), SMS and chat reach the member
    @Test
    fun memberCardShowsTheMember() {
        val act = detail("mem-1")
        waitFor(step = frame) { act.findViewById<TextView>(R.id.tv_name).text.toString() == "李小红" }

        // on a phone with a dialer and an SMS app
        fun handles(i: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(i, android.content.pm.ResolveInfo()
            .apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "sys"; name = i.action } })
        handles(Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:13900000001")))
        handles(Intent(Intent.ACTION_SENDTO, android.net.Uri.fromParts("sms", "13900000001", null)))
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        act.findViewById<View>(R.id.tab_call).performClick()
        waitFor(step = frame) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("13900000001"))
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, "拨打")!!)
        assertEquals("tel:13900000001", shadowOf(act).nextStartedActivity.also { assertEquals(Intent.ACTION_CALL, it.action) }.dataString)
        act.findViewById<View>(R.id.tab_sms).performClick()
        assertEquals("sms:13900000001", shadowOf(act).nextStartedActivity.also { assertEquals(Intent.ACTION_SENDTO, it.action) }.dataString)

        // a WeChat member's 发消息 opens the member chat of the message part, inside the 48-hour window
        act.findViewById<View>(R.id.tab_msg).performClick()
        waitFor(step = frame) { shadowOf(act).peekNextStartedActivity() != null }
        val chat = shadowOf(act).nextStartedActivity
        assertEquals(ChatConversationActivity::class.java.name, chat.component!!.className)
        assertEquals(1, chat.getIntExtra("type", -1))
        assertEquals("李小红", chat.getParcelableExtra<IMConversation>("conversationCollection")!!.messageName)
    }

    // a member who is not a WeChat member can't be sent a message
    @Test
    fun nonWeChatMemberGetsNoChat() {
        member("mem-2")["memberType"] = 1
        val act = detail("mem-2")
        waitFor(step = frame) { act.findViewById<TextView>(R.id.tv_name).text.toString() == "王大明" }
        act.findViewById<View>(R.id.tab_msg).performClick()
        waitFor(step = frame) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("非微信会员不能发送消息"))
        org.junit.Assert.assertNull(shadowOf(act).nextStartedActivity)
    }

    // the remarks tab lists the tags and remarks; tags chosen in the editor are saved; a remark is deleted
    @Test
    fun tagsAreSavedAndRemarksDeleted() {
        val act = detail("mem-1")
        act.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        waitFor(step = frame) { shown(act, "喜欢浅色系外套") && shown(act, "木有标签内容~") }
        tap(find(act.window.decorView, "新增")!!)
        val edit = shadowOf(act).nextStartedActivityForResult
        val tags = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.EditTagAct::class.java, edit.intent).setup().get()
        waitFor(step = frame) { find(tags.window.decorView, "商务") != null }
        find(tags.window.decorView, "商务")!!.performClick()
        find(tags.window.decorView, "完成")!!.performClick()
        waitFor(step = frame) { tags.isFinishing }
        assertEquals(setOf("tag-2"), CustomerPart.memberTags["mem-1"])
        shadowOf(act).receiveResult(edit.intent, shadowOf(tags).resultCode, shadowOf(tags).resultIntent)
        waitFor(step = frame) { shown(act, "商务") && !shown(act, "木有标签内容~") }

        var row: View = find(act.window.decorView, "喜欢浅色系外套")!!
        while (row.findViewById<View>(R.id.iv_delete) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_delete).performClick()
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.confirm))!!)
        waitFor(step = frame) { shown(act, "木有备注内容~") }
        assertTrue(CustomerPart.remarks.none { it["memberId"] == "mem-1" })
    }

    // a remark is saved only past five characters, and then stored with the clerk's name and her store's;
    // the bar's 返回 leaves without saving
    @Test
    fun remarkIsSavedPastFiveCharacters() {
        val intent = Intent(app, NewRemarkAct::class.java).putExtra("memberId", "mem-2")
            .putExtra("store", store.copy(storeId = "store-2", storeName = "示范二店", clerkId = "clerk-c"))
        val left = Robolectric.buildActivity(NewRemarkAct::class.java, intent).setup().get()
        left.findViewById<EditText>(R.id.input).setText("不必保存的备注")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(frame)
        tapShown(left, "返回")
        assertTrue(left.isFinishing)
        val act = Robolectric.buildActivity(NewRemarkAct::class.java, intent).setup().get()
        val input = act.findViewById<EditText>(R.id.input)
        val save = act.findViewById<View>(R.id.tv_save)
        input.setText("  短备注  ")
        assertFalse(save.isEnabled)
        input.setText("喜欢深色系商务外套")
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor(step = frame) { act.isFinishing }
        val remark = CustomerPart.remarks.single { it["memberId"] == "mem-2" }
        assertEquals("喜欢深色系商务外套", remark["remark"])
        assertEquals(listOf("陈静", "示范二店"), listOf(remark["clerkName"], remark["storeName"]))
    }

    // the menu's 添加会员 opens the staff QR code of the clerk it adds members for, a QR image
    // that reads as the clerk's code; her head picture
    @Test
    fun staffQrCodeShowsTheClerk() {
        headPic(stubs.server.Store.users.first { it["userId"] == "user-1" }, 60)
        val index = customers()
        waitFor(step = frame) { find(index.window.decorView, "添加会员") != null }
        tapShown(index, "添加会员")
        waitFor(step = frame) { shadowOf(index).peekNextStartedActivity() != null }
        val act = Robolectric.buildActivity(StaffQRCodeAct::class.java, shadowOf(index).nextStartedActivity).setup().get()
        waitFor(step = frame) { act.findViewById<TextView>(R.id.tv_name).text.toString() == "张三" }
        val qr = act.findViewById<android.widget.ImageView>(R.id.iv_qr_code)
        waitFor(step = frame) { qr.drawable is android.graphics.drawable.BitmapDrawable }
        val bitmap = (qr.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("clerk-1", com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(
            com.google.zxing.common.HybridBinarizer(source))).text)
        waitFor(step = frame) { red(act.findViewById(R.id.iv_avatar)) }

        // the menu (open by itself on the first visit): add to the desktop, confirmed twice, pins the shortcut
        waitFor(step = frame) { find(act.window.decorView, "添加到桌面") != null }
        tap(find(act.window.decorView, "添加到桌面")!!)
        waitFor(step = frame) { ShadowDialog.getLatestDialog() is com.dortano.haoban.customer.ui.dialog.ShortcutPreviewDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_next).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val pinned = app.getSystemService(android.content.pm.ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("好办员工码", pinned.shortLabel.toString())
        assertTrue(pinned.intent!!.extras!!.keySet().map { pinned.intent!!.extras!!.get(it) }.contains("CUSTOMER_MANAGEMENT"))
    }

    // the all-brand search finds members by phone; a member of another store shows her store
    @Test
    fun allBrandSearchFindsByPhone() {
        val intent = Intent(app, AllBrandSearchAct::class.java).putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store)
        val act = Robolectric.buildActivity(AllBrandSearchAct::class.java, intent).setup().get()
        val toolbar = act.findViewById<SearchToolbar>(R.id.toolbar)
        toolbar.action!!.invoke("13900000003")
        waitFor(step = frame) { shown(act, "赵小北") }
        assertFalse(shown(act, "李小红"))
        val box = com.dortano.haoban.common.test.all(act.window.decorView, EditText::class.java).first()
        box.setText("13900000005")
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor(step = frame) { shown(act, "钱小西") }
        assertTrue(shown(act, "示范二店"))
    }

    // the manager follows the list's "not allotted" tip, picks two members, and two clerks share them evenly;
    // the store's clerks are listed with their head pictures
    @Test
    fun membersAreAllottedEvenlyToTheChosenClerks() {
        CustomerPart.members += stubs.server.Store.Record(*member("mem-3").entries.map { it.key to it.value }.toTypedArray())
            .apply { this["memberId"] = "mem-4"; this["memberName"] = "孙小南"; this["phoneNumber"] = "13900000004" }
        val other = stubs.server.Store.users.first { it["storeId"] == "store-1" && it["clerkId"] != "clerk-1" }
        headPic(other, 40)
        val index = Robolectric.buildActivity(CSTFilterAct::class.java, Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store.copy(isManager = 1), CSTDataSource::class.java))).setup().get()
        waitFor(step = frame) { find(index.window.decorView, "有会员尚未分配导购，点击去分配") != null }
        tap(find(index.window.decorView, "有会员尚未分配导购，点击去分配")!!)
        val choose = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.ChooseCSTToAssignAct::class.java,
            shadowOf(index).nextStartedActivity).setup().get()
        waitFor(step = frame) { shown(choose, "赵小北") && shown(choose, "孙小南") }
        assertFalse(shown(choose, "李小红"))
        tap(find(choose.window.decorView, "赵小北")!!)
        tap(find(choose.window.decorView, "孙小南")!!)
        tap(find(choose.window.decorView, "去分配(2)")!!)

        val act = Robolectric.buildActivity(ChooseClerkAct::class.java, shadowOf(choose).nextStartedActivityForResult.intent).setup().get()
        waitFor(step = frame) { shown(act, "张三") && shown(act, other.str("clerkName")!!) }
        tap(find(act.window.decorView, "张三")!!)
        tap(find(act.window.decorView, other.str("clerkName")!!)!!)
        val rv = act.findViewById<RecyclerView>(R.id.rv)
        val shares = { (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_num) != null }
            .associate { it.findViewById<TextView>(R.id.tv_name).text.toString() to it.findViewById<TextView>(R.id.tv_num).text.toString() } }
        waitFor(step = frame) { shares()["张三"] == "1" && shares()[other.str("clerkName")] == "1" }
        val row = { n: String -> clickableUp(find(act.window.decorView, n)!!).findViewById<android.widget.ImageView>(R.id.iv_avatar) }
        waitFor(step = frame) { red(row(other.str("clerkName")!!)) }
        assertFalse(red(row("张三")))
        tap(find(act.window.decorView, "确定")!!)
        waitFor(step = frame) { act.isFinishing }
        assertEquals(setOf("clerk-1", other["clerkId"]), listOf("mem-3", "mem-4").map { member(it)["clerkId"] }.toSet())
    }

    // the menu's coupon gift opens its H5 page for the store's clerk; the page's records button shows the clerk's sent coupons
    @Test
    fun couponRecordsShowTheSentCoupons() {
        val index = Robolectric.buildActivity(CSTFilterAct::class.java, Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, CSTDataSource::class.java))).setup().get()
        // the first visit opens the "+" menu by itself (with its guide)
        waitFor(step = frame) { find(index.window.decorView, "卡券赠送") != null }
        tap(find(index.window.decorView, "卡券赠送")!!)
        waitFor(step = frame) { shadowOf(index).peekNextStartedActivity() != null }
        val page = shadowOf(index).nextStartedActivity
        assertEquals(com.dortano.haoban.base.biz.ui.WebAct::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/haoban-html/consumer/coupon/record/vouchergive.html"))
        assertEquals("clerk-1", page.getBundleExtra("args")!!.getString("clerkId"))
        val web = Robolectric.buildActivity(com.dortano.haoban.base.biz.ui.WebAct::class.java, page).setup().get()
        tap(find(web.window.decorView, "卡券记录")!!)
        val records = shadowOf(index).nextStartedActivity
        assertEquals(CouponRecordAct::class.java.name, records.component!!.className)
        val act = Robolectric.buildActivity(CouponRecordAct::class.java, records).setup().get()
        waitFor(step = frame) { shown(act, "满200减20") }
        assertTrue(shown(act, "发送总量：1"))
        assertFalse(shown(act, "新品9折券"))
    }

    // nearby people: the same screen on the nearby source lists the members nearby, whoever they belong to
    @Test
    fun nearbyPeopleListsTheMembersNearby() {
        val intent = Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, NearlyDataSource::class.java))
        val act = Robolectric.buildActivity(CSTFilterAct::class.java, intent).setup().get()
        waitFor(step = frame) { shown(act, "赵小北") }
        assertTrue(shown(act, "王大明"))
        assertFalse(shown(act, "李小红"))
        assertTrue(shown(act, "附近的人"))
    }

    // from the card's avatar, a picture from the album, cropped, is uploaded and saved as the member's avatar, which
    // the card then shows as the stand-in serves it; revert brings back the old one
    @Test
    fun avatarIsChangedAndReverted() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val card = detail("mem-1")
        val avatar = card.findViewById<android.widget.ImageView>(R.id.iv_avatar)
        waitFor(step = frame) { avatar.isShown && avatar.isEnabled && avatar.width > 0 }
        tap(avatar)
        val request = shadowOf(card).nextStartedActivityForResult
        val act = Robolectric.buildActivity(CSTAvatarAct::class.java, request.intent).setup().get()
        clickableUp(com.dortano.haoban.common.test.all(act.window.decorView, android.widget.ImageView::class.java).last()).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        pickAndCrop(act)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        waitFor(step = frame) { member("mem-1").str("thirdImgUrl")!!.startsWith("${stubs.server.StubServer.url}files/") }
        waitFor(step = frame) { shadowOf(act).resultCode == android.app.Activity.RESULT_OK }
        assertEquals(member("mem-1")["thirdImgUrl"], shadowOf(act).resultIntent.getStringExtra("image"))
        shadowOf(card).receiveResult(request.intent, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        waitFor(step = frame) { (avatar.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0) == android.graphics.Color.RED }

        clickableUp(com.dortano.haoban.common.test.all(act.window.decorView, android.widget.ImageView::class.java).last()).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_reset).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        waitFor(step = frame) { member("mem-1")["thirdImgUrl"] == "" }
    }

    // each member's card, opened from the list, shows the member's points and their records, and the
    // member's orders five a page, the rest on pulling up; 消费次数 counts them, 最近消费 is the newest one's day;
    // 消费金额 is their sum, and the list's row shows the same three; the card's 生日 is the member's
    // birthday, its age the full years since
    @Test
    fun consumptionHistoryIsPagedAndPointsShownPerMember() {
        val index = customers()
        waitFor(step = frame) { shown(index, "李小红") && shown(index, "王大明") }
        fun card(name: String, points: String, records: List<String>): CSTDetailAct {
            val mem = CustomerPart.members.first { it["memberName"] == name }
            val orders = CustomerPart.orders[mem["memberId"]]!!
            val newest = java.time.Instant.ofEpochMilli(orders.maxOf { it["orderTime"] as Long }).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
            val sum = "%.2f".format(orders.sumOf { (it["totalAmount"] as Number).toDouble() })
            assertTrue(texts(clickableUp(find(index.window.decorView, name)!!)).containsAll(listOf("最近消费：$newest", "总消费：${orders.size}次", "￥$sum")))
            tapShown(index, name)
            val act = Robolectric.buildActivity(CSTDetailAct::class.java, shadowOf(index).nextStartedActivity).setup().get()
            waitFor(step = frame) { texts(act.window.decorView).let { it.indexOf("积分") >= 0 && it[it.indexOf("积分") + 1] == points } }
            val born = java.time.LocalDate.parse(mem.str("birthday"))
            waitFor(step = frame) { act.findViewById<TextView>(R.id.tv_short).text.toString() == "${java.time.Period.between(born, java.time.LocalDate.now()).years}岁 · 生日 阳历${born.monthValue}月${born.dayOfMonth}日" }
            tapShown(act, "积分")
            val rewards = Robolectric.buildActivity(RewardsDetailAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
            waitFor(step = frame) { texts(rewards.window.decorView).containsAll(records) }
            texts(act.window.decorView).let { assertEquals(listOf(sum, orders.size.toString(), newest.toString()),
                listOf(it[it.indexOf("消费金额") + 1], it[it.indexOf("消费次数") + 1], it[it.indexOf("最近消费") + 1])) }
            tapShown(act, "消费记录")
            return act
        }
        val goods = listOf("针织外套", "牛仔裤", "衬衫", "风衣", "毛衣", "T恤", "西裤")
        val first = card("李小红", "90", listOf("积分兑换礼品", "-30", "消费送积分", "+120"))
        // the goods rows of the consumption tab's list
        fun listed(act: CSTDetailAct) = com.dortano.haoban.common.test.all(act.window.decorView, RecyclerView::class.java)
            .mapNotNull { it.adapter as? com.dortano.haoban.customer.ui.adapter.ConsumeRecordAdapter }.firstOrNull()
            ?.data?.filterIsInstance<com.dortano.haoban.customer.model.ConsumeInfoModel.Body>()?.map { it.productName }
        waitFor(step = frame) { listed(first) == goods.take(5) }
        // pulled up at its end, the list loads the next page
        com.dortano.haoban.common.test.all(first.window.decorView, com.scwang.smartrefresh.layout.SmartRefreshLayout::class.java)
            .first { it.isShown && texts(it, true).contains("针织外套") }.autoLoadMore()
        waitFor(step = frame) { listed(first) == goods }

        val second = card("王大明", "10", listOf("签到送积分", "+10"))
        waitFor(step = frame) { listed(second) == listOf("羽绒服") }
    }

    // on the allot screen narrowed by a keyword, 全选 allots only the members listed
    @Test
    fun selectAllOnANarrowedListAllotsOnlyThoseListed() {
        addUnallotted("mem-6", "陈小东")
        val index = customers(store.copy(isManager = 1))
        waitFor(step = frame) { find(index.window.decorView, allotTip) != null }
        tapShown(index, allotTip)
        val choose = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.ChooseCSTToAssignAct::class.java,
            shadowOf(index).nextStartedActivity).setup().get()
        waitFor(step = frame) { shown(choose, "赵小北") && shown(choose, "陈小东") }
        val box = com.dortano.haoban.common.test.all(choose.window.decorView, EditText::class.java).first()
        box.setText("陈")
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor(step = frame) { shown(choose, "共1位会员") && !shown(choose, "赵小北") }
        tapShown(choose, "全选")
        assertTrue(find(choose.window.decorView, "去分配(1)")!!.isEnabled)
        tapShown(choose, "去分配(1)")

        val act = Robolectric.buildActivity(ChooseClerkAct::class.java, shadowOf(choose).nextStartedActivityForResult.intent).setup().get()
        waitFor(step = frame) { shown(act, "张三") }
        tapShown(act, "张三")
        tapShown(act, "确定")
        waitFor(step = frame) { act.isFinishing }
        assertEquals("clerk-1", member("mem-6")["clerkId"])
        assertNull(member("mem-3")["clerkId"])
    }

    // on the allot screen, a member ticked, then 全选, then unticked is left out of the allotment
    @Test
    fun memberUntickedAfterSelectAllIsNotAllotted() {
        addUnallotted("mem-6", "陈小东")
        val index = customers(store.copy(isManager = 1))
        waitFor(step = frame) { find(index.window.decorView, allotTip) != null }
        tapShown(index, allotTip)
        val choose = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.ChooseCSTToAssignAct::class.java,
            shadowOf(index).nextStartedActivity).setup().get()
        waitFor(step = frame) { shown(choose, "赵小北") && shown(choose, "陈小东") }
        tap(find(choose.window.decorView, "赵小北")!!)
        tapShown(choose, "全选")
        tap(find(choose.window.decorView, "赵小北")!!)
        tapShown(choose, "去分配(1)")

        val act = Robolectric.buildActivity(ChooseClerkAct::class.java, shadowOf(choose).nextStartedActivityForResult.intent).setup().get()
        waitFor(step = frame) { shown(act, "张三") }
        tapShown(act, "张三")
        tapShown(act, "确定")
        waitFor(step = frame) { act.isFinishing }
        assertEquals("clerk-1", member("mem-6")["clerkId"])
        assertNull(member("mem-3")["clerkId"])
    }

    // a manager switches store with the allot tip open: the new store's members, count and tip show
    @Test
    fun storeSwitchWithTheAllotTipOpenShowsTheNewStore() {
        stubs.server.Store.users += stubs.server.Store.Record("userId" to "user-1", "clerkId" to "clerk-1b", "clerkName" to "张三", "enterpriseId" to "ent-1", "storeId" to "store-2", "isManager" to 1)   // user-1 manages store-2 too
        addUnallotted("mem-7", "周小六", storeId = "store-2")
        val act = customers(store.copy(isManager = 1))
        val root = act.window.decorView
        waitFor(step = frame) { shown(act, "共3位会员") && find(root, allotTip)?.isShown == true }

        val switch = act.findViewById<View>(R.id.iv_switch_store)
        assertTrue(switch.isShown)
        switch.performClick()
        val chooser = shadowOf(act).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(com.dortano.haoban.base.biz.ui.AppEntryActImpl::class.java, chooser.intent).setup().get()
        waitFor(step = frame) { find(picker.window.decorView, "示范二店") != null }
        tapShown(picker, "示范二店")
        shadowOf(act).receiveResult(chooser.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor(step = frame) { shown(act, "共2位会员") && shown(act, "钱小西") && shown(act, "周小六") }
        assertFalse(shown(act, "李小红"))
        assertEquals(1, texts(root, true).count { it == allotTip })

        // the tip leads to the new store's members of nobody
        tapShown(act, allotTip)
        val choose = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.ChooseCSTToAssignAct::class.java,
            shadowOf(act).nextStartedActivity).setup().get()
        waitFor(step = frame) { shown(choose, "周小六") }
        assertFalse(shown(choose, "钱小西") || shown(choose, "赵小北"))
    }

    // the FaceID list from the menu's 会员绑定 shows each face's visits to the store; a face's visit
    // records list its visits, the stores' names with them
    @Test
    fun faceIdListAndAFacesVisits() {
        val index = customers()
        // the first visit opens the "+" menu by itself
        waitFor(step = frame) { find(index.window.decorView, "会员绑定") != null }
        tapShown(index, "会员绑定")
        waitFor(step = frame) { shadowOf(index).peekNextStartedActivityForResult() != null }
        val list = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.CSTFaceIdListAct::class.java,
            shadowOf(index).nextStartedActivityForResult.intent).setup().get()
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
        val last = format.format(@Suppress("UNCHECKED_CAST") (CustomerPart.faces.single()["visits"] as List<Map<String, Any>>).first()["arriveTime"])
        waitFor(step = frame) { shown(list, "FaceID: face-1") }
        assertTrue(shown(list, "第2次进店") && shown(list, last))

        tapShown(list, "进店记录")
        val visits = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.CSTVisitStoreRecordsAct::class.java,
            shadowOf(list).nextStartedActivity).setup().get()
        // on a phone's height, where the records list below the chart gets its room
        waitFor(step = frame) { com.dortano.haoban.app.AppSide.layOut(visits.window.decorView)
            shown(visits, "最近到店时间：$last") && shown(visits, "示范二店") }
        assertEquals(1, texts(visits.window.decorView).count { it == "示范一店" })
        // the records' own 近6月 (the chart's tabs come first)
        val sixMonths = com.dortano.haoban.common.test.all(visits.window.decorView, TextView::class.java).last { it.text == "近6月" }
        assertTrue(sixMonths.isShown)
        tap(sixMonths)
        waitFor(step = frame) { com.dortano.haoban.app.AppSide.layOut(visits.window.decorView)
            texts(visits.window.decorView).count { it == "示范一店" } == 2 }
    }

    // a picture added to the member's album on the closet tab is uploaded and stored with the member
    @Test
    fun closetAlbumTakesAPicture() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val act = detail("mem-1")
        act.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 3
        waitFor(step = frame) { shown(act, "会员相册") && find(act.window.decorView, "上传图片\n(最多9张)") != null }
        tap(find(act.window.decorView, "上传图片\n(最多9张)")!!)
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")!!)
        pickAndCrop(act)
        waitFor(step = frame) { CustomerPart.albums["mem-1"]?.size == 1 }
        assertTrue(CustomerPart.albums["mem-1"]!!.single().str("url")!!.startsWith("${stubs.server.StubServer.url}files/"))
    }

    // from the basic-info tab: the points and task histories, and the member moved to another main guide
    @Test
    fun mainGuideIsChangedAndPointsShown() {
        val other = stubs.server.Store.users.first { it["storeId"] == "store-1" && it["clerkId"] != "clerk-1" }
        val act = detail("mem-1")
        waitFor(step = frame) { shown(act, "专属导购") }

        tap(find(act.window.decorView, "积分")!!)
        val rewards = Robolectric.buildActivity(RewardsDetailAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitFor(step = frame) { shown(rewards, "消费送积分") }

        // the member's calling tasks
        stubs.server.CallPart.tasks.first()["memberId"] = "mem-1"
        tap(find(act.window.decorView, "任务记录")!!)
        val tasks = Robolectric.buildActivity(com.dortano.haoban.customer.ui.act.TaskHistoryAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitFor(step = frame) { shown(tasks, "生日回访") }

        tap(find(act.window.decorView, "专属导购")!!)
        val next = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(SwitchSGAct::class.java.name, next.component!!.className)
        val switch = Robolectric.buildActivity(SwitchSGAct::class.java, next).setup().get()
        waitFor(step = frame) { find(switch.window.decorView, other.str("clerkName")!!) != null }
        tap(find(switch.window.decorView, other.str("clerkName")!!)!!)
        waitFor(step = frame) { switch.isFinishing }
        assertEquals(other["clerkId"], member("mem-1")["clerkId"])
        assertEquals(other["clerkName"], member("mem-1")["clerkName"])
    }

    // a face seen in the store is bound to the member picked from the list
    @Test
    fun faceIsBoundToTheChosenMember() {
        val intent = Intent(app, CSTFilterFaceIdBindAct::class.java).putExtra("faceId", "face-1").putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store)
        val act = Robolectric.buildActivity(CSTFilterFaceIdBindAct::class.java, intent).setup().get()
        waitFor(step = frame) { find(act.window.decorView, "李小红") != null }
        val bind = find(act.window.decorView, "确认绑定")!!
        assertFalse(bind.isEnabled)
        tap(find(act.window.decorView, "李小红")!!)
        assertTrue(bind.isEnabled)
        bind.performClick()
        waitFor(step = frame) { CustomerPart.faces.first { it["faceId"] == "face-1" }["memberId"] == "mem-1" }
        waitFor(step = frame) { act.isFinishing }
    }
}
