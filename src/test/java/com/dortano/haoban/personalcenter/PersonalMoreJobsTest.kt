package com.dortano.haoban.personalcenter

import android.graphics.ImageDecoder
import android.widget.ImageView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import android.content.res.AssetFileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import android.Manifest
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import com.yalantis.ucrop.UCropActivity
import com.dortano.haoban.function.mvvm.view.activity.EditActivity
import com.dortano.haoban.notice.ui.LocalAppendixListAct
import com.dortano.haoban.personalcenter.mvvm.view.activity.AccountSecurityActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.PasswordEditActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ActiveStaffListActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ActiveStaffSearchActivity
import stubs.server.BasePart
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.app.update.CheckUpdateService
import com.dortano.haoban.app.update.dialog.UpdateInfoDialog
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.widget.ActionView
import com.dortano.haoban.personalcenter.mvvm.view.activity.FeedbackAct
import com.dortano.haoban.personalcenter.mvvm.view.activity.FeedbackDetailAct
import com.dortano.haoban.personalcenter.mvvm.view.activity.FeedbackListAct
import com.dortano.haoban.personalcenter.mvvm.model.api.FeedbackApi
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.formatFileSize
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.personalcenter.mvvm.view.activity.AboutActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ArchivesCenterActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.CompleteInformationActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.DepartureEditActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.HelpServiceActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.InstructionManualAct
import com.dortano.haoban.personalcenter.mvvm.view.activity.PersonalInformationActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.PhoneEditActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ProblemActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ProblemDetailActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.SettingActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.StaffRecordActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban2.LauncherActivity
import com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.personalcenter.hapi.IPersonalCenterService
import com.dortano.haoban.personalcenter.mvvm.view.fragment.ManageCenterFragment
import com.dortano.haoban.personalcenter.mvvm.view.fragment.PersonalCenterFragment
import com.dortano.haoban.personalcenter.mvvm.view.fragment.PersonalArchivesFragment
import com.dortano.haoban.function.mvvm.view.fragment.MultiSelectionFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import com.dortano.haoban.common.arms.modules.HBApp
import stubs.server.AccountPart
import stubs.server.AppPart
import stubs.server.PersonalCenterPart
import stubs.server.Store
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import java.io.File
import java.net.URL
import androidx.viewpager.widget.ViewPager
import stubs.server.StubServer
import java.time.Duration

/**
 * Robolectric's ImageDecoder (legacy graphics) lacks API 35's nCreate(FileDescriptor, length, ...), which ImageView.setImageURI
 * reaches for a picked picture: this one reads the picture from the descriptor as a stream, which Robolectric decodes
 * (and leaves the descriptor to the picture's file: Robolectric can't release it on Java 17).
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false, minSdk = 28)
class PickedPictureDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        fun createFromAssetFileDescriptor(afd: AssetFileDescriptor, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(ImageDecoder::class.java, "createFromStream",
                ReflectionHelpers.ClassParameter.from(InputStream::class.java, FileInputStream(afd.fileDescriptor)),
                ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true),
                ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, preferAnimation),
                ReflectionHelpers.ClassParameter.from(ImageDecoder.Source::class.java, source))
    }
}

/** A small picture in the app's cache, as the gallery hands back. */
private fun photo(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
    outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

private fun Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
}

/** Each round moves the looper's clock on (a pull-to-refresh's opening animation takes time). */
private val STEP = Duration.ofMillis(100)

/** Taps the control under [root] that shows [text], once it is usable (its screen's bindings run first). */
private fun click(root: View, text: String) {
    val control = clickableUp(find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}"))
    try {
        waitFor(step = STEP) { usable(control) }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" is not shown with a size and enabled", e)
    }
    control.performClick()
}

/** The usable field under [root] whose hint is [hint]. */
private fun field(root: View, hint: String): EditText =
    all(root, EditText::class.java).firstOrNull { it.hint?.toString() == hint && usable(it) } ?: throw AssertionError("no usable field \"$hint\" in ${texts(root)}")

