/*
 * Drives personal-centre screens under Robolectric after the shared base set-up, checking what
 * each screen shows and, for the notification switches, what they write to shared preferences.
 * Each test builds its activity with Robolectric.buildActivity(...).setup(), which takes it
 * through create, start and resume, then reads its views by id, through its data binding or with
 * the texts helper.
 */
package com.dortano.haoban.personalcenter

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.personalcenter.databinding.ActivityLoginEnterpriseGuideBinding
import com.dortano.haoban.personalcenter.mvvm.view.activity.AboutActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.MessageNotificationSettingActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.MyCollectionActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.MyWalletActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ShanjiSettingActivity
import com.dortano.haoban.common.test.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * RobolectricTestRunner gives the tests a simulated Android framework, so activities, views and
 * shared preferences run on the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalScreensTest {

    /**
     * Set before each test from the shared start; the tests shown read preferences through HBApp,
     * not through this field.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Every test starts from the state BaseSide.start sets up, and the screens' server calls
        // are made for its logged-in user.
        app = PersonalSide.start()
    }

    /** About shows the version. */
    @Test
    fun aboutShowsTheVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The whole text is compared exactly, so the label and the version must both match.
        assertEquals("Version 2.1.82", about.findViewById<TextView>(R.id.tv_version)!!.text.toString())
    }

    /** Message notification switches are kept where the IM centre reads them. */
    @Test
    fun notificationSwitchesAreStored() {
        val screen = Robolectric.buildActivity(MessageNotificationSettingActivity::class.java).setup().get()
        val notify = screen.findViewById<Switch>(R.id.switch_notification)!!
        // Notifications start switched on, so turning the switch off below is a real change.
        assertTrue(notify.isChecked)
        // Setting isChecked runs the switch's change listener at once, so the stored value can be
        // read on the next line with no looper step.
        notify.isChecked = false
        // the preference delegates keep the first application's preferences (HBApp), as the app does
        val prefs = HBApp.getSharedPreferences("config", Context.MODE_PRIVATE)
        // The default passed is true, so an absent key would fail; only a stored false passes.
        assertFalse(prefs.getBoolean("enableNotification", true))

        screen.findViewById<Switch>(R.id.switch_quiet)!!.isChecked = true
        // The default here is false, so only a value the switch actually stored passes.
        assertTrue(prefs.getBoolean("quietNotification", false))
    }

    /** The enterprise guide, wallet, collection and Shanji setting screens open with their layouts and words. */
    @Test
    fun staticScreensOpen() {
        val guide = Robolectric.buildActivity(LoginEnterpriseGuideActivity::class.java).setup().get()
        // The content frame's first child is the inflated layout root, which is the view the data
        // binding is registered on.
        val root = guide.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityLoginEnterpriseGuideBinding>(root)!!
        // Only the end of the scan button's text is checked, so any text before the label is
        // allowed.
        assertTrue(binding.btScan.text.toString().endsWith("扫一扫"))

        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        // texts gathers the strings under the decor view; containsAll ignores their order and any
        // other text shown.
        assertTrue(texts(wallet.window.decorView).containsAll(listOf("小金库", "余额", "元")))
        val collection = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        assertTrue(texts(collection.window.decorView).containsAll(listOf("我的收藏", "暂无收藏")))
        // The Shanji settings screen is only checked to create and set up its content frame
        // without failing.
        assertNotNull(Robolectric.buildActivity(ShanjiSettingActivity::class.java).setup().get().findViewById(android.R.id.content))
    }
}
