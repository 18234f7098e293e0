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
import org.json.JSONObject
import org.junit.After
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
import java.io.File

/** Every TextView text under this view, in layout order. */
private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The view under this one showing [text]. */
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

private fun Activity.laidOut(): View = window.decorView.apply {
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920)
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

/** Clicks the row that shows [text]: the text or the nearest parent that takes clicks. */
private fun View.clickText(text: String) {
    var v: View? = withText(text) ?: throw AssertionError("no \"$text\" in ${texts()}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

@RunWith(RobolectricTestRunner::class)
class PersonalMoreJobsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = PersonalSide.start()
    }

    @After
    fun tearDown() = PersonalSide.stop()

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Job 2: my profile shows the stored fields; a nickname from the edit screen is saved and handed back. */
    @Test
    fun profileNicknameIsEdited() {
        PersonalSide.user["birthday"] = "1990-05-01"
        val screen = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        settle { screen.mViewModel.staff.value != null }
        assertEquals("1990-05-01", screen.mViewModel.staff.value!!.birthday)

        screen.mViewModel.editNickName()
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2, edit.intent.getIntExtra("KEY_TYPE", 0))
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("KEY_CONTENT", "小张"))
        settle { screen.mViewModel.staff.value?.nickName == "小张" }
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
        settle { screen.isFinishing }
        assertEquals("阿三", PersonalSide.user["nickName"])
        assertEquals(2, PersonalSide.user["sex"])
    }

    /** Job 4: the settings show the cache size, cleaning empties it, and log-out ends the session at the launcher. */
    @Test
    fun settingsCleanCacheAndLogOut() {
        File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(3000))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val cache = screen.findViewById<View>(R.id.action_cache)
        assertTrue(cache.texts().toString(), cache.texts().isNotEmpty() && 0L.formatFileSize() !in cache.texts())

        screen.cleanCache(cache)
        ShadowDialog.getLatestDialog().window!!.decorView.withText("已知道")!!.performClick()
        assertTrue(0L.formatFileSize() in cache.texts())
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
        settle { AccountPart.codes["86/13911112222/2"] != null }
        settle { vm.countDown.value != null }

        vm.editPhoneNumber()
        settle { vm.formStatusLiveData.errorMessage != null }
        assertEquals("验证码错误", vm.formStatusLiveData.errorMessage)
        assertEquals("13800000000", PersonalSide.user["phoneNumber"])

        vm.code.value = AccountPart.codes["86/13911112222/2"]
        vm.editPhoneNumber()
        settle { PersonalSide.user["phoneNumber"] == "13911112222" }
    }

    /** Jobs 11 and 12: help lists its questions and opens the manual; the FAQ list pages the server's questions and opens one. */
    /** Job 8: About checks for an update through the update service: the new version is offered and marked; feedback opens. */
    @Test
    fun aboutChecksForAnUpdate() {
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        AppPart.publish("2.1.90", "好办 2.1.90".toByteArray(), content = "修复若干问题")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val update = about.findViewById<ActionView>(R.id.action_update)
        about.checkUpdate(update)
        settle { (ShadowDialog.getLatestDialog() as? UpdateInfoDialog)?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("V 2.1.90\n修复若干问题"))
        settle { update.badgeIcon != null }

        about.feedback(update)
        assertEquals(FeedbackListAct::class.java.name, nextStarted()!!.component!!.className)
    }

    /** Jobs 9 and 10 on their screens: the issue list opens an issue; its detail shows the report; a reply typed there joins the thread. */
    @Test
    fun issueListDetailAndReply() {
        FeedbackApi.api.create("user-1", 1, "打卡页面打不开", "2026-12-17 09:00").test().awaitOnMain().assertComplete()
        val list = Robolectric.buildActivity(FeedbackListAct::class.java).setup().get()
        val today = java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(java.util.Date())
        settle { today in list.laidOut().texts() }
        list.window.decorView.clickText(today)
        val intent = nextStarted()!!
        assertEquals(FeedbackDetailAct::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(FeedbackDetailAct::class.java, intent).setup().get()
        settle { "打卡页面打不开" in detail.laidOut().texts() }
        detail.window.decorView.clickText("回复…")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.all(EditText::class.java).first().setText("已经重装过了")
        dialog.window!!.decorView.clickText("发送")
        settle { PersonalCenterPart.issueMessages.any { it["message"] == "已经重装过了" } }
        settle(3000) { "已经重装过了" in detail.laidOut().texts() }
    }

    /** Job 13: the archives centre shows the manage tab only to an administrator. */
    /** Jobs 19 and 15: a staff record opens with its template form; an edited field is saved; the record's owner is invited to complete it. */
    /** Job 22: a departure message opens the date edit; the picked date is stored. */
    @Test
    fun departureDateIsEditedFromAMessage() {
        val leaver = Store.users.first { it["userId"] == "user-b" }
        PersonalCenterPart.recordOf(leaver).apply { this["clerkStatus"] = 3; this["fireDate"] = "2026-12-01"; this["fireReason"] = "2" }
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ServiceFactory.alias(IMessageService::class).bizJump(3, "user-b", JSONObject(), "user-1", "ent-1", host)
        // the personal centre service starts it from HBApp, which keeps the first application of the run
        val intent = nextStarted() ?: ReflectionHelpers.callInstanceMethod<Intent>(shadowOf(ReflectionHelpers.getField<android.app.ActivityThread>(
            (HBApp as android.content.ContextWrapper).baseContext, "mMainThread").instrumentation), "getNextStartedActivity")!!
        assertEquals(DepartureEditActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(DepartureEditActivity::class.java, intent).setup().get()
        settle { screen.mViewModel.result.value != null }
        assertEquals("2026-12-01", screen.mViewModel.result.value!!["historyDate"])
        assertEquals("离职", screen.mViewModel.reason)
        screen.mViewModel.chooseDate()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 11, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle { screen.mViewModel.result.value!!["historyDate"] == "2026-12-5" }
        screen.mViewModel.ensure()
        settle { PersonalCenterPart.recordOf(leaver)["fireDate"] == "2026-12-5" }
        settle { screen.isFinishing }
    }

    /** Job 23: a colleague's business card shows the HR fields of the template. */
}