@RunWith(RobolectricTestRunner::class)
class PersonalMoreJobsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = PersonalSide.start()
        // HBApp outlives the tests: what earlier tests started there is not this test's
        while (startedFromApp() != null) Unit
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** What was started from HBApp (ARouter and the personal centre's service start there), which keeps the run's first application. */
    private fun startedFromApp(): Intent? = ReflectionHelpers.callInstanceMethod<Intent>(shadowOf(ReflectionHelpers.getField<android.app.ActivityThread>(
        (HBApp as android.content.ContextWrapper).baseContext, "mMainThread").instrumentation), "getNextStartedActivity")

    /** What the last tap started, from the screen or from HBApp. */
    private fun started(): Intent {
        var intent: Intent? = null
        waitFor(step = STEP) { intent = nextStarted() ?: startedFromApp(); intent != null }
        return intent!!
    }

    private fun meTab(): Pair<HomeActivity, PersonalCenterFragment> {
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.findViewById<TabLayout>(com.dortano.haoban2.R.id.tab)
        tab.getTabAt(tab.tabCount - 1)!!.select()
        val me = home.supportFragmentManager.fragments.filterIsInstance<PersonalCenterFragment>().single()
        waitFor(step = STEP) { me.binding.tvName.text.toString() == "--" && me.binding.tvName.isShown }
        return home to me
    }

    /** The Me tab shows an empty nickname as "--"; its header and each row, read by its words, open their screens. */
    @Test
    fun meTabRowsOpenTheirScreens() {
        val root = meTab().second.binding.root
        listOf("--" to PersonalInformationActivity::class.java, "档案中心" to ArchivesCenterActivity::class.java,
            "我的附件" to LocalAppendixListAct::class.java, "帮助与服务" to HelpServiceActivity::class.java,
            "设置" to SettingActivity::class.java).forEach { (row, screen) ->
            click(root, row)
            assertEquals(row, screen.name, started().component!!.className)
        }
    }

    /** A new avatar, then a new nickname, on my profile: back on the Me tab both show. */
    @Test
    fun avatarThenNicknameShowOnTheMeTab() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (home, me) = meTab()
        click(me.binding.root, "--")
        waitFor(step = STEP) { shadowOf(home).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(home).nextStartedActivityForResult
        val profile = Robolectric.buildActivity(PersonalInformationActivity::class.java, opened.intent).setup().get()
        waitFor(step = STEP) { profile.mViewModel.staff.value != null }

        click(profile.laidOut(), "头像")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")
        waitFor(step = STEP) { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(profile).nextStartedActivityForResult
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo("avatar.png"))))
        waitFor(step = STEP) { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(profile).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitFor(step = STEP) { PersonalSide.user["headPic"] != null }

        fun nickname(text: String) {
            click(profile.laidOut(), "昵称")
            val edit = shadowOf(profile).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(EditActivity::class.java, edit.intent).setup().get()
            editor.binding.editText.setText(text)
            waitFor(step = STEP) { true }
            click(editor.laidOut(), editor.binding.actionBar.rightButton.text.toString())
            click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(com.dortano.haoban.common.R.string.ok_button))
            shadowOf(profile).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        }
        nickname("小张")
        waitFor(step = STEP) { PersonalSide.user["nickName"] == "小张" }
        // a nickname left blank is refused on screen, and the stored one stays
        nickname("")
        waitFor(step = STEP) { ShadowToast.getLatestToast()?.view?.let { "昵称不能为空" in texts(it) } == true }
        assertEquals("小张", PersonalSide.user["nickName"])

        shadowOf(home).receiveResult(opened.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        waitFor(step = STEP) { me.binding.tvName.text.toString() == "小张" }
        // the picture that the Me tab's avatar loads
        assertEquals(PersonalSide.user["headPic"], me.mViewModel.user.value!!.headPic)
    }

    /** A profile stored with an empty birthday opens the birthday picker on 1990-1-1. */
    @Test
    fun emptyBirthdayOpensThePicker() {
        PersonalSide.user["birthday"] = ""
        val profile = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitFor(step = STEP) { profile.mViewModel.staff.value != null }
        click(profile.laidOut(), "生日")
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        assertEquals(listOf(1990, 0, 1), listOf(picker.year, picker.month, picker.dayOfMonth))
    }

    /** Completing the profile: its fields are titled; a nickname typed there is stored with 完成, and the screen closes. */
    @Test
    fun profileIsCompleted() {
        val screen = Robolectric.buildActivity(CompleteInformationActivity::class.java).setup().get()
        assertTrue(texts(screen.laidOut()).containsAll(listOf("上传头像", "昵称", "生日", "性别")))
        field(screen.laidOut(), "请输入昵称").setText("阿三")
        click(screen.laidOut(), "完成")
        waitFor(step = STEP) { screen.isFinishing }
        assertEquals("阿三", PersonalSide.user["nickName"])
    }

    /** The settings show the cache size, cleaning empties it, and log-out ends the session at the launcher. */
    @Test
    fun settingsCleanCacheAndLogOut() {
        File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(3000))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val cache = screen.findViewById<View>(R.id.action_cache)
        // the size is measured off the main thread: its text comes after the title
        waitFor(step = STEP) { texts(cache).size > 1 }
        assertTrue(texts(cache).toString(), texts(cache).isNotEmpty() && 0L.formatFileSize() !in texts(cache))

        screen.cleanCache(cache)
        find(ShadowDialog.getLatestDialog().window!!.decorView, "已知道")!!.performClick()
        waitFor(step = STEP) { 0L.formatFileSize() in texts(cache) }
        assertTrue(File(app.cacheDir, "img").listFiles()!!.isEmpty())

        screen.logout(cache)
        assertNull(LoginInformation.token)
        assertEquals(LauncherActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** Settings → 账号安全: a new phone number with its four-digit SMS code, then a new password. */
    @Test
    fun accountSecurityChangesPhoneAndPassword() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(settings.laidOut(), "账号安全")
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java, started()).setup().get()
        click(security.laidOut(), "更换手机号")
        val record = PersonalSide.record   // the HR record, made before the change (it keeps the one phone)
        val phone = Robolectric.buildActivity(PhoneEditActivity::class.java, started()).setup().get()
        assertTrue(texts(phone.laidOut()).containsAll(listOf("请输入新手机号", "更换手机号后，下次登录请使用新手机号", "手机号码", "验证码")))
        field(phone.laidOut(), "请输入新手机号").setText("13911112222")
        click(phone.laidOut(), "获取验证码")
        waitFor(step = STEP) { AccountPart.codes["86/13911112222/2"] != null }
        field(phone.laidOut(), "请输入验证码").setText(AccountPart.codes["86/13911112222/2"])
        click(phone.laidOut(), "确定")
        waitFor(step = STEP) { PersonalSide.user["phoneNumber"] == "13911112222" }
        assertEquals("13911112222", record["clerkPhone"])

        click(security.laidOut(), "修改密码")
        val password = Robolectric.buildActivity(PasswordEditActivity::class.java, started()).setup().get()
        assertTrue(texts(password.laidOut()).containsAll(listOf("请设置新密码", "新密码", "确认密码")))
        field(password.laidOut(), "请输入6-20位密码").setText("new12345")
        field(password.laidOut(), "请再次输入新密码").setText("new12345")
        click(password.laidOut(), "确定")
        waitFor(step = STEP) { password.isFinishing }
        assertEquals("new12345", PersonalSide.user["password"])
    }

    /** Help lists its questions and opens the manual; the FAQ list pages the server's questions and opens one. */
    @Test
    fun helpAndFaqListTheirQuestions() {
        val help = Robolectric.buildActivity(HelpServiceActivity::class.java).setup().get()
        waitFor(step = STEP) { "未上线门店的店员可以登陆好办吗？" in texts(help.laidOut()) }
        click(help.window.decorView, "未上线门店的店员可以登陆好办吗？")
        assertEquals(WebAct::class.java.name, nextStarted()!!.component!!.className)
        help.mViewModel.manual()
        assertEquals(InstructionManualAct::class.java.name, nextStarted()!!.component!!.className)

        val faq = Robolectric.buildActivity(ProblemActivity::class.java).setup().get()
        waitFor(step = STEP) { texts(faq.laidOut()).containsAll(listOf("如何修改手机号？", "如何加入企业？", "忘记密码怎么办？")) }
        click(faq.window.decorView, "如何加入企业？")
        val intent = nextStarted()!!
        assertEquals(ProblemDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ProblemDetailActivity::class.java, intent).setup().get()
        waitFor(step = STEP) { "请企业管理员在通讯录中添加你的手机号。" in texts(detail.laidOut()) }
    }

    /** Help → 使用手册: three manual tabs, each loading its page from the manuals' host (haoban.manual: stubs/server here). */
    @Test
    fun helpOpensTheThreeManuals() {
        val help = Robolectric.buildActivity(HelpServiceActivity::class.java).setup().get()
        val row = clickableUp(find(help.laidOut(), "使用手册")!!)
        assertTrue(row.isShown && row.isEnabled)
        row.performClick()
        val manual = Robolectric.buildActivity(InstructionManualAct::class.java, nextStarted()).setup().get()
        val pager = manual.findViewById<ViewPager>(R.id.viewPager)
        val titles = listOf("管理员使用手册", "员工使用手册", "店长帮助手册")
        assertEquals(titles, (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        titles.forEachIndexed { i, title ->
            pager.setCurrentItem(i, false)
            // the tab strip shows the page's title
            waitFor(step = STEP) { title in texts(manual.laidOut()) }
            val page = { manual.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$i")?.view }
            waitFor(step = STEP) { page() != null }
            val url = shadowOf(all(page()!!, android.webkit.WebView::class.java).first()).lastLoadedUrl
            assertTrue(url, url.startsWith(StubServer.url))
            assertTrue(URL(url).readText().contains("<h1>$title</h1>"))
        }
    }

    /** About checks for an update through the update service: the new version is offered and marked; feedback opens. */
    @Test
    fun aboutChecksForAnUpdate() {
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        AppPart.publish("2.1.90", "好办 2.1.90".toByteArray(), content = "修复若干问题")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val update = about.findViewById<ActionView>(R.id.action_update)
        about.checkUpdate(update)
        waitFor(step = STEP) { (ShadowDialog.getLatestDialog() as? UpdateInfoDialog)?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("V 2.1.90\n修复若干问题"))
        waitFor(step = STEP) { update.badgeIcon != null }

        about.feedback(update)
        assertEquals(FeedbackListAct::class.java.name, nextStarted()!!.component!!.className)
    }

    /** An issue entered on the report screen (type, text, two screenshots, the enterprise and store it fills in)
     *  is stored with the screenshots' URLs that the stand-in served; the screen closes. */
    @Test
    @Config(shadows = [PickedPictureDecoder::class])
    fun issueIsReportedOnItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(FeedbackAct::class.java).setup().get()
        val root = screen.window.decorView
        val submit = find(root, "提交")!!
        assertTrue(!submit.isEnabled)
        find(root, "产品建议：用的不爽，我有建议")!!.performClick()
        all(root, EditText::class.java).first { it.hint.toString().startsWith("请写明") }.setText("打卡页面打不开")
        click(screen.laidOut(), "添加图片\n(最多3张)")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")
        waitFor(step = STEP) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult
        val two = ClipData.newRawUri("", Uri.fromFile(photo("a.png"))).apply { addItem(ClipData.Item(Uri.fromFile(photo("b.png")))) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = two })
        waitFor(step = STEP) { "示范一店" in texts(root) && submit.isEnabled }
        assertEquals(2, all(root, ImageView::class.java).count { it.drawable != null && it.parent is com.dortano.haoban.common.widget.GridLayout })
        click(root, "提交")
        waitFor(step = STEP) { screen.isFinishing }
        val issue = PersonalCenterPart.issues.single()
        assertEquals(listOf(1, "打卡页面打不开", "好办示范企业", "示范一店"),
            listOf(issue["issueType"], issue["issueDetail"], issue["enterpriseName"], issue["storeName"]))
        val served = BasePart.files.map { "${stubs.server.StubServer.url}files/${it["key"]}/${it["name"]}" }
        assertEquals(2, served.size)
        assertEquals(served, issue["issueImageList"])
    }

    /** Words typed one after another on the report screen keep the space between them. */
    @Test
    fun issueTextKeepsTheSpaceTyped() {
        val screen = Robolectric.buildActivity(FeedbackAct::class.java).setup().get()
        val text = all(screen.laidOut(), EditText::class.java).first { it.hint.toString().startsWith("请写明") }
        "打卡页面 打不开".forEach { text.append(it.toString()) }
        assertEquals("打卡页面 打不开", text.text.toString())
    }

    /** The report screen counts the characters typed into the description. */
    @Test
    fun issueTextIsCounted() {
        val screen = Robolectric.buildActivity(FeedbackAct::class.java).setup().get()
        all(screen.laidOut(), EditText::class.java).first { it.hint.toString().startsWith("请写明") }.setText("打卡页面打不开")
        waitFor(step = STEP) { "7/200" in texts(screen.laidOut()) }
    }

    /** Three screenshots and the add tile fill the one row of four that the report screen has for them. */
    @Test
    @Config(shadows = [PickedPictureDecoder::class])
    fun threeScreenshotsShareTheRowWithTheAddTile() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(FeedbackAct::class.java).setup().get()
        click(screen.laidOut(), "添加图片\n(最多3张)")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")
        waitFor(step = STEP) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult
        val three = ClipData.newRawUri("", Uri.fromFile(photo("a.png"))).apply {
            listOf("b.png", "c.png").forEach { addItem(ClipData.Item(Uri.fromFile(photo(it)))) }
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = three })
        fun shots() = all(screen.laidOut(), ImageView::class.java).filter { it.drawable != null && it.parent is com.dortano.haoban.common.widget.GridLayout }
        waitFor(step = STEP) { shots().size == 3 }
        val addTile = find(screen.window.decorView, "添加图片\n(最多3张)")!!.parent as View
        assertEquals(List(4) { shots()[0].top }, (shots() + addTile).map { it.top })
    }

    /** The feedback screens: the issue list opens an issue; its detail shows the report; a reply typed
     *  there in a thread longer than a page joins the thread and shows. */
    @Test
    fun issueListDetailAndReply() {
        FeedbackApi.api.create("user-1", 1, "打卡页面打不开", "2026-12-17 09:00").test().awaitOnMain().assertComplete()
        val issueId = PersonalCenterPart.issues.single()["issueId"]
        (1..23).forEach { PersonalCenterPart.issueMessages += Store.Record("issueId" to issueId, "name" to "客服", "message" to "答复$it",
            "createTime" to System.currentTimeMillis(), "userImageUrl" to "", "userType" to 1) }
        val list = Robolectric.buildActivity(FeedbackListAct::class.java).setup().get()
        val today = java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(java.util.Date())
        waitFor(step = STEP) { today in texts(list.laidOut()) }
        click(list.window.decorView, today)
        val intent = nextStarted()!!
        assertEquals(FeedbackDetailAct::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(FeedbackDetailAct::class.java, intent).setup().get()
        waitFor(step = STEP) { "打卡页面打不开" in texts(detail.laidOut()) }
        // newest first: the user reads the whole thread, pulling up for the rest of it
        seen(detail, "答复1")
        click(detail.window.decorView, "回复…")
        val dialog = ShadowDialog.getLatestDialog()
        all(dialog.window!!.decorView, EditText::class.java).first().setText("已经重装过了")
        click(dialog.window!!.decorView, "发送")
        waitFor(step = STEP) { PersonalCenterPart.issueMessages.any { it["message"] == "已经重装过了" } }
        // the refresh after the reply shows it
        waitFor(step = STEP) { "已经重装过了" in texts(detail.laidOut()) }
    }

    /** Pulls the list of [act] up until it shows [text]. */
    private fun seen(act: Activity, text: String) {
        try {
            waitFor(step = STEP) { pullUp(act); text in texts(act.laidOut()) }
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" in ${texts(act.laidOut())}", e)
        }
    }

    /** Drags the list of [act] up by half the screen, as a finger pulling for more. */
    private fun pullUp(act: Activity) {
        val root = act.laidOut()
        val t = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 1500f, MotionEvent.ACTION_MOVE to 1200f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 540f, y, 0)) }
    }

    /** The archives centre shows the manage tab only to an administrator; the work archive shows the timeline. */
    @Test
    fun archivesCentreTabsFollowTheRole() {
        fun tabs(screen: ArchivesCenterActivity): List<String> {
            waitFor(step = STEP) { screen.binding.viewPager.adapter != null }
            val pages = screen.binding.viewPager.adapter!!
            return (0 until pages.count).map { pages.getPageTitle(it).toString() }
        }
        Store.enterprises.first { it["enterpriseId"] == "ent-1" }["masterUserId"] = null   // user-1 a clerk, not the company's master
        val clerk = Robolectric.buildActivity(ArchivesCenterActivity::class.java).setup().get()
        assertEquals(listOf("工作档案", "个人档案"), tabs(clerk))
        waitFor(step = STEP) { "入职" in texts(clerk.laidOut()) }

        PersonalSide.makeAdmin()
        val admin = Robolectric.buildActivity(ArchivesCenterActivity::class.java).setup().get()
        assertEquals(listOf("管理中心", "工作档案", "个人档案"), tabs(admin))
        waitFor(step = STEP) { admin.laidOut(); admin.supportFragmentManager.fragments.any { it is ManageCenterFragment && it.isResumed } }
    }

    /** A multi-choice field of 个人档案 offers its options by name; the record stores their keys, the form shows the names.
     *  Reopened, the row shows the saved names and the overlay ticks them; one more ticked and saved keeps them all. */
    @Test
    fun archiveMultiChoicePicksByName() {
        /** Taps [v] after checking that a user sees it and can use it. */
        fun tap(v: View) { assertTrue(usable(v)); v.performClick() }
        /** 个人档案 → 编辑 → 兴趣爱好, showing [saved] in the row and ticked in the overlay; ticks [more], 完成, 保存. */
        fun pick(saved: List<String>, more: List<String>) {
            val screen = Robolectric.buildActivity(ArchivesCenterActivity::class.java).setup().get()
            waitFor(step = STEP) { find(screen.laidOut(), "个人档案") != null }
            tap(clickableUp(find(screen.laidOut(), "个人档案")!!))
            val page = { screen.supportFragmentManager.fragments.filterIsInstance<PersonalArchivesFragment>().single().requireView() }
            waitFor(step = STEP) { screen.laidOut(); find(page(), "兴趣爱好") != null && find(page(), "编辑") != null }
            val row = all(find(page(), "兴趣爱好")!!.parent as View, androidx.recyclerview.widget.RecyclerView::class.java).single()
            waitFor(step = STEP) { screen.laidOut(); texts(row, shownOnly = true) == saved }
            tap(find(page(), "编辑")!!)
            waitFor(step = STEP) { row.hasOnClickListeners() }
            tap(row)
            val overlay = { screen.supportFragmentManager.fragments.filterIsInstance<MultiSelectionFragment>().single().requireView() }
            waitFor(step = STEP) { screen.laidOut(); find(overlay(), "音乐") != null }
            assertEquals(null, find(overlay(), "c1"))
            val ticked = screen.getColor(com.dortano.haoban.base.R.color.main_color_448cfa)
            assertEquals(saved, listOf("阅读", "运动", "音乐").filter { find(overlay(), it)!!.currentTextColor == ticked })
            more.forEach { tap(clickableUp(find(overlay(), it)!!)) }
            tap(find(overlay(), "完成")!!)
            waitFor(step = STEP) { screen.laidOut(); texts(row, shownOnly = true) == saved + more }
            tap(find(page(), "保存")!!)
        }
        val stored = { PersonalCenterPart.customValues[PersonalSide.record.str("recordId")]?.get("hobby") }
        pick(emptyList(), listOf("阅读", "运动"))
        waitFor(step = STEP) { stored() == "[c1, c2]" }
        pick(listOf("阅读", "运动"), listOf("音乐"))
        waitFor(step = STEP) { stored() == "[c1, c2, c3]" }
        // the business card shows the names too
        val card = Robolectric.buildActivity(BusinessCardActivity::class.java,
            Intent(app, BusinessCardActivity::class.java).putExtra(KeyConst.KEY_STAFF, HBStaff(staffId = "clerk-1"))).setup().get()
        waitFor(step = STEP) { texts(card.laidOut()).containsAll(listOf("兴趣爱好", "阅读", "运动", "音乐")) }
    }

    /** 管理中心 → the on-duty count → the staff list, filtered by clerk type; its search finds staff by name and by phone. */
    @Test
    fun staffListFiltersAndSearches() {
        PersonalSide.makeAdmin()
        Store.users.first { it["userId"] == "user-b" }["clerkType"] = 2
        val count = "在职 ${Store.users.count { it["enterpriseId"] == "ent-1" }} 人"
        val centre = Robolectric.buildActivity(ArchivesCenterActivity::class.java).setup().get()
        waitFor(step = STEP) { find(centre.laidOut(), count)?.isShown == true }
        click(centre.laidOut(), count)
        val list = Robolectric.buildActivity(ActiveStaffListActivity::class.java, started()).setup().get()
        waitFor(step = STEP) { texts(list.laidOut()).containsAll(listOf("张三", "李四", "兼职", "2020-01-01")) }
        // each row shows its staff member's avatar: with no picture, the one drawn from the name
        val avatars = all(list.laidOut(), ImageView::class.java).filter { it.id == R.id.avatar }
        assertTrue(avatars.isNotEmpty() && avatars.all { it.drawable is com.dortano.haoban.common.ui.drawable.TextDrawable })
        click(list.laidOut(), "筛选")
        click(list.laidOut(), "兼职")
        click(list.laidOut(), "完成")
        waitFor(step = STEP) { texts(list.laidOut()).let { "李四" in it && "张三" !in it } }

        click(list.laidOut(), "搜索姓名/手机号")
        val search = Robolectric.buildActivity(ActiveStaffSearchActivity::class.java, started()).setup().get()
        val box = all(search.laidOut(), EditText::class.java).first()
        box.setText("张")
        waitFor(step = STEP) { texts(search.laidOut()).let { "张三" in it && "李四" !in it } }
        box.setText("13900000000")
        waitFor(step = STEP) { texts(search.laidOut()).let { "李四" in it && "张三" !in it } }
    }

    /** From a colleague's business card, 查看员工档案 opens the record; a name and a custom field
     *  edited there are saved; reopened, the record and the card show them; the record's owner is invited to complete it. */
    @Test
    fun staffRecordIsEditedFromTheBusinessCard() {
        PersonalSide.makeAdmin()
        val card = Robolectric.buildActivity(BusinessCardActivity::class.java,
            Intent(app, BusinessCardActivity::class.java).putExtra(KeyConst.KEY_STAFF, HBStaff(staffId = "clerk-b"))).setup().get()
        waitFor(step = STEP) { texts(card.laidOut()).containsAll(listOf("姓名", "手机号", "13900000000")) && card.binding.ivMenu.isShown }
        // a field without a value is left off the card
        assertTrue("紧急联系人" !in texts(card.laidOut()))
        assertNotNull(card.binding.ivMenu.drawable)
        card.binding.ivMenu.performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "查看员工档案")
        val opened = started()
        assertEquals(StaffRecordActivity::class.java.name, opened.component!!.className)

        fun record() = Robolectric.buildActivity(StaffRecordActivity::class.java, opened).setup().get()
        val screen = record()
        // the form's text field in the row labelled [label]
        fun field(label: String, on: Activity = screen) = all(find(on.laidOut(), label)!!.parent as View, EditText::class.java).single()
        waitFor(step = STEP) { find(screen.laidOut(), "紧急联系人") != null && field("姓名").text.toString() == "李四" }
        assertTrue(!field("姓名").isEnabled)
        click(screen.laidOut(), screen.getString(R.string.font_more))
        click(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.edit_archive))
        waitFor(step = STEP) { field("姓名").isEnabled }
        field("姓名").setText("李四四")
        field("紧急联系人").setText("王五")
        field("手机号").setText("13522220032")
        click(screen.laidOut(), screen.getString(R.string.save))
        waitFor(step = STEP) { screen.mViewModel.editMode.value == false }

        val again = record()
        waitFor(step = STEP) { find(again.laidOut(), "紧急联系人") != null && field("紧急联系人", again).text.toString() == "王五" }
        assertEquals("李四四", field("姓名", again).text.toString())
        // 已加入 N 天: from the record's hire date to today
        val rec = PersonalCenterPart.records.values.first { it["userId"] == "user-b" }
        assertTrue(texts(again.laidOut()).contains(again.getString(R.string.work_days, rec["enterpriseName"],
            java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(rec.str("hireDate")), java.time.LocalDate.now()).toString())))
        val card2 = Robolectric.buildActivity(BusinessCardActivity::class.java,
            Intent(app, BusinessCardActivity::class.java).putExtra(KeyConst.KEY_STAFF, HBStaff(staffId = "clerk-b"))).setup().get()
        waitFor(step = STEP) { texts(card2.laidOut()).containsAll(listOf("李四四", "入职日期", "2020-01-01", "紧急联系人", "王五", "13522220032")) }

        click(again.laidOut(), again.getString(R.string.font_more))
        click(ShadowDialog.getLatestDialog().window!!.decorView, again.getString(R.string.invite_complete))
        waitFor(step = STEP) { "user-b" in PersonalCenterPart.invited }
    }

    /** A departure message opens the date edit; the picked date is stored. */
    @Test
    fun departureDateIsEditedFromAMessage() {
        val leaver = Store.users.first { it["userId"] == "user-b" }
        PersonalCenterPart.recordOf(leaver).apply { this["clerkStatus"] = 3; this["fireDate"] = "2026-12-01"; this["fireReason"] = "2" }
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ServiceFactory.alias(IMessageService::class).bizJump(3, "user-b", JSONObject(), "user-1", "ent-1", host)
        // the personal centre service starts it from HBApp, which keeps the first application of the run
        val intent = nextStarted() ?: startedFromApp()!!
        assertEquals(DepartureEditActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(DepartureEditActivity::class.java, intent).setup().get()
        waitFor(step = STEP) { screen.mViewModel.result.value != null }
        assertEquals("2026-12-01", screen.mViewModel.result.value!!["historyDate"])
        assertEquals("离职", screen.mViewModel.reason)
        screen.mViewModel.chooseDate()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 11, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor(step = STEP) { screen.mViewModel.result.value!!["historyDate"] == "2026-12-5" }
        screen.mViewModel.ensure()
        waitFor(step = STEP) { PersonalCenterPart.recordOf(leaver)["fireDate"] == "2026-12-5" }
        waitFor(step = STEP) { screen.isFinishing }
    }
}
