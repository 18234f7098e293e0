package com.dortano.haoban.personalcenter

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
import com.dortano.haoban.common.test.waitFor
import java.io.File
import java.net.URL
import androidx.viewpager.widget.ViewPager
import stubs.server.StubServer
import java.time.Duration

private fun Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
}

/** Each round moves the looper's clock on (a pull-to-refresh's opening animation takes time). */
private val STEP = Duration.ofMillis(100)

/** Clicks the row under [root] that shows [text]. */
private fun click(root: View, text: String) =
    clickableUp(find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")).performClick()

@RunWith(RobolectricTestRunner::class)
class PersonalMoreJobsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = PersonalSide.start()
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** What was started from HBApp (ARouter and the personal centre's service start there), which keeps the run's first application. */
    private fun startedFromApp(): Intent? = ReflectionHelpers.callInstanceMethod<Intent>(shadowOf(ReflectionHelpers.getField<android.app.ActivityThread>(
        (HBApp as android.content.ContextWrapper).baseContext, "mMainThread").instrumentation), "getNextStartedActivity")

    /** Job 1: HomeActivity's Me tab shows an empty nickname as "--"; its header opens my profile. */
    @Test
    fun meTabShowsTheProfile() {
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.findViewById<TabLayout>(com.dortano.haoban2.R.id.tab)
        tab.getTabAt(tab.tabCount - 1)!!.select()
        val me = home.supportFragmentManager.fragments.filterIsInstance<PersonalCenterFragment>().single()
        waitFor(step = STEP) { me.binding.tvName.text.toString() == "--" && me.binding.tvName.isShown }
        me.binding.userHead.performClick()
        var started: Intent? = null
        waitFor(step = STEP) { started = nextStarted(); started != null }
        assertEquals(PersonalInformationActivity::class.java.name, started!!.component!!.className)
    }

    /** Job 2: my profile shows the stored fields; a nickname from the edit screen is saved and handed back. */
    @Test
    fun profileNicknameIsEdited() {
        PersonalSide.user["birthday"] = "1990-05-01"
        val screen = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitFor(step = STEP) { screen.mViewModel.staff.value != null }
        assertEquals("1990-05-01", screen.mViewModel.staff.value!!.birthday)

        screen.mViewModel.editNickName()
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2, edit.intent.getIntExtra("KEY_TYPE", 0))
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("KEY_CONTENT", "小张"))
        waitFor(step = STEP) { screen.mViewModel.staff.value?.nickName == "小张" }
        assertEquals("小张", PersonalSide.user["nickName"])
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** Job 3: completing the profile stores nickname and sex, and closes the screen. */
    @Test
    fun profileIsCompleted() {
        val screen = Robolectric.buildActivity(CompleteInformationActivity::class.java).setup().get()
        screen.mViewModel.nickName.value = "阿三"
        screen.mViewModel.sex.value = 2
        screen.mViewModel.save()
        waitFor(step = STEP) { screen.isFinishing }
        assertEquals("阿三", PersonalSide.user["nickName"])
        assertEquals(2, PersonalSide.user["sex"])
    }

    /** Job 4: the settings show the cache size, cleaning empties it, and log-out ends the session at the launcher. */
    @Test
    fun settingsCleanCacheAndLogOut() {
        File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(3000))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val cache = screen.findViewById<View>(R.id.action_cache)
        assertTrue(texts(cache).toString(), texts(cache).isNotEmpty() && 0L.formatFileSize() !in texts(cache))

        screen.cleanCache(cache)
        find(ShadowDialog.getLatestDialog().window!!.decorView, "已知道")!!.performClick()
        assertTrue(0L.formatFileSize() in texts(cache))
        assertTrue(File(app.cacheDir, "img").listFiles()!!.isEmpty())

        screen.logout(cache)
        assertNull(LoginInformation.token)
        assertEquals(LauncherActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** Job 5: an SMS code goes to the new number; with it the number is changed; a wrong code is refused. */
    @Test
    fun phoneNumberIsChanged() {
        val vm = Robolectric.buildActivity(PhoneEditActivity::class.java).setup().get().mViewModel
        vm.phoneNumber.value = "13911112222"
        vm.code.value = "000000"
        vm.requestVerifyCode()
        waitFor(step = STEP) { AccountPart.codes["86/13911112222/2"] != null }
        waitFor(step = STEP) { vm.countDown.value != null }

        vm.editPhoneNumber()
        waitFor(step = STEP) { vm.formStatusLiveData.errorMessage != null }
        assertEquals("验证码错误", vm.formStatusLiveData.errorMessage)
        assertEquals("13800000000", PersonalSide.user["phoneNumber"])

        vm.code.value = AccountPart.codes["86/13911112222/2"]
        vm.editPhoneNumber()
        waitFor(step = STEP) { PersonalSide.user["phoneNumber"] == "13911112222" }
    }

    /** Jobs 11 and 12: help lists its questions and opens the manual; the FAQ list pages the server's questions and opens one. */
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
            pager.currentItem = i
            val page = { manual.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$i")?.view }
            waitFor(step = STEP) { page() != null }
            val url = shadowOf(all(page()!!, android.webkit.WebView::class.java).first()).lastLoadedUrl
            assertTrue(url, url.startsWith(StubServer.url))
            assertTrue(URL(url).readText().contains("<h1>$title</h1>"))
        }
    }

    /** Job 8: About checks for an update through the update service: the new version is offered and marked; feedback opens. */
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

    /** Job 9: an issue entered on the report screen (type, text, the enterprise and store it fills in) is stored; the screen closes. */
    @Test
    fun issueIsReportedOnItsScreen() {
        val screen = Robolectric.buildActivity(FeedbackAct::class.java).setup().get()
        val root = screen.window.decorView
        val submit = find(root, "提交")!!
        assertTrue(!submit.isEnabled)
        find(root, "产品建议：用的不爽，我有建议")!!.performClick()
        all(root, EditText::class.java).first { it.hint.toString().startsWith("请写明") }.setText("打卡页面打不开")
        waitFor(step = STEP) { "示范一店" in texts(root) && submit.isEnabled }
        submit.performClick()
        waitFor(step = STEP) { screen.isFinishing }
        val issue = PersonalCenterPart.issues.single()
        assertEquals(listOf(1, "打卡页面打不开", "好办示范企业", "示范一店"),
            listOf(issue["issueType"], issue["issueDetail"], issue["enterpriseName"], issue["storeName"]))
    }

    /** Jobs 9 and 10 on their screens: the issue list opens an issue; its detail shows the report; a reply typed there joins the thread. */
    @Test
    fun issueListDetailAndReply() {
        FeedbackApi.api.create("user-1", 1, "打卡页面打不开", "2026-12-17 09:00").test().awaitOnMain().assertComplete()
        val list = Robolectric.buildActivity(FeedbackListAct::class.java).setup().get()
        val today = java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(java.util.Date())
        waitFor(step = STEP) { today in texts(list.laidOut()) }
        click(list.window.decorView, today)
        val intent = nextStarted()!!
        assertEquals(FeedbackDetailAct::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(FeedbackDetailAct::class.java, intent).setup().get()
        waitFor(step = STEP) { "打卡页面打不开" in texts(detail.laidOut()) }
        click(detail.window.decorView, "回复…")
        val dialog = ShadowDialog.getLatestDialog()
        all(dialog.window!!.decorView, EditText::class.java).first().setText("已经重装过了")
        click(dialog.window!!.decorView, "发送")
        waitFor(step = STEP) { PersonalCenterPart.issueMessages.any { it["message"] == "已经重装过了" } }
        waitFor(3000, STEP) { "已经重装过了" in texts(detail.laidOut()) }
    }

    /** Job 13: the archives centre shows the manage tab only to an administrator; the work archive shows the timeline. */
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

    /** Issue 31, job 4: a multi-choice field of 个人档案 offers its options by name; the record stores their keys, the form shows the names. */
    @Test
    fun archiveMultiChoicePicksByName() {
        val screen = Robolectric.buildActivity(ArchivesCenterActivity::class.java).setup().get()
        /** Taps [v] after checking that a user sees it and can use it. */
        fun tap(v: View) { assertTrue(v.isShown && v.isEnabled); v.performClick() }
        waitFor(step = STEP) { find(screen.laidOut(), "个人档案") != null }
        tap(clickableUp(find(screen.laidOut(), "个人档案")!!))
        val page = { screen.supportFragmentManager.fragments.filterIsInstance<PersonalArchivesFragment>().single().requireView() }
        waitFor(step = STEP) { screen.laidOut(); find(page(), "兴趣爱好") != null && find(page(), "编辑") != null }
        tap(find(page(), "编辑")!!)
        val row = all(find(page(), "兴趣爱好")!!.parent as View, androidx.recyclerview.widget.RecyclerView::class.java).single()
        waitFor(step = STEP) { row.hasOnClickListeners() }
        tap(row)
        val overlay = { screen.supportFragmentManager.fragments.filterIsInstance<MultiSelectionFragment>().single().requireView() }
        waitFor(step = STEP) { screen.laidOut(); find(overlay(), "音乐") != null }
        assertEquals(null, find(overlay(), "c1"))
        tap(clickableUp(find(overlay(), "阅读")!!))
        tap(clickableUp(find(overlay(), "运动")!!))
        tap(find(overlay(), "完成")!!)
        waitFor(step = STEP) { screen.laidOut(); find(row, "阅读") != null && find(row, "运动") != null }
        tap(find(page(), "保存")!!)
        waitFor(step = STEP) { PersonalCenterPart.customValues[PersonalSide.record.str("recordId")]?.get("hobby") == "[c1, c2]" }
    }

    /** Jobs 19 and 15: a staff record opens with its template form; an edited field is saved; the record's owner is invited to complete it. */
    @Test
    fun staffRecordIsEditedThroughItsForm() {
        PersonalSide.makeAdmin()
        val colleague = PersonalCenterPart.recordOf(Store.users.first { it["userId"] == "user-b" })
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ServiceFactory.alias(IPersonalCenterService::class).editRecord(host, "clerk-b")
        var intent: Intent? = null
        // (what earlier classes started from HBApp is passed over)
        waitFor(step = STEP) { intent = nextStarted() ?: startedFromApp(); intent?.component?.className == StaffRecordActivity::class.java.name }

        val screen = Robolectric.buildActivity(StaffRecordActivity::class.java, intent).setup().get()
        // the form's text field in the row labelled [label]
        fun field(label: String) = all(find(screen.laidOut(), label)!!.parent as View, EditText::class.java).single()
        waitFor(step = STEP) { find(screen.laidOut(), "紧急联系人") != null && field("姓名").text.toString() == "李四" }
        assertEquals("13900000000", field("手机号").text.toString())
        assertTrue(!field("姓名").isEnabled)
        screen.mViewModel.more()
        click(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.edit_archive))
        waitFor(step = STEP) { field("姓名").isEnabled }
        field("姓名").setText("李四四")
        field("紧急联系人").setText("王五")
        screen.mViewModel.more()
        waitFor(step = STEP) { colleague["clerkName"] == "李四四" }
        assertEquals("王五", PersonalCenterPart.customValues[colleague.str("recordId")]?.get("emergencyContact"))
        waitFor(step = STEP) { screen.mViewModel.editMode.value == false }

        screen.mViewModel.more()
        click(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.invite_complete))
        waitFor(step = STEP) { "user-b" in PersonalCenterPart.invited }
    }

    /** Job 22: a departure message opens the date edit; the picked date is stored. */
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

    /** Job 23: a colleague's business card shows the HR fields of the template. */
    @Test
    fun businessCardShowsHrFields() {
        val card = Robolectric.buildActivity(BusinessCardActivity::class.java,
            Intent(app, BusinessCardActivity::class.java).putExtra(KeyConst.KEY_STAFF, HBStaff(staffId = "clerk-b"))).setup().get()
        waitFor(step = STEP) { texts(card.laidOut()).containsAll(listOf("姓名", "手机号", "13900000000")) }
        // a field without a value is left off the card
        assertTrue("紧急联系人" !in texts(card.laidOut()))
    }
}
