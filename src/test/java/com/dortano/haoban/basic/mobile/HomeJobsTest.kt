package com.dortano.haoban.basic.mobile

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import cn.udesk.activity.UdeskChatActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.app.update.CheckUpdateService
import com.dortano.haoban.account.mvvm.view.activity.LoginActivity
import com.dortano.haoban.account.mvvm.view.fragment.PasswordLoginFragment
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.SettingActivity
import com.dortano.haoban.workbench.mvvm.viewModel.WorkbenchVM
import com.dortano.haoban2.LauncherActivity
import com.dortano.haoban2.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import java.io.File
import java.time.Duration

/** The whole app from its launcher, under the manifest's HaoBanApplication against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun newUser() {
        LoginSide.start()
        // what binding the manifest's CheckUpdateService gives under Robolectric (HomeActivity binds it)
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
    }

    /** The looper's clock moves 50 ms a round while waiting (the screens' animations and timers run). */
    private val step = Duration.ofMillis(50)

    /** The next started activity of [cls] (others started meanwhile are passed over). */
    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor(15_000, step) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null }
        return intent!!
    }

    /** Launcher → privacy accepted → 手机号登录 → password → HomeActivity, as a new user does it. */
    private fun logIn(): HomeActivity {
        Store.users.first { it["userId"] == "user-1" }["nickName"] = "小张"
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor(15_000, step) { ShadowDialog.getLatestDialog()?.isShowing == true }
        find(ShadowDialog.getLatestDialog().window!!.decorView, "接受")!!.performClick()
        find(launcher.window.decorView, "手机号登录")!!.performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, started(LoginActivity::class.java)).setup().get()
        val root = login.supportFragmentManager.fragments.filterIsInstance<PasswordLoginFragment>().single().requireView()
        root.findViewById<EditText>(com.dortano.haoban.account.R.id.phone_number).setText("13800000000")
        root.findViewById<EditText>(com.dortano.haoban.account.R.id.password).setText("abc123")
        root.findViewById<View>(com.dortano.haoban.account.R.id.button).performClick()
        val home = started(HomeActivity::class.java)
        // Home comes alone: the launcher and the log-in screen are gone
        assertTrue(launcher.isFinishing && login.isFinishing)
        return Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
    }

    private fun tabs(home: Activity) = home.findViewById<TabLayout>(R.id.tab).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    // log in from the launcher; the four tabs each show their data from the server
    @Test
    fun logInAndSwitchBetweenTheFourTabs() {
        val home = logIn()
        assertTrue(LoginInformation.isLogin())
        assertEquals(listOf("好办", "工作台", "通讯录", "我的"), tabs(home))
        val tab = home.findViewById<TabLayout>(R.id.tab)
        val expected = listOf("应用通知", "考勤打卡", "好办示范企业", "小张")
        expected.forEachIndexed { i, text ->
            tab.getTabAt(i)!!.select()
            val content = home.findViewById<View>(R.id.fm_container)
            waitFor(15_000, step) { texts(content, shownOnly = true).any { it.contains(text) } }
            println("Tab ${tabs(home)[i]}: " + texts(content, shownOnly = true).take(12).joinToString(" | "))
        }
    }

    // the enterprise's contact setting drops the contacts tab, and a change rebuilds the tabs
    @Test
    fun contactsTabGoesWhenTheEnterpriseHidesContacts() {
        Store.enterprises.first { it["enterpriseId"] == "ent-1" }["contactHideFlag"] = "1"
        val home = logIn()
        waitFor(15_000, step) { tabs(home) == listOf("好办", "工作台", "我的") }

        Store.enterprises.first { it["enterpriseId"] == "ent-1" }["contactHideFlag"] = "0"
        WorkbenchVM(app).switchEnterprise(LoginInformation.enterprise!!)
        waitFor(15_000, step) { tabs(home) == listOf("好办", "工作台", "通讯录", "我的") }
    }

    // log out from Settings: login data cleared, back at the launcher, the other screens finished
    @Test
    fun logOutFromSettingsGoesBackToTheLauncher() {
        val home = logIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.logout(settings.window.decorView)
        assertFalse(LoginInformation.isLogin())
        assertEquals(LauncherActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing && settings.isFinishing)
    }

    // a screenshot shows the customer-service card over the top screen; its tap opens customer service
    @Test
    fun screenshotShowsTheCustomerServiceCard() {
        val home = logIn()
        // the gallery keeps whole seconds: a picture from the app's first second would count as older than its listener
        Thread.sleep(1100)
        // the phone saves a screenshot into the gallery, which tells its observers
        val picture = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Screenshot_20261217.png")
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/Screenshots/")
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture)
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()

        val card = find(home.window.decorView, "客服帮助")
        assertNotNull(card)
        (card!!.parent.parent as View).performClick()
        assertEquals(UdeskChatActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    // every ARouter path and ServiceFactory alias that the code calls reaches its target in the running app
    @Test
    fun everyRouteAndServiceAliasTheCodeCallsHasItsTarget() {
        val sources = File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }.toList()
        // code lines (comments left out), and each route constant under its owners' names, e.g. ScanConst.URL or
        // WorkbenchConst.MainConst.URL (SharedArchitectureConst has a MainConst too)
        val code = sources.joinToString("\n") { f -> f.readLines().filterNot { it.trimStart().startsWith("*") || it.trimStart().startsWith("//") }.joinToString("\n") }
        val constants = sources.flatMap { f ->
            val lines = f.readLines()
            val top = lines.firstNotNullOfOrNull { Regex("""^(?:\w+ )*(?:object|class|interface) (\w+)""").find(it)?.groupValues?.get(1) }
            lines.indices.mapNotNull { i ->
                Regex("""const val (\w+) *= *"(/\w+/[\w/]+)"""").find(lines[i])?.let { m ->
                    val owner = (i - 1 downTo 0).map { lines[it] }.filterNot { "companion" in it }
                        .firstNotNullOf { Regex("""(?:object|class|interface) (\w+)""").find(it)?.groupValues?.get(1) }
                    "${if (top == null || top == owner) "" else "$top."}$owner.${m.groupValues[1]}" to m.groupValues[2]
                }
            }
        }
        val paths = (Regex("""(?:build|navigation)\("(/[^"]+)"""").findAll(code).map { it.groupValues[1] } +
            constants.filter { (name, _) -> Regex("""\b${name.replace(".", """\.(Companion\.)?""")}\b""").containsMatchIn(code) }.map { it.second })
            .toSortedSet()
        val lost = paths.filter { path ->
            val card = ARouter.getInstance().build(path)
            runCatching { LogisticsCenter.completion(card) }.isFailure ||
                (card.type == RouteType.ACTIVITY && app.packageManager.queryIntentActivities(Intent(app, card.destination), 0).isEmpty())
        }
        assertEquals("routes without a target", emptyList<String>(), lost)

        val aliases = sources.flatMap { f ->
            val s = f.readText()
            Regex("""ServiceFactory\.alias\((\w+)::class""").findAll(s).map { m ->
                val name = m.groupValues[1]
                Regex("""import ([\w.]+\.$name)\s""").find(s)?.groupValues?.get(1)
                    ?: Regex("""package ([\w.]+)""").find(s)!!.groupValues[1] + "." + name
            }
        }.toSortedSet()
        val missing = aliases.filter { runCatching { ServiceFactory.alias(Class.forName(it).kotlin) }.isFailure }
        assertEquals("service aliases without an implementation", emptyList<String>(), missing)
    }
}
