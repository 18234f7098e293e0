/*
 * Checks the in-app update flow under Robolectric. Before each test the CheckUpdateService is
 * created and its binder is registered, so binding from an activity reaches it. The stub server
 * then publishes version 2.1.90 with a generated package. A plain FragmentActivity starts each
 * check, and the update dialog is taken as the latest dialog Robolectric recorded. One test
 * follows the download into the external cache, named by version and md5, through to the install
 * intent. The other ignores the version, reads the stored expiry, and sees a second check stay
 * silent until ignored versions are asked for.
 */
package com.dortano.haoban.app.update

import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.waitFor
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.update.dialog.UpdateInfoDialog
import com.dortano.haoban.base.BaseSide
import org.junit.Assert.assertArrayEquals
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
import stubs.server.AccountPart
import stubs.server.AppPart
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {

    /**
     * Set in setUp from BaseSide.start(); used for its shared preferences, external cache
     * directory and started activities.
     */
    private lateinit var app: android.app.Application
    // a package whose md5 begins with 0: its hex has 32 digits only with the leading zero
    private val apk = generateSequence(1) { it + 1 }.map { "好办 2.1.90 安装包 $it".toByteArray() }
        .first { java.security.MessageDigest.getInstance("MD5").digest(it)[0].toInt() and 0xf0 == 0 }

    @Before
    fun setUp() {
        app = BaseSide.start()
        // what binding the manifest's CheckUpdateService gives under Robolectric
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        // Registering the component with this binder makes a bindService call for
        // CheckUpdateService hand it back.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        // Published after the binder is in place; the content text is what the dialog shows under
        // the version line.
        AppPart.publish("2.1.90", apk, content = "修复若干问题")
    }


    /**
     * Each call builds a fresh host activity and starts a new check, passing showIgnored on as
     * showIgnoredVersion.
     */
    private fun check(showIgnored: Boolean = false): FragmentActivity {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        act.bindCheckUpdateService(showIgnoredVersion = showIgnored)
        return act
    }

    /**
     * Null when no dialog was shown or the latest one is of another kind, so waits can poll it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as? UpdateInfoDialog

    // a newer version is offered, downloaded into the cache, checked against its md5 and installed
    @Test
    fun newerVersionIsDownloadedCheckedAndInstalled() {
        check()
        waitFor { dialog()?.isShowing == true }
        val root = dialog()!!.window!!.decorView
        assertTrue(texts(root).contains("V 2.1.90\n修复若干问题"))
        val update = find(root, "立即更新")!!
        assertTrue(update.isShown && update.isEnabled)
        update.performClick()
        // peek leaves the intent queued, so the next line takes the same one.
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The expected name uses the md5 as the stub server reports it; reading back the package's
        // bytes shows the download was written under exactly that name.
        val file = File(app.externalCacheDir, "new_2.1.90_${AccountPart.latest["md5"]}.apk")
        assertArrayEquals(apk, file.readBytes())
        assertTrue(install.data.toString().endsWith(file.name))
        assertEquals("点击安装", find(root, "点击安装")?.text)
    }

    // "ignore" hides the version for seven days; About (showIgnoredVersion) still shows it
    @Test
    fun ignoredVersionWaitsSevenDays() {
        check()
        waitFor { dialog()?.isShowing == true }
        // The last ImageView in the dialog is taken as the ignore control.
        all(dialog()!!.window!!.decorView, ImageView::class.java).last().performClick()
        assertFalse(dialog()!!.isShowing)
        val key = "2.1.90_${AccountPart.latest["md5"]}"
        val until = app.getSharedPreferences("global_config", Context.MODE_PRIVATE).getLong(key, 0)
        // Seven days is 7 × 24 × 3,600,000 = 604,800,000 ms after now; a minute of tolerance
        // covers the time between the click and this read.
        assertEquals((System.currentTimeMillis() + 7 * 24 * 3600_000L).toDouble(), until.toDouble(), 60_000.0)

        // Cleared so the first check's dialog cannot be taken for a new one.
        ShadowDialog.reset()
        val before = UpdateStore.updateInfo.value
        check()
        // The second check counts as finished once updateInfo holds a new object. The main looper
        // is then drained so any dialog it would post is already shown before asserting there is
        // none.
        waitFor { UpdateStore.updateInfo.value !== before }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, dialog())

        check(showIgnored = true)
        waitFor { dialog()?.isShowing == true }
    }
}
