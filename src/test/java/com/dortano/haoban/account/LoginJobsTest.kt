package com.dortano.haoban.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.dortano.getPhone
import com.dortano.haoban.account.mvvm.view.activity.BindPhoneActivity
import com.dortano.haoban.account.mvvm.view.activity.LoginActivity
import com.dortano.haoban.account.mvvm.view.activity.RegisterActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.PasswordEditActivity
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import com.dortano.haoban.account.mvvm.view.fragment.PasswordLoginFragment
import com.dortano.haoban.account.mvvm.view.fragment.VerificationCodeFragment
import com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel
import com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel
import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.widget.verification.VerifyEditText
import com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban2.LauncherActivity
import android.widget.TextView
import com.dortano.haoban2.PrivacyPolicyDialog
import com.dortano.haoban2.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AccountPart
import stubs.server.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = LoginSide.start()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().koin.get()

    private fun <T> events(live: androidx.lifecycle.LiveData<T>): MutableList<T> =
        mutableListOf<T>().also { list -> live.observeForever(Observer { list += it }) }

    private fun codeOf(phone: String, type: Int) = AccountPart.codes["86/$phone/$type"]

    /** The looper's clock moves 50 ms a round while waiting (the privacy dialog comes 300 ms after the launcher). */
    private val step = Duration.ofMillis(50)

    /** The next started activity of [cls] (others started meanwhile are passed over). */
    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor(15_000, step) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null }
        return intent!!
    }

    /** Taps the view under [root] that shows [text] once it is shown with a size and enabled (its form is valid). */
    private fun tap(root: View, text: String) {
        val v = find(root, text)!!
        waitFor(step = step) { usable(v) }
        v.performClick()
    }

    /** The launcher as a new user opens it, its privacy policy accepted. */
    private fun launcher(): LauncherActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor(step = step) { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "接受")
        return launcher
    }

    // nothing starts before the privacy policy is accepted; once accepted it is not shown again
    @Test
    fun privacyPolicyIsAskedOnceBeforeAnythingStarts() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyPolicyDialog)
        assertFalse(app.getSharedPreferences("global_config", Context.MODE_PRIVATE).getBoolean("agree_privacy_policy", false))

        find(dialog.window!!.decorView, "接受")!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(app.getSharedPreferences("global_config", Context.MODE_PRIVATE).getBoolean("agree_privacy_policy", false))

        ShadowDialog.reset()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(ShadowDialog.getLatestDialog() is PrivacyPolicyDialog)
    }

    // the saved token logs in again, the post-login set-up stores enterprise and user
    @Test
    fun autoLoginWithSavedTokenRunsThePostLoginSetUp() {
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        val vm = koin<EntranceViewModel>()
        val seen = events(vm.uiEventSingleLiveEvent)
        vm.checkLogin()
        waitFor { seen.isNotEmpty() }
        assertEquals(EntranceViewModel.UIEvent.LOGIN_SUCCESS, seen.single())
        assertEquals("ent-1", LoginInformation.enterprise?.enterpriseId)
        assertEquals("dept-1", LoginInformation.enterprise?.groupId)
        assertEquals("张三", LoginInformation.user?.staffName)
        assertEquals("user-1", AccountPart.loginLogs.single()["userId"])
        assertEquals("2.1.82", AccountPart.loginLogs.single()["appVersion"])
    }

    @Test
    fun autoLoginWithAStaleTokenGoesToTheLoginScreen() {
        LoginInformation.saveToken("token-stale")
        val vm = koin<EntranceViewModel>()
        val seen = events(vm.uiEventSingleLiveEvent)
        vm.checkLogin()
        waitFor { seen.isNotEmpty() }
        assertEquals(EntranceViewModel.UIEvent.AUTO_LOGIN_FAILED, seen.single())
    }

    // SMS code log in from the launcher: 手机号登录 opens the code tab; the four-digit code enables 登录
    @Test
    fun smsCodeLogin() {
        tap(launcher().window.decorView, "手机号登录")
        val act = Robolectric.buildActivity(LoginActivity::class.java, started(LoginActivity::class.java)).setup().get()
        assertEquals("验证码登录", act.tabLayout.getTabAt(act.tabLayout.selectedTabPosition)!!.text)
        val root = act.supportFragmentManager.fragments.filterIsInstance<VerificationCodeFragment>().single().requireView()
        root.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        tap(root, "获取验证码")
        waitFor { codeOf("13800000000", 1) != null }
        root.findViewById<EditText>(R.id.verification_code).setText(codeOf("13800000000", 1))
        tap(root, "登录")
        started(HomeActivity::class.java)
        assertTrue(LoginInformation.isLogin())
        assertEquals("13800000000", app.getPhone())
    }

    // the code logs in but the post-login set-up fails (the enterprise has no top department): no token stays, the
    // user stays on the login screen
    @Test
    fun smsCodeLoginWhoseSetUpFailsKeepsNoToken() {
        Store.departments.removeIf { it["departmentId"] == "dept-1" }
        val act = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("forResult", true)).setup().get()
        val fm = act.supportFragmentManager.fragments.filterIsInstance<VerificationCodeFragment>().single()
        val root = fm.requireView()
        root.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        tap(root, "获取验证码")
        waitFor { codeOf("13800000000", 1) != null }
        root.findViewById<EditText>(R.id.verification_code).setText(codeOf("13800000000", 1))
        tap(root, "登录")
        waitFor { fm.mViewModel.formStatusLiveData.errorMessage == "企业不存在" }
        assertFalse(LoginInformation.isLogin())
        assertFalse(act.isFinishing)
    }

    // the country code picker: the picked region shows and the code is sent to the phone in that region
    @Test
    fun smsCodeGoesToThePickedRegion() {
        val act = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("forResult", true)).setup().get()
        val root = act.supportFragmentManager.fragments.filterIsInstance<VerificationCodeFragment>().single().requireView()
        val region = root.findViewById<TextView>(R.id.phone_region)
        clickableUp(region).performClick()
        waitFor { shadowOf(act).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(act).nextStartedActivityForResult
        assertEquals(CountryCodeActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("countryCode", "852"))
        waitFor(step = Duration.ofMillis(20)) { region.text.contains("852") }

        root.findViewById<EditText>(R.id.et_phone).setText("51234567")
        root.findViewById<View>(R.id.verification_code_button).performClick()
        waitFor { AccountPart.codes["852/51234567/1"] != null }
    }

    // password log in; a wrong password keeps the user out with the server's message
    @Test
    fun passwordLoginAndWrongPassword() {
        val act = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("forResult", true)).setup().get()
        val fm = act.supportFragmentManager.fragments.filterIsInstance<PasswordLoginFragment>().single()
        val root = fm.requireView()
        root.findViewById<EditText>(R.id.phone_number).setText("13800000000")
        root.findViewById<EditText>(R.id.password).setText("wrong1")
        root.findViewById<View>(R.id.button).performClick()
        waitFor { fm.mViewModel.mStateLiveData.value?.type == State.STATE_ERROR }
        assertEquals("账号或密码错误", fm.mViewModel.mStateLiveData.value?.error?.message)
        // the screen tells the user in an error toast
        assertEquals(listOf("账号或密码错误"), texts(ShadowToast.getLatestToast().view!!))
        assertFalse(LoginInformation.isLogin())

        root.findViewById<EditText>(R.id.password).setText("abc123")
        root.findViewById<View>(R.id.button).performClick()
        waitFor { act.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("ent-1", LoginInformation.enterprise?.enterpriseId)
    }

    // WeChat's answer reaches the launcher; an unbound WeChat account binds a phone with a code (绑定并登录
    // enabled by the four digits), which logs in; from then on WeChat's answer logs in at once
    @Test
    fun wechatLoginBindsAPhoneThenLogsIn() {
        tap(launcher().window.decorView, "微信登录")
        // the WeChat SDK finds no WeChat here; WeChat's answer comes to its entry screen's handler as the SDK hands it on
        assertEquals(listOf("请先安装微信"), texts(ShadowToast.getLatestToast().view!!))
        fun answer(code: String) {
            val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            wx.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code })
            assertTrue(wx.isFinishing)
            Robolectric.buildActivity(LauncherActivity::class.java, started(LauncherActivity::class.java)).setup()
        }
        answer("c2")
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, started(BindPhoneActivity::class.java)).setup().get()
        bind.findViewById<EditText>(R.id.phone_number).setText("13900000001")
        tap(bind.window.decorView, "获取验证码")
        waitFor { codeOf("13900000001", 1) != null }
        // a wrong code is refused on screen
        bind.findViewById<EditText>(R.id.verification_code).setText(if (codeOf("13900000001", 1) == "1111") "2222" else "1111")
        tap(bind.window.decorView, "绑定并登录")
        waitFor(step = step) { texts(ShadowToast.getLatestToast().view!!) == listOf("验证码错误") }
        // the user types the right code a second later (the button takes one tap a second)
        val later = System.currentTimeMillis() + 1000
        waitFor(step = step) { System.currentTimeMillis() > later }
        bind.findViewById<EditText>(R.id.verification_code).setText(codeOf("13900000001", 1))
        tap(bind.window.decorView, "绑定并登录")
        started(HomeActivity::class.java)
        assertEquals("openid-c2", Store.users.single { it["phoneNumber"] == "13900000001" }["openid"])

        LoginInformation.clear()
        answer("c2")
        started(HomeActivity::class.java)
        assertTrue(LoginInformation.isLogin())
    }

    // register a new phone from the launcher: the code fills the four boxes, which logs the new user in
    @Test
    fun registerANewPhone() {
        tap(launcher().window.decorView, "手机号注册")
        val act = Robolectric.buildActivity(RegisterActivity::class.java, started(RegisterActivity::class.java)).setup().get()
        act.findViewById<EditText>(R.id.phone_number).setText("13700001234")
        tap(act.window.decorView, "获取验证码")
        waitFor { codeOf("13700001234", 0) != null }
        val code = act.findViewById<VerifyEditText>(R.id.verification_code)
        waitFor(step = step) { code.isShown }
        all(code, EditText::class.java).single().setText(codeOf("13700001234", 0))
        assertEquals(codeOf("13700001234", 0)!!.map { it.toString() }, all(code, TextView::class.java).filter { it !is EditText }.map { it.text.toString() })
        started(HomeActivity::class.java)
        assertNotNull(Store.users.singleOrNull { it["phoneNumber"] == "13700001234" })
        assertTrue(LoginInformation.isLogin())
    }

    // the password reset, on the screen: the phone comes with the intent (kept in the screen's saved state when the system
    // re-creates it); the code opens personalcenter's password editor for that phone, and nobody is logged in
    @Test
    fun forgottenPasswordOnTheRegisterScreen() {
        val login = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RegisterActivity.start(ActivityNavigator(login), forgetPwd = true, phoneNumber = "13800000000")
        val first = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val saved = Bundle().also { first.saveInstanceState(it) }
        val act = Robolectric.buildActivity(RegisterActivity::class.java,
            Intent(app, RegisterActivity::class.java).putExtra("forget_pwd", true)).setup(saved).get()
        val step = Duration.ofMillis(20)
        waitFor(step = step) { act.findViewById<EditText>(R.id.phone_number).text.toString() == "13800000000" }
        act.findViewById<View>(R.id.get_verify_code).performClick()
        waitFor(step = step) { codeOf("13800000000", 4) != null }
        all(act.findViewById(R.id.verification_code), EditText::class.java).single().setText(codeOf("13800000000", 4))
        waitFor(step = step) { act.isFinishing }
        val edit = shadowOf(act).nextStartedActivity
        assertEquals(PasswordEditActivity::class.java.name, edit.component!!.className)
        assertEquals("13800000000", edit.getStringExtra("phoneNumber"))
        assertFalse(LoginInformation.isLogin())
    }

    @Test
    fun codesAreCheckedPerPhoneAndPurpose() {
        val vm = koin<RegisterViewModel>()
        val seen = events(vm.uiEvent)
        // a registered phone can't register again: no code, no next step
        vm.phoneNumber.value = "13800000000"
        vm.getVerificationCode()
        // the server's answer comes within half a second; nothing follows it
        val asked = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > asked }
        assertTrue(seen.isEmpty())
        assertNull(codeOf("13800000000", 0))
        // a wrong code registers nobody
        vm.phoneNumber.value = "13700005678"
        vm.getVerificationCode()
        waitFor { seen.isNotEmpty() }
        val wrong = if (codeOf("13700005678", 0) == "1111") "2222" else "1111"
        vm.verifyCode(wrong)
        val checked = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > checked }
        assertEquals(listOf(RegisterViewModel.UIEvent.STEP_2), seen)
        assertNull(Store.users.singleOrNull { it["phoneNumber"] == "13700005678" })
        assertFalse(LoginInformation.isLogin())
    }

    // a newer package is offered, forced or not; none newer goes on to the login check
    @Test
    fun appUpdateIsOfferedWhenANewerPackageExists() {
        AccountPart.latest.putAll(mapOf("version" to "2.2.0", "title" to "新版本", "content" to "修复问题", "url" to "${stubs.server.StubServer.url}apk", "forcedUpdating" to 2))
        val vm = koin<EntranceViewModel>()
        vm.checkUpdate()
        waitFor { vm.mUpdateLiveData.value != null }
        assertTrue(vm.mUpdateLiveData.value!!.isForce)
        assertEquals("2.2.0", vm.mUpdateLiveData.value!!.version)

        AccountPart.latest["forcedUpdating"] = 1
        val optional = koin<EntranceViewModel>()
        optional.checkUpdate()
        waitFor { optional.mUpdateLiveData.value != null }
        assertFalse(optional.mUpdateLiveData.value!!.isForce)

        AccountPart.latest["version"] = "2.1.82"
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        val none = koin<EntranceViewModel>()
        val seen = events(none.uiEventSingleLiveEvent)
        none.checkUpdate()
        waitFor { seen.isNotEmpty() }
        assertNull(none.mUpdateLiveData.value)
        assertEquals(EntranceViewModel.UIEvent.LOGIN_SUCCESS, seen.single())
    }
    // other modules list the user's enterprises and re-run the enterprise steps through IAccountService
    @Test
    fun accountServiceListsEnterprisesAndSetsTheCurrentOne() {
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        val service = ServiceFactory.alias(IAccountService::class)
        var result: Pair<String, List<HBEnterprise>>? = null
        service.acquireEnterprises().subscribe({ result = it }, { throw it })
        waitFor { result != null }
        assertEquals("ent-1", result!!.first)
        assertEquals(listOf("好办示范企业"), result!!.second.map { it.enterpriseName })
        var done = false
        service.enterpriseActions().subscribe({ done = true }, { throw it })
        waitFor { done }
        assertEquals("dept-1", LoginInformation.enterprise?.groupId)
    }
}
