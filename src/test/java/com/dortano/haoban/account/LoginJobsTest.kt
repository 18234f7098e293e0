package com.dortano.haoban.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.dortano.getPhone
import com.dortano.haoban.account.mvvm.view.activity.LoginActivity
import com.dortano.haoban.account.mvvm.view.activity.RegisterActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.PasswordEditActivity
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import com.dortano.haoban.account.mvvm.view.fragment.PasswordLoginFragment
import com.dortano.haoban.account.mvvm.view.fragment.VerificationCodeFragment
import com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel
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
import com.dortano.haoban.common.test.waitFor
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

    // job 1: nothing starts before the privacy policy is accepted; once accepted it is not shown again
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

    // job 2 and 8: the saved token logs in again, the post-login set-up stores enterprise and user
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

    // job 3: SMS code log in on the code tab, started for a result
    @Test
    fun smsCodeLogin() {
        val act = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("forResult", true)).setup().get()
        val fm = act.supportFragmentManager.fragments.filterIsInstance<VerificationCodeFragment>().single()
        val root = fm.requireView()
        root.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        root.findViewById<View>(R.id.verification_code_button).performClick()
        waitFor { codeOf("13800000000", 1) != null }
        root.findViewById<EditText>(R.id.verification_code).setText(codeOf("13800000000", 1))
        root.findViewById<View>(R.id.button).performClick()
        waitFor { act.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertTrue(LoginInformation.isLogin())
        assertEquals("13800000000", app.getPhone())
    }

    // job 3: the country code picker: the picked region shows and the code is sent to the phone in that region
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

    // job 4: password log in; a wrong password keeps the user out with the server's message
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

    // job 5: WeChat's answer reaches the launcher; an unbound WeChat account must bind a phone
    @Test
    fun wechatAnswerGoesToTheLauncherAndUnboundAccountsBindAPhone() {
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        wx.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c1" })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertEquals("c1", next.getStringExtra("wechat_login_code"))
        assertTrue(wx.isFinishing)

        val vm = koin<EntranceViewModel>()
        val seen = events(vm.uiEventSingleLiveEvent)
        vm.loginByWechat("c1")
        waitFor { seen.isNotEmpty() }
        assertEquals(EntranceViewModel.UIEvent.NEED_BIND_PHONE, seen.single())
        assertEquals("openid-c1", vm.wechat.value?.openId)
    }

    // job 6 then 5: binding a phone to the WeChat account logs in, and WeChat log in works from then on
    @Test
    fun bindPhoneThenWechatLogin() {
        val entrance = koin<EntranceViewModel>()
        entrance.loginByWechat("c2")
        waitFor { entrance.wechat.value != null }

        val vm = koin<BindPhoneViewModel>()
        val seen = events(vm.uiEvent)
        vm.wechat.value = entrance.wechat.value
        vm.phoneValidation.observeForever { }
        vm.phoneNumber.value = "13900000001"
        waitFor { vm.phoneValidation.value?.isValid == true }
        vm.getVerifyCode()
        waitFor { codeOf("13900000001", 1) != null }
        vm.verificationCode.value = codeOf("13900000001", 1)
        vm.saveUser()
        waitFor { seen.isNotEmpty() }
        assertEquals(BindPhoneViewModel.UIEvent.LOGIN_SUCCESS, seen.single())
        assertEquals("openid-c2", Store.users.single { it["phoneNumber"] == "13900000001" }["openid"])

        LoginInformation.clear()
        val again = koin<EntranceViewModel>()
        val seen2 = events(again.uiEventSingleLiveEvent)
        again.loginByWechat("c2")
        waitFor { seen2.isNotEmpty() }
        assertEquals(EntranceViewModel.UIEvent.LOGIN_SUCCESS, seen2.single())
        assertTrue(LoginInformation.isLogin())
    }

    // job 7: register a new phone
    @Test
    fun registerANewPhone() {
        val vm = koin<RegisterViewModel>()
        val seen = events(vm.uiEvent)
        vm.phoneNumber.value = "13700001234"
        vm.getVerificationCode()
        waitFor { seen.isNotEmpty() }
        assertEquals(RegisterViewModel.UIEvent.STEP_2, seen.last())
        assertEquals("1234", vm.end4PhoneNumber.value)
        vm.verifyCode(codeOf("13700001234", 0)!!)
        waitFor { seen.size == 2 }
        assertEquals(RegisterViewModel.UIEvent.STEP_3, seen.last())
        assertNotNull(Store.users.singleOrNull { it["phoneNumber"] == "13700001234" })
        assertTrue(LoginInformation.isLogin())
    }

    // job 7 (reset), on the screen: the phone comes with the intent (kept in the screen's saved state when the system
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
        val wrong = if (codeOf("13700005678", 0) == "111111") "222222" else "111111"
        vm.verifyCode(wrong)
        val checked = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > checked }
        assertEquals(listOf(RegisterViewModel.UIEvent.STEP_2), seen)
        assertNull(Store.users.singleOrNull { it["phoneNumber"] == "13700005678" })
        assertFalse(LoginInformation.isLogin())
    }

    // job 9: a newer package is offered, forced or not; none newer goes on to the login check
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
    // job 10: other modules list the user's enterprises and re-run the enterprise steps through IAccountService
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
