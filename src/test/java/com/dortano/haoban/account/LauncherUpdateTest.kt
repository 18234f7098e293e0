/*
 * Runs the whole update path against a stub server that publishes version 2.2.0. It waits for the
 * launcher's update dialog, taps through the download and checks the bytes saved in external
 * cache. Then it checks the install intent that the last dialog starts. Button lookup walks only
 * the dialogs that are still showing, so each waitFor finishes once the next dialog is up.
 */
package com.dortano.haoban.account

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban2.LauncherActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppPart
import java.io.File

/** The launcher's update check, its dialog, the download and the install through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
class LauncherUpdateTest {

    private lateinit var app: android.app.Application
    private val apk = "好办 2.2.0 安装包".toByteArray()

    @Before
    fun setUp() {
        app = LoginSide.start()
        // Marking the privacy policy as accepted up front lets the launcher go straight to the
        // update check instead of waiting on its privacy dialog.
        app.getSharedPreferences("global_config", Context.MODE_PRIVATE).edit().putBoolean("agree_privacy_policy", true).commit()
        // the user allows storage and installing packages
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Without this the install step could stop to ask for permission to install packages
        // rather than start the install intent.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // a device creates the manifest's providers at the start; Robolectric only on first use, and OkDownload takes its context from its own
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java, "com.dortano.haoban2.com.liulishuo.okdownload")
    }

    /**
     * Only dialogs still showing are searched, so buttons of a dismissed dialog never match.
     */
    private fun button(text: String): TextView? = ShadowDialog.getShownDialogs().filter { (it as Dialog).isShowing }
        .firstNotNullOfOrNull { find((it as Dialog).window!!.decorView, text) }

    @Test
    fun newerPackageIsOfferedDownloadedAndInstalled() {
        // With forced = 1 the dialog offers 以后再说 as well as 立即更新, which is checked below.
        AppPart.publish("2.2.0", apk, forced = 1, content = "修复问题")
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        waitFor { button("立即更新") != null }
        assertNotNull(button("以后再说"))
        button("立即更新")!!.performClick()
        waitFor { button("立即安装") != null }
        // The downloaded file's name carries the published version.
        val file = File(app.externalCacheDir, "new_haoban_2.2.0.apk")
        assertArrayEquals(apk, file.readBytes())
        button("立即安装")!!.performClick()
        var install: Intent? = null
        // Drains every started activity and keeps the last ACTION_VIEW one, since the launcher may
        // start other activities as well.
        while (true) { val next = shadowOf(app).nextStartedActivity ?: break; if (next.action == Intent.ACTION_VIEW) install = next }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.dortano.haoban.fileProvider", install.data!!.authority)
    }
}
