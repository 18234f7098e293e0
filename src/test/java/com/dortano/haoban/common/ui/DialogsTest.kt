/*
 * Raises each kind of dialog, toast and pop-up on a fresh Robolectric activity, then reads their
 * texts and taps their buttons to check which callbacks run and whether the dialog stays up.
 * Dialogs come either from the builder's return value or from ShadowDialog.getLatestDialog(), and
 * their contents are read through the root() extension. The context-free alert is shown through an
 * activity launch, so its test starts TopDialogActivity from the recorded intent itself. The menu
 * pop-up appears and leaves over time, so its test polls with waitFor instead of asserting at
 * once.
 */
package com.dortano.haoban.common.ui

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.R
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.ui.pop.MenuPop
import com.dortano.haoban.common.ui.dialog.AlertDialogBuilder
import com.dortano.haoban.common.ui.dialog.HBBottomAlertBuilder
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.ui.dialog.TopDialogActivity
import com.pelveto.lib.dialog.ActionSheetDialog
import com.pelveto.lib.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Dialogs, toasts and pop-ups as screens raise them. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Throws if the dialog has no window; every dialog here is shown before root() is read, so the
     * decor view holds its laid-out content.
     */
    private fun Dialog.root(): View = window!!.decorView

    @Test
    fun promptToastsShowTheirTextInTheAppCard() {
        val prompt = Prompt(activity)
        prompt.successToast("保存成功")
        // The toast carries a custom view, so its text is read from that view; getLatestToast()
        // keeps only the last toast, so each message is checked right after it is raised.
        assertEquals(listOf("保存成功"), texts(ShadowToast.getLatestToast().view!!))
        prompt.errorToast("网络不可用")
        assertEquals(listOf("网络不可用"), texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun alertDialogRunsTheButtonTheUserTaps() {
        var confirmed = 0
        var cancelled = 0
        val dialog = AlertDialog.Builder(activity)
            .setTitle("确定退出？")
            .setMessage("退出后需重新登录")
            .setPositiveButton("确定") { confirmed++ }
            .setNegativeButton("取消") { cancelled++ }
            .build()
        dialog.show()
        val shown = texts(dialog.root())
        assertTrue(shown.containsAll(listOf("确定退出？", "退出后需重新登录", "确定", "取消")))
        // Tapping btn_pos must run the positive handler once and leave the negative one untouched;
        // the pair 1 to 0 checks both counters in one assertion.
        dialog.findViewById<View>(R.id.btn_pos).performClick()
        assertEquals(1 to 0, confirmed to cancelled)

        // no message: only the title is shown
        val titleOnly = AlertDialog.Builder(activity).setTitle("提示").build().apply { show() }
        // Without setMessage the message view is expected to be GONE, not just empty.
        assertEquals(View.GONE, titleOnly.findViewById<View>(R.id.txt_msg).visibility)
    }

    @Test
    fun backClosesAnAlertUnlessItIsBuiltNotCancelable() {
        val fixed = AlertDialog.Builder(activity).setTitle("企业已变更").setCancelable(false)
            .setPositiveButton("知道了") { it.dismiss() }.build().apply { show() }
        // setCancelable(false) must make back do nothing; the only way out is the positive
        // handler, which dismisses the dialog it is given.
        fixed.onBackPressed()
        assertTrue(fixed.isShowing)

        val plain = AlertDialog.Builder(activity).setTitle("确认要签到吗？").setNegativeButton("取消") {}.build().apply { show() }
        plain.onBackPressed()
        assertTrue(!plain.isShowing)
    }

    @Test
    fun actionSheetHandsTheChosenItemToItsAction() {
        var picked: String? = null
        ActionSheetDialog.Builder(activity)
            .addAction("拍照", ActionSheetDialog.Action { d, item -> picked = item.title.toString(); d.dismiss() })
            .addAction("从手机相册选择", ActionSheetDialog.Action { d, item -> picked = item.title.toString(); d.dismiss() })
            .build()
            .show()
        val dialog = ShadowDialog.getLatestDialog()
        // 取消 was never added, so the sheet is expected to add its own cancel row.
        assertTrue(texts(dialog.root()).containsAll(listOf("拍照", "从手机相册选择", "取消")))
        // The action receives the dialog and the tapped item; it records the item's title and
        // dismisses, which the last assertion checks.
        find(dialog.root(), "从手机相册选择")!!.performClick()
        assertEquals("从手机相册选择", picked)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun alertBuilderRaisesTheAlertOverAnyContext() {
        var restarted = false
        // An application context cannot host a dialog window, so the builder is expected to start
        // TopDialogActivity rather than show anything itself.
        AlertDialogBuilder(RuntimeEnvironment.getApplication())
            .setTitle("提示")
            .setMessage("重启APP生效")
            .setPositiveText("确定")
            .setPositiveButton { _, _ -> restarted = true }
            .show()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TopDialogActivity::class.java.name, intent.component!!.className)

        val host = Robolectric.buildActivity(TopDialogActivity::class.java, intent).setup().get()
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(alert.root()).contains("重启APP生效"))
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so any work the click posts runs before the flag and the host's
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(restarted)
        assertTrue(host.isFinishing)

        // an intent whose alert is gone (already shown once) closes at once
        val again = Robolectric.buildActivity(TopDialogActivity::class.java, intent).setup().get()
        // The same intent a second time finds no pending alert, so the host is expected to finish
        // during setup.
        assertTrue(again.isFinishing)
    }

    @Test
    fun menuPopOpensUnderItsAnchorAndRunsTheTappedItem() {
        val anchor = android.widget.TextView(activity).apply { text = "更多" }
        activity.setContentView(anchor)
        var tapped: String? = null
        MenuPop.Builder(activity).setAttachView(anchor)
            .addOption(MenuPop.MenuOption("保存图片") { pop -> pop.dismiss { tapped = "保存图片" } })
            .addOption(MenuPop.MenuOption("分享") { tapped = "分享" })
            .build().show()
        val decor = activity.window.decorView
        val step = java.time.Duration.ofMillis(50)
        // The pop-up shows after a delay, so the test polls every 50 ms until its last option is
        // in the decor view.
        waitFor(step = step) { find(decor, "分享") != null }
        assertTrue(texts(decor).containsAll(listOf("更多", "保存图片", "分享")))
        // The text view itself may not take clicks; clickableUp climbs to the option's clickable
        // parent.
        clickableUp(find(decor, "保存图片")!!).performClick()
        // The first option sets tapped only inside dismiss's callback, so tapped is checked after
        // the pop-up's views are gone.
        waitFor(step = step) { find(decor, "分享") == null }
        assertEquals("保存图片", tapped)
    }

    @Test
    fun bottomAlertShowsItsTitleOverTheOptions() {
        var edited = 0
        HBBottomAlertBuilder(activity).createTitle("员工档案")
            .createOption("编辑档案", View.OnClickListener { edited++ })
            .showWithCancel()
        val dialog = ShadowDialog.getLatestDialog()
        // shownOnly limits the list to visible texts, so the title, the option and the cancel row
        // must be the only ones shown, in this order.
        assertEquals(listOf("员工档案", "编辑档案", "取消"), texts(dialog.root(), shownOnly = true))
        find(dialog.root(), "编辑档案")!!.performClick()
        assertEquals(1, edited)
        assertTrue(!dialog.isShowing)
    }
}
