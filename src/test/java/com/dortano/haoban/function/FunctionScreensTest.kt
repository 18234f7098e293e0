/*
 * Robolectric tests for the function module's choice overlays and the screens FunctionJobsTest
 * does not cover, run as the stub store's user-1 as set up in setUp. Overlays are shown over a
 * bare AppCompatActivity, and show lets the looper run and lays the decor view out so their views
 * can be found and clicked. Chosen values come back through the callbacks into local variables,
 * and the fragment manager is checked to see the overlay closed. The last test takes staff from
 * SearchViewModel for the staff list screen, then checks the records preview URL and the member
 * change route.
 */
package com.dortano.haoban.function

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.function.mvvm.view.activity.MemberChangeActivity
import com.dortano.haoban.function.mvvm.view.activity.PreviewActivity
import com.dortano.haoban.function.mvvm.view.activity.SearchStaffDetailActivity
import com.dortano.haoban.function.mvvm.view.fragment.MultiCheckboxFragment
import com.dortano.haoban.function.mvvm.view.fragment.MultiSelectionFragment
import com.dortano.haoban.function.mvvm.view.fragment.SingleChoiceFragment
import com.dortano.haoban.function.mvvm.viewModel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import java.util.ArrayList

/** The function part's jobs that FunctionJobsTest leaves: the choice overlays and the other screens. */
@RunWith(RobolectricTestRunner::class)
class FunctionScreensTest {

    /**
     * Set anew by setUp; used to build intents and to start screens in the last test.
     */
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = LoginSide.start()
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
    }

    /** Lets the screen run and lays it out. */
    private fun show(root: View) {
        // Two passes, so work queued by the first layout, such as rows bound afterwards, is run
        // and laid out in the second.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }
    }

    // the single choice overlay returns the tapped pair and closes; the multiple choice one returns the ticked set
    @Test
    fun choiceOverlaysReturnTheChoice() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = act.window.decorView
        var chosen: Pair<String?, String?>? = null
        // "1" is the key chosen at the start; the map pairs each key with its label, and the
        // callback gets both for the tapped row.
        SingleChoiceFragment.showSimpleSelection(act, "性别", "1", hashMapOf("1" to "男", "2" to "女")) { k, v -> chosen = k to v }
        show(root)
        // On failure the message lists every text in the tree and the attached fragments, to show
        // what was on screen instead.
        assertTrue("${texts(root)} ${act.supportFragmentManager.fragments}", find(root, "性别") != null)
        clickableUp(find(root, "女")!!).performClick()
        show(root)
        assertEquals("2" to "女", chosen)
        // The overlay removes itself from the fragment manager after the tap.
        assertTrue(act.supportFragmentManager.fragments.none { it is SingleChoiceFragment })

        var ticked: List<String>? = null
        // The chosen list starts with one entry; the callback's list is copied so ticked keeps
        // what it held at that moment.
        MultiSelectionFragment.showMultiSelection(act, "标签", arrayListOf("高端"), arrayListOf("高端", "中端", "低端")) { ticked = ArrayList(it) }
        show(root)
        clickableUp(find(root, "低端")!!).performClick()
        show(root)
        // single fails if no multiple choice overlay, or more than one, is attached.
        val fm = act.supportFragmentManager.fragments.filterIsInstance<MultiSelectionFragment>().single()
        // Tapping a row only toggles it; the callback runs from finish_view, and the expected
        // order is the entry chosen at the start followed by the newly tapped one.
        fm.requireView().findViewById<View>(R.id.finish_view).performClick()
        show(root)
        assertEquals(listOf("高端", "低端"), ticked)
        assertTrue(act.supportFragmentManager.fragments.none { it is MultiSelectionFragment })
    }

    // the checkbox overlay (/multiSelection/checkbox) lists its options, the given ones ticked; a tapped box is ticked
    @Test
    fun checkboxOverlayListsItsOptions() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = act.window.decorView
        MultiCheckboxFragment.showMultiSelection(act, "标签", arrayListOf("高端"), arrayListOf("高端", "中端", "低端")) { }
        show(root)
        // A lambda so the boxes are looked up again after each layout rather than kept from before
        // the click.
        val boxes = { all(root, android.widget.CheckBox::class.java) }
        assertEquals(listOf("高端", "中端", "低端"), boxes().map { it.text.toString() })
        // Only the option passed as already chosen starts ticked.
        assertEquals(listOf(true, false, false), boxes().map { it.isChecked })
        val low = boxes()[2]
        assertTrue(low.isShown && low.isEnabled)
        low.performClick()
        show(root)
        assertEquals(listOf(true, false, true), boxes().map { it.isChecked })
    }

    // the search's full staff list; the records template preview; member change
    @Test
    fun staffDetailPreviewAndMemberChange() {
        val vm = GlobalContext.get().koin.get<SearchViewModel>()
        vm.search("张")
        // The search runs in the background, so the test waits until the LiveData holds at least
        // one staff member.
        waitFor { vm.searchStaffList.value?.isNotEmpty() == true }
        // Copied into an ArrayList because putExtra takes a concrete list type.
        val staff = ArrayList<HBStaff>(vm.searchStaffList.value!!)
        val detail = Robolectric.buildActivity(SearchStaffDetailActivity::class.java,
            Intent(app, SearchStaffDetailActivity::class.java).putExtra(KeyConst.KEY_STAFF_LIST, staff)).setup().get()
        show(detail.window.decorView)
        assertTrue(find(detail.window.decorView, "张三") != null)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The enterprise id ends up in the preview page's URL fragment, which is checked below.
        PreviewActivity.startRecordsPreview(host, "ent-1")
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The preview shows the template in the first WebView of its tree; lastLoadedUrl is the
        // URL passed to it.
        val web = all(preview.window.decorView, android.webkit.WebView::class.java).first()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("#/staffRecordsTemplate?enterpriseId=ent-1"))

        // The route is given as a literal path and started from the host.
        ARouter.getInstance().build("/function/memberChange").navigation(host)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MemberChangeActivity::class.java.name, next.component!!.className)
        val member = Robolectric.buildActivity(MemberChangeActivity::class.java, next).setup().get()
        // The action bar's left button closes the screen.
        member.binding.actionBar.leftButton.performClick()
        assertTrue(member.isFinishing)
    }
}
