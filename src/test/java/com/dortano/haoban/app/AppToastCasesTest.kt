/*
 * Runs two cases against the app started by BaseSide.start, each ending in a message instead of
 * the normal result. The first opens the evaluation index for a store where the user isn't
 * manager, taps reply on the first row and expects a toast with no dialog. The second binds
 * CheckUpdateService through the shadow application and publishes a package whose md5 in
 * AccountPart's latest record doesn't match. It then starts the update from UpdateInfoDialog and
 * checks that the file is gone and no install view was started. setUp runs before each case.
 */
package com.dortano.haoban.app

import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.waitFor
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.evaluate.EvaluateIndexAct
import com.dortano.haoban.app.update.CheckUpdateService
import com.dortano.haoban.app.update.bindCheckUpdateService
import com.dortano.haoban.app.update.dialog.UpdateInfoDialog
import com.dortano.haoban.base.BaseSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AccountPart
import stubs.server.AppPart
import java.io.File

/**
 * The app's cases that end in its toast (a data-binding layout, found through the app's merged mapper).
 */
@RunWith(RobolectricTestRunner::class)
class AppToastCasesTest {

    /**
     * Kept so the update case can register a service binding on its shadow and read its external
     * cache directory.
     */
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = BaseSide.start()
    }


    // evaluations: a clerk who isn't the store's manager can't reply
    @Test
    fun onlyTheManagerReplies() {
        // store(0) sets isManager to 0, so the reply tap must be refused.
        val act = Robolectric.buildActivity(EvaluateIndexAct::class.java,
            AppSide.indexIntent("com.dortano.haoban.app.evaluate", AppSide.store(0))).setup().get()
        val list = act.findViewById<RecyclerView>(com.dortano.haoban.app.evaluate.R.id.recyclerView)
        // Rows arrive asynchronously from the server, so the tap waits until the first child
        // exists.
        waitFor { list.childCount > 0 }
        list.getChildAt(0).findViewById<TextView>(com.dortano.haoban.app.evaluate.R.id.tv_reply).performClick()
        assertNotNull(ShadowToast.getLatestToast())
        // No dialog means the reply input was never offered, only the toast.
        assertNull(ShadowDialog.getLatestDialog())
    }

    // update: a package whose md5 doesn't match is deleted and reported, and not installed
    @Test
    fun corruptPackageIsRejected() {
        val binder = Robolectric.buildService(CheckUpdateService::class.java).create().get().onBind(Intent())
        // Registers the created service's binder so that binding to CheckUpdateService from the
        // activity below receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CheckUpdateService::class.java), binder)
        AppPart.publish("2.1.90", "好办 2.1.90 安装包".toByteArray())
        // The md5 reported for the latest version differs from that of the published bytes, so the
        // downloaded package must fail verification.
        AccountPart.latest["md5"] = "0123456789abcdef0123456789abcdef"
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().bindCheckUpdateService()
        waitFor { (ShadowDialog.getLatestDialog() as? UpdateInfoDialog)?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        find(root, "立即更新")!!.performClick()
        waitFor { find(root, "下载失败，立即重新下载") != null }
        // The file name joins the version and the reported md5; its absence shows the mismatched
        // download was deleted.
        assertFalse(File(app.externalCacheDir, "new_2.1.90_0123456789abcdef0123456789abcdef.apk").exists())
        // Only an ACTION_VIEW start would be an install attempt; no started activity, or any other
        // action, maps to null.
        assertEquals(null, shadowOf(app).peekNextStartedActivity()?.action?.takeIf { it == Intent.ACTION_VIEW })
    }
}
