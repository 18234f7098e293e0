package com.dortano.haoban.basic.mobile

import android.app.Activity
import android.os.Looper
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.test.texts
import com.dortano.haoban2.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/**
 * The start: the manifest's HaoBanApplication against stubs/server (the build-type plugin's setting, see FreshStart),
 * then its launcher. Run alone (the README's start command), it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsAgainstTheLocalServerAndShowsTheLauncher() {
        assertEquals(StubServer.url, EnvironmentManager.mCurrentEnvironment.apiServerHost)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val privacy = ShadowDialog.getLatestDialog()
        val shown = texts(launcher.window.decorView, shownOnly = true) + (privacy?.window?.decorView?.let { texts(it, shownOnly = true) } ?: emptyList())
        println("First screen (${launcher.javaClass.simpleName}): " + shown.joinToString(" | "))
        assertTrue(privacy!!.isShowing)
        assertTrue(shown.contains("接受"))
    }

    /** A screen covered for a while (paused, then resumed) counts once in the foreground, and not at all once stopped. */
    @Test
    fun coveredScreenCountsOnceInTheForeground() {
        val before = ActivityTaskMgr.foregroundNumber
        val screen = Robolectric.buildActivity(Activity::class.java).setup().pause().resume()
        assertEquals(before + 1, ActivityTaskMgr.foregroundNumber)
        screen.pause().stop()
        assertEquals(before, ActivityTaskMgr.foregroundNumber)
    }
}
