/*
 * The first test taps the launcher's logo and picks the test environment from the sheet. That
 * choice is stored under ENV_KEY in "config", takes effect for mCurrentEnvironment at once, and is
 * followed by a restart prompt. The second test gives the shadow package manager a dialler, and
 * later a messages app. It then checks that PhoneUtils confirms a call before starting
 * ACTION_CALL, and that it shows a toast while no app takes SENDTO with the sms scheme.
 */
package com.dortano.haoban.common.tools

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban2.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The environment switch from the launcher, and calling or texting a number. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    /**
     * A getter, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * ShadowDialog keeps dialogs from earlier in the test, so only showing ones count and the
     * latest match wins.
     */
    private fun shownDialog(text: String): Dialog? = ShadowDialog.getShownDialogs().map { it as Dialog }
        .lastOrNull { it.isShowing && find(it.window!!.decorView, text) != null }

    @Test
    fun theLaunchersLogoSwitchesTheServerEnvironment() {
        // This is stored before the launcher is built, so it starts as it does once the user has
        // agreed.
        app.getSharedPreferences("global_config", Context.MODE_PRIVATE).edit().putBoolean("agree_privacy_policy", true).commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.findViewById<android.view.View>(com.dortano.haoban.account.R.id.logo).performClick()
        val sheet = shownDialog("测试环境")!!
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("测试环境", "线上环境(http)", "线上环境(https)", "取消")))
        clickableUp(find(sheet.window!!.decorView, "测试环境")!!).performClick()

        // stored for the next start, which the prompt asks for
        val stored = app.getSharedPreferences("config", Context.MODE_PRIVATE).getString(EnvironmentManager.ENV_KEY, null)!!
        // The stored text is the failure message, so a failing run shows what was stored.
        assertTrue(stored, stored.contains(EnvironmentManager.DEV.apiServerHost))
        assertEquals(EnvironmentManager.DEV.apiServerHost, EnvironmentManager.mCurrentEnvironment.apiServerHost)
        // The restart prompt comes later, so the clock moves on 100 ms per round until some
        // showing dialog carries it.
        waitFor(step = Duration.ofMillis(100)) {
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).any { it.contains("重启APP生效") } }
        }
    }

    @Test
    fun aCallIsConfirmedThenDialledAndATextOpensTheSmsApp() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
        // the phone's dialler and messages apps
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(ComponentName("com.phone.dialer", "Dialer"))
        // Without an activity that takes CALL with the tel scheme, the dial intent would resolve
        // to nothing.
        pm.addIntentFilterForActivity(ComponentName("com.phone.dialer", "Dialer"), IntentFilter("android.intent.action.CALL").apply { addDataScheme("tel") })

        // The result is subscribed to so the job runs. The confirm dialog then appears on the main
        // looper.
        PhoneUtils.callPhone(act, "13800000000").subscribe()
        waitFor { shownDialog("拨打") != null }
        val confirm = shownDialog("拨打")!!
        assertNotNull(find(confirm.window!!.decorView, "13800000000"))
        clickableUp(find(confirm.window!!.decorView, "拨打")!!).performClick()
        // This takes the intent that the confirm tap started.
        val call = shadowOf(act).nextStartedActivity
        assertEquals("android.intent.action.CALL", call.action)
        assertEquals(Uri.parse("tel:13800000000"), call.data)

        // no messages app: the user is told so
        PhoneUtils.sendMessage(act, "13800000000").subscribe()
        // No activity takes SENDTO with sms yet, so the user gets the toast.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(listOf("您的手机没有安装发送信息的程序"), texts(ShadowToast.getLatestToast().view!!))
        pm.addActivityIfNotPresent(ComponentName("com.phone.sms", "Sms"))
        pm.addIntentFilterForActivity(ComponentName("com.phone.sms", "Sms"), IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("sms") })
        // Once the messages app has been added, the intent starts directly, with no dialog and no
        // waiting.
        PhoneUtils.sendMessage(act, "13800000000").subscribe()
        val sms = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("sms:13800000000", sms.data.toString())
    }
}
