package com.dortano.haoban.customer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseSide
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @After
    fun tearDown() = BaseSide.stop()

    /** Runs the main looper, frames included (lists lay out their rows on a frame), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end)
                throw AssertionError("timed out; last toast: " + (org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    ?: org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { texts(it) }))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(root: View): List<String> =
        if (root is TextView) listOf(root.text.toString())
        else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()

    private fun <T : android.app.Activity> shown(act: T, text: String) = texts(act.window.decorView).any { it.contains(text) }

    private fun find(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Clicks [v] or the nearest parent that takes clicks. */
    private fun tap(v: View) {
        var row = v
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    private fun member(id: String) = CustomerPart.members.first { it["memberId"] == id }

    /** A small picture in the app's cache, as the gallery would hand it over. */
    private fun photo(): android.net.Uri {
        val file = java.io.File(app.cacheDir, "photo.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return android.net.Uri.fromFile(file)
    }

    /** Answers the gallery that [act] opened with a picture, then runs the crop screen it opens next and hands back its answer. */
    private fun pickAndCrop(act: android.app.Activity) {
        waitFor { shadowOf(act).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(photo()))
        waitFor { shadowOf(act).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(act).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        assertEquals(shadowOf(cropper).resultIntent?.let { com.yalantis.ucrop.UCrop.getError(it) }?.toString(),
            android.app.Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(act).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    private fun detail(memberId: String): CSTDetailAct {
        val intent = Intent(app, CSTDetailAct::class.java).putExtra("memberId", memberId).putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store).putExtra("dataSource", CSTDataSource::class.java)
        val act = Robolectric.buildActivity(CSTDetailAct::class.java, intent).setup().get()
        waitFor { act.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter != null }
        return act
    }

    // job 1: my customers: the clerk's own members are listed, a member of nobody is not
    @Test
    fun myCustomersListsTheClerksMembers() {
        val intent = Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, CSTDataSource::class.java))
        val act = Robolectric.buildActivity(CSTFilterAct::class.java, intent).setup().get()
        waitFor { shown(act, "李小红") }
        assertTrue(shown(act, "王大明"))
        assertFalse(shown(act, "赵小北"))
    }

    // job 3: the member card shows the member read from the server
    @Test
    fun memberCardShowsTheMember() {
        val intent = Intent(app, CSTDetailAct::class.java).putExtra("memberId", "mem-1").putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store).putExtra("dataSource", CSTDataSource::class.java)
        val act = Robolectric.buildActivity(CSTDetailAct::class.java, intent).setup().get()
        waitFor { act.findViewById<TextView>(R.id.tv_name).text.toString() == "李小红" }
    }

    // job 5: a remark is saved only past five characters, and then stored with the clerk's name
    @Test
    fun remarkIsSavedPastFiveCharacters() {
        val intent = Intent(app, NewRemarkAct::class.java).putExtra("memberId", "mem-2").putExtra("store", store)
        val act = Robolectric.buildActivity(NewRemarkAct::class.java, intent).setup().get()
        val input = act.findViewById<EditText>(R.id.input)
        val save = act.findViewById<View>(R.id.tv_save)
        input.setText("  短备注  ")
        assertFalse(save.isEnabled)
        input.setText("喜欢深色系商务外套")
        assertTrue(save.isEnabled)
        act.save(save)
        waitFor { act.isFinishing }
        val remark = CustomerPart.remarks.single { it["memberId"] == "mem-2" }
        assertEquals("喜欢深色系商务外套", remark["remark"])
        assertEquals("张三", remark["clerkName"])
    }

    // job 9: the staff QR code screen shows the clerk it adds members for
    @Test
    fun staffQrCodeShowsTheClerk() {
        val intent = Intent(app, StaffQRCodeAct::class.java).putExtra(KeyConst.KEY_STORE, store)
        val act = Robolectric.buildActivity(StaffQRCodeAct::class.java, intent).setup().get()
        waitFor { act.findViewById<TextView>(R.id.tv_name).text.toString() == "张三" }
    }

    // job 11: the all-brand search finds members by phone
    @Test
    fun allBrandSearchFindsByPhone() {
        val intent = Intent(app, AllBrandSearchAct::class.java).putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store)
        val act = Robolectric.buildActivity(AllBrandSearchAct::class.java, intent).setup().get()
        val toolbar = act.findViewById<SearchToolbar>(R.id.toolbar)
        toolbar.action!!.invoke("13900000003")
        waitFor { shown(act, "赵小北") }
        assertFalse(shown(act, "李小红"))
    }

    // job 10: a member of nobody is allotted to the chosen clerk
    @Test
    fun memberIsAllottedToTheChosenClerk() {
        val intent = Intent(app, ChooseClerkAct::class.java).putExtra("cstSize", 1).putExtra("memberIds", "mem-3")
            .putExtra("isAllSelected", false).putExtra("store", store)
        val act = Robolectric.buildActivity(ChooseClerkAct::class.java, intent).setup().get()
        waitFor { shown(act, "张三") }
        val rv = act.findViewById<RecyclerView>(R.id.rv)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains("张三") }
        row.performClick()
        waitFor { texts(rv).contains("1") }
        act.confirm(rv)
        waitFor { act.isFinishing }
        assertEquals("clerk-1", CustomerPart.members.first { it["memberId"] == "mem-3" }["clerkId"])
    }

    // job 12: the coupon records show the clerk's sent coupons and their total
    @Test
    fun couponRecordsShowTheSentCoupons() {
        val act = Robolectric.buildActivity(CouponRecordAct::class.java,
            Intent(app, CouponRecordAct::class.java).putExtra("store", store)).setup().get()
        waitFor { shown(act, "满200减20") }
        assertTrue(shown(act, "发送总量：1"))
        assertFalse(shown(act, "新品9折券"))
    }

    // job 2: nearby people: the same screen on the nearby source lists the members nearby, whoever they belong to
    @Test
    fun nearbyPeopleListsTheMembersNearby() {
        val intent = Intent(app, CSTFilterAct::class.java)
            .putExtras(CSTFilterAct.getRequireBundle("user-1", "ent-1", store, NearlyDataSource::class.java))
        val act = Robolectric.buildActivity(CSTFilterAct::class.java, intent).setup().get()
        waitFor { shown(act, "赵小北") }
        assertTrue(shown(act, "王大明"))
        assertFalse(shown(act, "李小红"))
        assertTrue(shown(act, "附近的人"))
    }

    // job 4: a picture from the album, cropped, is uploaded and saved as the member's avatar; revert brings back the old one
    @Test
    fun avatarIsChangedAndReverted() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, CSTAvatarAct::class.java).putExtra("memberId", "mem-1").putExtra("enterpriseId", "ent-1")
            .putExtra("store", store)
        val act = Robolectric.buildActivity(CSTAvatarAct::class.java, intent).setup().get()
        act.displayMenu(act.window.decorView)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        pickAndCrop(act)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        waitFor { member("mem-1").str("thirdImgUrl")!!.startsWith("https://files.invalid/") }
        waitFor { shadowOf(act).resultCode == android.app.Activity.RESULT_OK }
        assertEquals(member("mem-1")["thirdImgUrl"], shadowOf(act).resultIntent.getStringExtra("image"))

        act.displayMenu(act.window.decorView)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_reset).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        waitFor { member("mem-1")["thirdImgUrl"] == "" }
    }

    // job 6: the consumption tab of the member card lists the member's orders with their goods
    @Test
    fun consumptionHistoryShowsTheOrders() {
        val act = detail("mem-1")
        act.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 2
        waitFor { texts(act.window.decorView).count { it.contains("针织外套") } == 2 }
    }

    // job 7: a picture added to the member's album on the closet tab is uploaded and stored with the member
    @Test
    fun closetAlbumTakesAPicture() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val act = detail("mem-1")
        act.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 3
        waitFor { shown(act, "会员相册") && find(act.window.decorView, "上传图片\n(最多9张)") != null }
        tap(find(act.window.decorView, "上传图片\n(最多9张)")!!)
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")!!)
        pickAndCrop(act)
        waitFor { CustomerPart.albums["mem-1"]?.size == 1 }
        assertTrue(CustomerPart.albums["mem-1"]!!.single().str("url")!!.startsWith("https://files.invalid/"))
    }

    // job 8: from the basic-info tab: the points history, and the member moved to another main guide
    @Test
    fun mainGuideIsChangedAndPointsShown() {
        val other = stubs.server.Store.users.first { it["storeId"] == "store-1" && it["clerkId"] != "clerk-1" }
        val act = detail("mem-1")
        waitFor { shown(act, "专属导购") }

        tap(find(act.window.decorView, "积分")!!)
        val rewards = Robolectric.buildActivity(RewardsDetailAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitFor { shown(rewards, "消费送积分") }

        tap(find(act.window.decorView, "专属导购")!!)
        val next = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(SwitchSGAct::class.java.name, next.component!!.className)
        val switch = Robolectric.buildActivity(SwitchSGAct::class.java, next).setup().get()
        waitFor { find(switch.window.decorView, other.str("clerkName")!!) != null }
        tap(find(switch.window.decorView, other.str("clerkName")!!)!!)
        waitFor { switch.isFinishing }
        assertEquals(other["clerkId"], member("mem-1")["clerkId"])
        assertEquals(other["clerkName"], member("mem-1")["clerkName"])
    }

    // job 13: a face seen in the store is bound to the member picked from the list
    @Test
    fun faceIsBoundToTheChosenMember() {
        val intent = Intent(app, CSTFilterFaceIdBindAct::class.java).putExtra("faceId", "face-1").putExtra("userId", "user-1")
            .putExtra("enterpriseId", "ent-1").putExtra("store", store)
        val act = Robolectric.buildActivity(CSTFilterFaceIdBindAct::class.java, intent).setup().get()
        waitFor { find(act.window.decorView, "李小红") != null }
        val bind = find(act.window.decorView, "确认绑定")!!
        assertFalse(bind.isEnabled)
        tap(find(act.window.decorView, "李小红")!!)
        assertTrue(bind.isEnabled)
        bind.performClick()
        waitFor { CustomerPart.faces.first { it["faceId"] == "face-1" }["memberId"] == "mem-1" }
        waitFor { act.isFinishing }
    }
}
