/*
 * Checks the workbench's own jobs under Robolectric against the stub server: the banner and app
 * grid with its collapse, switching enterprise, and saving the apps' order. setUp logs user-1 into
 * ent-1 and runs the enterprise and then the user steps, so every test starts with
 * LoginInformation filled. Tests add records to the stub Store before building screens, and read
 * results from SharedPreferences keys built from the enterprise and user ids. Where the workbench
 * would react to an activity result, the tests call WorkbenchVM directly instead.
 */
package com.dortano.haoban.workbench

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseCreateActivity
import com.dortano.haoban.workbench.mvvm.view.activity.AppManageAct
import com.dortano.haoban.workbench.mvvm.view.activity.SelectEnterpriseAct
import com.dortano.haoban.workbench.mvvm.view.fragment.AppType
import com.dortano.haoban.workbench.mvvm.view.fragment.BannerType
import com.dortano.haoban.workbench.mvvm.view.fragment.WorkbenchFm
import com.dortano.haoban.workbench.mvvm.viewModel.WorkbenchVM
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.Store.Record
import stubs.server.WorkbenchPart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkbenchJobsTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = LoginSide.start()
        // logged in as user-1 of ent-1: the token, then the enterprise and user steps of the post-login set-up
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        val model = LoginModel(app)
        var done = false
        // andThen runs the user steps only after the enterprise steps complete, and waitFor below
        // holds the test until done is set.
        model.enterpriseActions().andThen(model.userActions()).subscribe({ done = true }, { throw it })
        waitFor { done }
    }

    /**
     * Keeps only app entries whose id is one of the stub server's app codes, so grid entries the
     * server did not send are not counted; data may be null before the first load.
     */
    private fun appIds(adapter: MultiTypeAdapter) =
        adapter.data.orEmpty().filterIsInstance<AppType.App>().map { it.id }.filter { id -> WorkbenchPart.applications.any { it["appCode"] == id } }

    // banners and the enterprise's apps; more than eight collapse to eight
    @Test
    fun workbenchShowsBannersAndAppsCollapsedToEight() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkbenchFm()).commitNow()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as MultiTypeAdapter
        // The wait needs 14 server apps in the grid and exactly one banner entry with two images,
        // so both loads have arrived before the checks.
        waitFor { appIds(adapter).size == 14 && adapter.data.orEmpty().filterIsInstance<BannerType.Data>().single().images.size == 2 }
        assertEquals("好办示范企业", act.findViewById<TextView>(R.id.tv_enterprise_name).text.toString())

        // The list is laid out by hand at 1080 by 4000 pixels, so the row holding the collapse
        // control is bound and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        find(list, "收起")!!.performClick()
        // After the click, the grid keeps 8 server apps.
        waitFor { appIds(adapter).size == 8 }
        // The collapsed state is stored under a key built from the enterprise and user ids, here
        // ent-1 and user-1.
        assertTrue(app.getSharedPreferences("com.dortano.haoban.workbench", Context.MODE_PRIVATE).getBoolean("apps_collapse_ent-1_user-1", false))
    }

    // the enterprise name opens the list; the pick switches and stores the new one with its top department and
    // contact setting; "add" goes to creating an enterprise
    @Test
    fun switchEnterprise() {
        Store.enterprises += Record("enterpriseId" to "ent-2", "enterpriseName" to "第二企业", "contactHideFlag" to "1")
        // A null parentId makes dept-2 the top department of ent-2, and the user's enterpriseIds
        // make ent-2 one of user-1's choices.
        Store.departments += Record("departmentId" to "dept-2", "departmentName" to "第二总部", "enterpriseId" to "ent-2", "parentId" to null)
        Store.users.first { it["userId"] == "user-1" }["enterpriseIds"] = listOf("ent-2")

        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkbenchFm()).commitNow()
        act.findViewById<TextView>(R.id.tv_enterprise_name).performClick()
        // The workbench starts the picker for a result; that intent is then used to build a real
        // SelectEnterpriseAct.
        val request = shadowOf(act).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectEnterpriseAct::class.java, request.intent).setup().get()
        val root = select.window.decorView
        // A shorter polling step is used while the list loads.
        waitFor(step = Duration.ofMillis(50)) { find(root, "第二企业") != null }
        assertNotNull(find(root, "好办示范企业"))

        // The add control is checked before the pick, because picking finishes the screen.
        select.findViewById<View>(R.id.tv_add).performClick()
        assertEquals(EnterpriseCreateActivity::class.java.name, shadowOf(select).nextStartedActivityForResult.intent.component!!.className)

        clickableUp(find(root, "第二企业")!!).performClick()
        assertTrue(select.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals("ent-2", shadowOf(select).resultIntent.getParcelableExtra<HBEnterprise>("enterprise")!!.enterpriseId)
        // what the workbench does with the picked enterprise (its onActivityResult)
        WorkbenchVM(app).switchEnterprise(shadowOf(select).resultIntent.getParcelableExtra("enterprise")!!)
        // The switch completes asynchronously; the change in LoginInformation shows it has
        // finished.
        waitFor { LoginInformation.enterprise?.enterpriseId == "ent-2" }
        // groupId takes the new enterprise's top department, and contactHideFlag "1" becomes
        // isContactHidden.
        assertEquals("dept-2", LoginInformation.enterprise?.groupId)
        assertTrue(LoginInformation.enterprise!!.isContactHidden)
        // The switch is also recorded on the stub server as the user's current enterprise.
        assertEquals("ent-2", Store.users.first { it["userId"] == "user-1" }["currentEnterpriseId"])
    }

    @Test
    fun switchingToAnEnterpriseOfOthersKeepsTheCurrentOne() {
        // ent-9 exists, but user-1 is not a member of it.
        Store.enterprises += Record("enterpriseId" to "ent-9", "enterpriseName" to "别人的企业")
        val vm = WorkbenchVM(app)
        vm.switchEnterprise(HBEnterprise(enterpriseId = "ent-9"))
        // The refusal shows up as an error on the view model's state LiveData.
        waitFor { vm.mStateLiveData.value?.error != null }
        assertEquals("ent-1", LoginInformation.enterprise?.enterpriseId)
    }

    // the apps' new order is kept per enterprise and user
    @Test
    fun reorderedAppsAreSaved() {
        // Only the first three server apps are handed to the manager.
        val apps = ArrayList(WorkbenchPart.applications.take(3).map { InnerApplication(it.str("appCode")!!, it.str("appId"), it.str("appName"), it.str("appIcon")) })
        val act = Robolectric.buildActivity(AppManageAct::class.java, Intent(app, AppManageAct::class.java).putParcelableArrayListExtra("apps", apps)).setup().get()
        val root = act.window.decorView
        // the first list is the apps', the second the shortcuts'
        val list = all(root, RecyclerView::class.java).first()
        // a drag of the last app to the front
        (((list.adapter as MultiTypeAdapter).data) as MutableList<Any>).apply { add(0, removeAt(size - 1)) }
        // The adapter's data was changed in place, without notifying the adapter, before 完成 is
        // pressed.
        find(root, "完成")!!.performClick()
        assertTrue(act.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // The saved order is a JSON object from appCode to a number, stored under a key built from
        // the enterprise and user ids.
        val sorted = JSONObject(app.getSharedPreferences("com.dortano.haoban.workbench", Context.MODE_PRIVATE).getString("apps_sorted_ent-1_user-1", "{}")!!)
        assertEquals(2, sorted.getInt(apps[2].appCode))
        assertEquals(0, sorted.getInt(apps[1].appCode))
    }
}
