/*
 * Drives the contacts part's screens end to end under Robolectric against the stub server's Store:
 * each test seeds Store records, opens activities or fragments through open, contactsTab,
 * managedTree or ARouter routes, taps views as a user would, then checks both the Store's records
 * and what the screens list. When a screen starts another, the test reads Robolectric's next
 * started intent, opens that activity with it, and hands the finished activity's result back with
 * receiveResult, since Robolectric records started activities without running them. Asynchronous
 * loads are awaited with waitFor stepping the main looper's clock by step, and tap idles the
 * looper around each click so posted work runs before the next check.
 */
package com.dortano.haoban.phonebook

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.target.ui.MonthTargetDetailAct
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.message.MessageSide
import com.dortano.haoban.workbench.mvvm.view.fragment.WorkbenchFm
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.usable
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseManagementActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAssistantAddActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.activity.SharedMainActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.fragment.SharedEnterpriseFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.fragment.SharedGroupFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single.GroupFm
import com.dortano.haoban.phonebook.ui.act.DisplayWithManageArcAct
import com.dortano.haoban.phonebook.ui.act.DismissEnterprisePreAct
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct
import com.dortano.haoban.phonebook.ui.act.TransferStaffAct
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.net.toFile
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.phonebook.mvvm.model.TransferClerk
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreInDoorImageActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreMessageActivity
import com.dortano.haoban.phonebook.ui.act.EnterpriseLogoAct
import com.dortano.haoban.phonebook.ui.act.SearchStoreForBrandAct
import com.dortano.haoban.phonebook.ui.act.StoreStaffSelectAct
import com.yalantis.ucrop.UCrop
import stubs.server.StubServer
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.AbstractArcComponentMultiFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.ArcMultiSelectFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single.ArcStaffSelectFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single.StaffFm
import com.dortano.haoban.common.widget.SearchBar
import com.dortano.haoban.personalcenter.LoginEnterpriseGuideActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.ActiveStaffListActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.HelpServiceActivity
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentSettingBinding
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseCreateBinding
import com.dortano.haoban.phonebook.databinding.ActivityStaffAddBinding
import com.dortano.haoban.phonebook.databinding.ActivityStoreAddBinding
import com.dortano.haoban.phonebook.databinding.ActivityStoreSettingBinding
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentSettingActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseCreateActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseStaffAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffSizeActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreDeleteActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreManagerActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreSettingAct
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.ArcSearchAct
import com.dortano.haoban.phonebook.ui.act.EnterpriseLogoExample
import com.dortano.haoban.phonebook.ui.act.OnlyDisplayArcAct
import com.dortano.haoban.phonebook.ui.fm.AbstractDisplayFm
import com.ms.lib.widget.district.DistrictDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import stubs.server.Store
import com.dortano.haoban.base.api.IPhoneBookService as BaseIPhoneBookService

/**
 * The contacts part's screens against stubs/server, as user-1 (张三, clerk-1, phone 13800000000), master of
 * ent-1, whose root department dept-1 (总部) holds store-1 (示范一店). The partner company rel-1 (合作企业)
 * shares its group 华东区 (clerk 赵六) and its store group 直营门店 (store 合作一店, clerk 孙七).
 */
@RunWith(RobolectricTestRunner::class)
class PhonebookScreensTest {

    /**
     * The application BaseSide.start returns; it builds intents, gives resources and string
     * labels, and its shadow grants permissions and records activities started from the
     * application context.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Each test's Store seeding and LoginInformation changes come after this call, so they act
        // on the state it has just set up.
        app = BaseSide.start()
    }

    /** The company as the app holds it (the log-in and the contacts home give its root department as groupId). */
    private fun ent() = HBEnterprise(enterpriseId = "ent-1", enterpriseName = "好办示范企业", groupId = "dept-1")

    /**
     * Builds the intent from key/value pairs and adds each value by its type: Parcelable, String
     * and Int go in as extras, and any other value, null included, is left out without an error.
     * For example, open(StoreMessageActivity, KEY_STORE_ID to "store-1", KEY_ENTERPRISE to ent())
     * adds one String and one Parcelable extra.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent(app, cls)
        // A null value, such as a str("storeId") read from a record without that field, matches
        // none of the branches, so the screen gets no extra for that key.
        extras.forEach { (k, v) ->
            when (v) {
                is Parcelable -> intent.putExtra(k, v)
                is String -> intent.putExtra(k, v)
                is Int -> intent.putExtra(k, v)
            }
        }
        // setup() runs create, start, post-create, resume and makes the window visible, so the
        // screen's first loads have been set off when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Opens the screen with an intent another screen started, usually taken from
     * nextStartedActivity, so its extras are exactly those the app passed.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Clicks the view showing [text] in the dialog shown last. */
    private fun clickInDialog(text: String) {
        // A missing dialog is turned into an AssertionError that says so, instead of a null
        // pointer further on.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")
        // find searches the dialog's view tree for the text; the view showing it need not be the
        // clickable one, so the click goes to what clickableUp gives for it.
        val view = find(dialog.window!!.decorView, text) ?: throw AssertionError("no \"$text\" in the dialog")
        clickableUp(view).performClick()
        // Idles the main looper so the click's handlers and anything they post have run before the
        // test reads the result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Lays the list out (as a frame would) and gives the row at [position]. */
    private fun RecyclerView.row(position: Int): View {
        // Without a measure and layout pass the RecyclerView binds no view holders; the list is
        // measured and laid out in an exact 1080 by 4000 px box, so every row within that height
        // gets a holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // A position beyond the laid-out height, or one not yet in the adapter, has no holder and
        // fails here with its position in the message.
        return findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("row $position not laid out")
    }

    /** Clicks the row at [position]. */
    private fun RecyclerView.clickRow(position: Int) {
        // Unlike tap, this click skips the shown-and-enabled check; the looper is idled after it
        // so the row's click handling has run.
        row(position).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Views.kt's waitFor, letting the looper's clock move on (delayed posts such as the lists' auto-refresh run). */
    private val step = java.time.Duration.ofMillis(50)

    /**
     * Creates the API from the Retrofit instance held in Koin, the one the app's models use, so
     * the calls reach the same stub server as the screens; each call creates a new proxy.
     */
    private fun arcApi() = GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)

    /** The card shows the staff's detail; call asks to dial the number; "more" adds the staff to the frequent contacts. */
    @Test
    fun businessCardShowsDetailCallsAndAddsFrequent() {
        // The card's call action needs CALL_PHONE granted, and the resolve info gives an
        // ACTION_CALL intent for this number a handler in the package manager, so starting it can
        // be recorded.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CALL, Uri.parse("tel:13800000000")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        // The card gets only the clerk id; the name, the company and the permissions shown are
        // loaded from the server.
        val act = open(BusinessCardActivity::class.java, KeyConst.KEY_STAFF to HBStaff(staffId = "clerk-1"))
        val vm = act.mViewModel
        // Both the staff record and the permission must have arrived, and the permission must say
        // editable; a record loaded before its permission does not end the wait.
        waitFor(step = step) { vm.staffRecord.value != null && vm.permission.value?.editable == true }
        assertEquals("张三", act.binding.infoCard.name.text.toString())
        assertNotNull(find(act.binding.root, "好办示范企业"))
        // The clerk is not yet a frequent contact, which the last step of the test changes.
        assertFalse(vm.permission.value!!.isTopContact)

        // Calling the view model directly opens the confirm dialog showing the number; its 拨打
        // button then starts the ACTION_CALL intent checked below.
        vm.call()
        waitFor(step = step) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotNull(find(ShadowDialog.getLatestDialog().window!!.decorView, "13800000000"))
        clickInDialog("拨打")
        // nextStartedActivity takes the intent the card started off Robolectric's queue, so each
        // started intent is read once.
        assertEquals("tel:13800000000", shadowOf(act).nextStartedActivity.data.toString())

        vm.more()
        // more opens a menu dialog; its entry is looked up by the same string resource the screen
        // uses for it.
        clickInDialog(act.getString(R.string.add_frequent_contacts))
        val model = PhoneBookModel(app)
        // The add runs asynchronously, so the test polls the server through a model until
        // getIsTopContacts answers true for the clerk.
        waitFor(step = step) { model.getIsTopContacts("clerk-1").test().awaitOnMain().values().singleOrNull() == true }
    }

    /** The shared company opens on its groups; a department group lists its clerks. */
    @Test
    fun sharedCompanyShowsGroupsAndMembers() {
        // The screen gets only the relation id; the shared company's groups are loaded from the
        // server for rel-1.
        val act = open(SharedMainActivity::class.java, KeyConst.KEY_RELATION_ID to "rel-1")
        // The wait is on the store groups having loaded in the first SharedEnterpriseFragment; the
        // organisation groups are asserted right after it.
        waitFor(step = step) {
            act.supportFragmentManager.fragments.filterIsInstance<SharedEnterpriseFragment>().firstOrNull()
                ?.mViewModel?.storeGroups?.value != null
        }
        val top = act.supportFragmentManager.fragments.filterIsInstance<SharedEnterpriseFragment>().single().mViewModel
        assertEquals(listOf("华东区"), top.organizationGroups.value!!.map { it.title })
        assertEquals(listOf("直营门店"), top.storeGroups.value!!.map { it.title })

        // goToNext is driven directly with an Architecture built from a shared crumb naming group
        // sg-1, so the next fragment shown is the SharedGroupFragment for that group.
        act.mViewModel.goToNext(Architecture.createBySharedBreadCrumb(SharedBreadCrumb(2, "sg-1", "华东区")))
        // The wait is on the paged adapter's current list, not on the fragment, since the staff
        // pages arrive after the fragment is added.
        waitFor(step = step) {
            act.supportFragmentManager.fragments.filterIsInstance<SharedGroupFragment>().firstOrNull()
                ?.staffPagedAdapter?.currentList?.isNotEmpty() == true
        }
        val members = act.supportFragmentManager.fragments.filterIsInstance<SharedGroupFragment>().single().staffPagedAdapter.currentList!!
        assertEquals(listOf("赵六"), members.map { it.title })
    }

    /** The admin hub shows a dismissal under way and cancels it; "manage" and "dismiss" open their screens. */
    @Test
    fun companyAdminHubCancelsADismissalAndOpensItsLinks() {
        // A dismissal is recorded on the server before the hub opens, so the hub starts in the
        // state that offers 撤销解散.
        arcApi().dismissEnterprise("ent-1", 2, "创建错误").test().awaitOnMain().assertComplete()
        val act = open(EnterpriseManagementActivity::class.java, KeyConst.KEY_ENTERPRISE to ent())
        val vm = act.mViewModel
        // An observer keeps stateDesc active; a LiveData derived from others only updates while
        // something observes it.
        vm.stateDesc.observeForever { }
        waitFor(step = step) { vm.stateDesc.value == "撤销解散" }

        // While a dismissal is under way, dismiss asks whether to cancel it; confirming makes the
        // call, after which the label goes back to 解散企业 and the server reports nothing under way.
        vm.dismiss()
        clickInDialog("确定")
        waitFor(step = step) { vm.stateDesc.value == "解散企业" }
        assertTrue(arcApi().isEnterpriseDismissing("ent-1").test().awaitOnMain().values().isEmpty())

        // manage starts the managed tree from the hub, read off the hub's shadow.
        vm.manage()
        assertEquals(DisplayWithManageArcAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // With no dismissal under way, dismiss now starts the dismissal screen instead of asking
        // to cancel.
        vm.dismiss()
        assertEquals(DismissEnterprisePreAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    /** The store's tree (通讯录 → 示范一店) shows 管理, whose 门店成员管理 opens the managed tree on the store; its "批量转移" opens the transfer. */
    @Test
    fun managedTreeOpensAStoreAndItsTransfer() {
        // The contacts tab reads the company from LoginInformation; ent() gives dept-1 as its
        // groupId, as the log-in would.
        LoginInformation.setEnterprise(ent())
        // A new host with its own PhoneBookFm; the test closes it once the next screen is open.
        val tab = contactsTab()
        // Waits for the store row to be listed under the company; the tab loads its rows
        // asynchronously.
        waitFor(step = step) { tab.rows().any { it is DepartmentType.LowerLevel && it.name == "示范一店" } }
        // tap checks the row is shown, sized and enabled before clicking; the tree it starts is
        // read off the application's shadow, not the host's.
        tap(tab.list.row(tab.rows().indexOfFirst { it is DepartmentType.LowerLevel && it.name == "示范一店" }))
        val tree = open(OnlyDisplayArcAct::class.java, shadowOf(app).nextStartedActivity)
        // The tab is closed as soon as the tree is open, so it is gone while the tree loads.
        tab.close()
        // The wait is on tv_manage actually being shown, not only present in the layout.
        waitFor(step = step) { tree.findViewById<View>(R.id.tv_manage).isShown }
        tap(tree.window.decorView, "管理")
        // Opens the store manager with the intent 管理 started and taps 门店成员管理 in it, which starts
        // the managed tree on the store.
        tap(open(StoreManagerActivity::class.java, shadowOf(app).nextStartedActivity).window.decorView, "门店成员管理")
        val act = open(DisplayWithManageArcAct::class.java, shadowOf(app).nextStartedActivity)
        waitFor(step = step) { act.findViewById<View>(R.id.tv_manage).isShown }
        tap(act.window.decorView, "批量转移")
        val next = shadowOf(act).nextStartedActivity
        assertEquals(TransferStaffAct::class.java.name, next.component!!.className)
        // The transfer is started for the store the tree was opened on, passed as a String extra.
        assertEquals("store-1", next.getStringExtra("storeId"))
    }

    /** A store's 添加成员 opens the form; the clerk typed in and saved is stored with the store, and the store lists it. */
    @Test
    fun storeClerkIsAdded() {
        // A store of store group sgroup-1 is added to the server's records, so the group has a
        // store row to open.
        Store.stores += Store.Record("storeId" to "store-9", "storeName" to "华南二店", "storeCode" to "S109", "enterpriseId" to "ent-1", "departmentId" to "sgroup-1")
        val tree = managedTree()
        // The tree opens on the root department with two crumbs; waiting for both means the first
        // level is in place before the company crumb is tapped.
        waitFor(step = step) { tree.findViewById<com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView>(R.id.bread_crumb).titles.size == 2 }
        // Tapping the company's crumb goes up to the company level, where the store group is
        // listed.
        tap(tree.findViewById(R.id.bread_crumb), "好办示范企业")
        // shownLevel is evaluated at each call, so each tapRow works on the level the previous tap
        // brought up.
        tapRow(shownLevel(tree)) { it is com.dortano.haoban.base.entitiy.HBBrand && it.name == "华南门店" }
        tapRow(shownLevel(tree)) { it is HBStore && it.storeName == "华南二店" }
        val store = shownLevel(tree)
        // Both the 添加成员 control and the store's loaded list are waited for, so the later check for
        // the new clerk compares against a list that had loaded.
        waitFor(step = step) { find(store.requireView(), "添加成员")?.isShown == true && store.adapter.data != null }
        tap(store.requireView(), "添加成员")
        // The form is started for a result; its intent is kept to hand the result back with
        // receiveResult.
        val formIntent = shadowOf(tree).nextStartedActivityForResult.intent
        val form = open(StoreAssistantAddActivity::class.java, formIntent)
        // findBinding is given the content's first child, the layout root the form's binding
        // belongs to.
        val b = DataBindingUtil.findBinding<com.dortano.haoban.phonebook.databinding.ActivityStoreAssistantAddBinding>(content(form))!!
        // the rows read top to bottom: name, phone, code, position, store
        assertEquals(listOf("代码", "职位"), com.dortano.haoban.common.test.texts(b.enterpriseMessages, true).filter { it == "代码" || it == "职位" })
        // typeInto fills only shown fields; the phone row is filled through its editText, the
        // other rows through content.
        typeInto(b.name.content, "王小二")
        typeInto(b.phone.editText, "13900000011")
        typeInto(b.officePosition.content, "导购")
        typeInto(b.code.content, "A01")
        tap(form.window.decorView, "保存")
        // The form finishes only once the server has accepted the clerk, so the record below
        // exists.
        waitFor(step = step) { form.isFinishing }
        val added = Store.users.single { it["phoneNumber"] == "13900000011" }
        // No nation code is typed, yet 86 is stored, so the form sends one of its own.
        assertEquals(listOf("王小二", "store-9", "导购", "86"), listOf(added["clerkName"], added["storeId"], added["positionName"], added["nationCode"]))
        // The form's own result code and intent are passed to the tree as Android would on return,
        // and the store level is then expected to list the new clerk.
        shadowOf(tree).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor(step = step) { store.adapter.data?.any { it is HBStaff && it.staffName == "王小二" } == true }
    }

    /** selectGroup opens the single picker on the company; a tapped department comes back as the pick. */
    @Test
    fun groupPickerReturnsTheTappedDepartment() {
        // A child department of dept-1 is added to the server's records, so the company page has a
        // department row to pick.
        Store.departments += Store.Record("departmentId" to "dept-2", "departmentName" to "市场部", "enterpriseId" to "ent-1", "parentId" to "dept-1")
        LoginInformation.setEnterprise(ent())
        // A bare FragmentActivity hosts the call; ActivityNavigator wraps it, so the picker is
        // started from this host with request code 7.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // ServiceFactory.alias gives the contacts part's implementation of the base
        // IPhoneBookService, as other parts of the app reach it.
        ServiceFactory.alias(BaseIPhoneBookService::class).selectGroup(ActivityNavigator(host), 7)
        val act = open(GroupSingleSelectionAct::class.java, shadowOf(host).nextStartedActivity)
        waitFor(step = step) {
            // Waits until the first GroupFm has a department among its items; the fragment itself
            // may be added before its data arrives.
            act.supportFragmentManager.fragments.filterIsInstance<GroupFm>().firstOrNull()?.adapter?.data?.any { it is HBDepartment } == true
        }
        val fm = act.supportFragmentManager.fragments.filterIsInstance<GroupFm>().single()
        // Clicks the first department row; a single pick finishes the screen at once, with no
        // confirm step.
        fm.recyclerView.clickRow(fm.adapter.data!!.indexOfFirst { it is HBDepartment })

        assertTrue(act.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // The pick comes back as a Parcelable under KEY_SELECT_GROUP and is read through
        // IDepartment's crumb id and name.
        val picked = shadowOf(act).resultIntent.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP) as IDepartment
        assertEquals("dept-2", picked.getBreadCrumb().id)
        assertEquals("市场部", picked.getBreadCrumb().name)
    }

    /** The single-choice pages of a company and of a brand, and the group picker's company page, open on their lists. */
    @Test
    fun singleChoiceAndGroupPickerPagesOpenOnTheirLists() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // shown builds a page by its ARouter route with Parcelable extras and commits it now, so
        // its view and bindings exist when it returns.
        fun <T : androidx.fragment.app.Fragment> shown(url: String, vararg extras: Pair<String, Parcelable>): T {
            val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url)
            extras.forEach { (k, v) -> postcard.withParcelable(k, v) }
            @Suppress("UNCHECKED_CAST") val fm = postcard.navigation() as T
            // Pages are added, not replaced, so the three stack in the same container; each is
            // checked through its own binding.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fm).commitNow()
            return fm
        }
        val main = shown<com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.RadioMainFragment>(
            com.dortano.haoban.common.constant.phoneBook.DepartmentRadioConst.DepartmentRadioMain.URL, KeyConst.KEY_ENTERPRISE to ent())
        // Only the wiring is checked: the list shows the fragment's own adapter, whatever it holds
        // yet.
        assertTrue(main.binding.recyclerView.adapter === main.adapter)
        val brand = shown<com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.view.fragment.RadioBrandFragment>(
            com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst.RadioBrandConst.URL, KeyConst.KEY_ENTERPRISE to ent(),
            KeyConst.KEY_BRAND to com.dortano.haoban.base.entitiy.HBBrand(groupId = "sgroup-1", brandId = "sgroup-1", name = "华南门店"))
        // The brand page has two lists, each expected to show its own adapter.
        assertTrue(brand.binding.recyclerView.adapter === brand.adapter && brand.binding.storeRecycler.adapter === brand.storeAdapter)
        val company = shown<com.dortano.haoban.phonebook.mvvm.view.fragment.selection.EnterpriseSelectionFragment>(
            com.dortano.haoban.common.constant.phoneBook.GroupSelectionConst.EnterpriseGroupSelection.URL)
        // The company page of the group picker also has two lists, for departments and for stores.
        assertTrue(company.binding.departmentRecycler.adapter === company.organizationAdapter && company.binding.storeRecycler.adapter === company.storeAdapter)
    }

    /** The generic picker (request, for organisation units) lists the company's units; a ticked department comes back. */
    @Test
    fun genericPickerReturnsTheTickedDepartment() {
        // A child department of dept-1 is added, so the organisation units listed include one to
        // tick.
        Store.departments += Store.Record("departmentId" to "dept-2", "departmentName" to "市场部", "enterpriseId" to "ent-1", "parentId" to "dept-1")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The option asks for a multiple pick of organisation units under the title 选择部门, with
        // request code 8.
        ServiceFactory.alias(BaseIPhoneBookService::class).request(host, CrumbRequest(ent()),
            com.dortano.haoban.base.api.Option("选择部门", Mode.MODE_GROUP, com.dortano.haoban.base.api.Option.TYPE_COMPONENT_MULTI), 8)
        // The controller is kept, not only the activity, so the activity can be recreated below.
        val controller = Robolectric.buildActivity(SelectionRequestAct::class.java, shadowOf(host).nextStartedActivity).setup()
        // level goes two fragment levels down: the ArcMultiSelectFm in the activity, then the
        // first AbstractArcComponentMultiFm among its children; it gives null while either is not
        // added.
        fun level() = controller.get().supportFragmentManager.fragments.filterIsInstance<ArcMultiSelectFm>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<AbstractArcComponentMultiFm>()?.firstOrNull()
        waitFor(step = step) { level()?.adapter?.data?.any { it is HBDepartment } == true }
        controller.recreate()   // turned while the list is shown: the level comes back and lists again
        // recreate builds a new activity, so it is fetched again; the one from before the
        // recreation is destroyed.
        val act = controller.get()
        // level is looked up again on the new activity, so this wait is on the restored level
        // listing departments anew.
        waitFor(step = step) { level()?.adapter?.data?.any { it is HBDepartment } == true }
        val list = level()!!
        // The row click ticks the department; nothing returns until the confirm is tapped.
        list.recyclerView.clickRow(list.adapter.data!!.indexOfFirst { it is HBDepartment })
        // 确定 is found by the ok_button string under the content frame.
        tap(act.findViewById<ViewGroup>(android.R.id.content), app.getString(R.string.ok_button))

        assertTrue(act.isFinishing)
        // The ticked units come back as a list of HBDepartment under KEY_DEPARTMENT_LIST; only the
        // ticked one is in it.
        val departments = shadowOf(act).resultIntent.getParcelableArrayListExtra<HBDepartment>(KeyConst.KEY_DEPARTMENT_LIST)!!
        assertEquals(listOf("dept-2"), departments.map { it.departmentId })
    }

    /** The search calls app/search makes: staff, shared clerks and frequent contacts. */
    @Test
    fun searchCallsFindStaffSharedClerksAndFrequentContacts() {
        // The same service the other parts call; each Single is run with awaitOnMain, so the main
        // looper turns while it answers.
        val service = ServiceFactory.alias(BaseIPhoneBookService::class)
        // A one-character key finds the one staff of ent-1 whose name contains it.
        assertEquals(listOf("张三"), service.searchStaffs("ent-1", "张", null).test().awaitOnMain().values().single().map { it.staffName })

        // Shared search is scoped by the relation id; the middle argument is passed as null.
        val shared = service.searchShare("rel-1", null, "赵").test().awaitOnMain().values().single()
        assertEquals("clerk-91", shared.single().staffId)
        assertEquals("赵六", shared.single().staffName)
        // A key no shared clerk matches gives an empty list, not an error.
        assertTrue(service.searchShare("rel-1", null, "没有").test().awaitOnMain().values().single().isEmpty())

        // The clerk is first added as a frequent contact, so findTopContracts has something to
        // match; its items carry employeeClerkId.
        PhoneBookModel(app).addContacts(listOf("clerk-1")).test().awaitOnMain().assertComplete()
        assertEquals("clerk-1", service.findTopContracts("张").test().awaitOnMain().values().single().single().employeeClerkId)
    }

    /** 门店信息 shows its title and each row's; the row 门店名称 opens the edit screen, whose name is saved (its pictures: storePicturesAreAddedDeletedAndSaved). */
    @Test
    fun storeInformationIsEditedAndSaved() {
        // The store's record is changed in place before the screen opens, so the screen loads it
        // as changed.
        val store = Store.stores.single { it["storeId"] == "store-1" }
        // The pictures are one comma-joined string of stub server urls on the record.
        store["imageUrls"] = "${StubServer.url}img/a.png,${StubServer.url}img/b.png"
        val act = open(StoreMessageActivity::class.java, KeyConst.KEY_STORE_ID to "store-1", KeyConst.KEY_ENTERPRISE to ent())
        // The store's name only shows once its record has loaded, so it marks the screen as ready.
        waitFor(step = step) { find(content(act), "示范一店")?.isShown == true }
        val titles = listOf("门店信息", "门店图片", "已上传", "品牌", "门店名称", "示范一店", "所在区域", "门店代码", "门店电话", "营业时间", "门店地址", "所属分组")
        // The filter keeps only the expected words, so the check is on which of them show and in
        // what order texts gives them.
        assertEquals(titles, com.dortano.haoban.common.test.texts(content(act), true).filter { it in titles })

        // Tapping the row starts the edit screen; that screen is not opened, only its answer is
        // given back.
        tap(content(act), "门店名称")
        val edit = shadowOf(act).nextStartedActivity
        // RESULT_OK with the new name under KEY_CONTENT is what the info screen reads to save the
        // name.
        shadowOf(act).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("KEY_CONTENT", "示范旗舰店"))
        waitFor(step = step) { store["storeName"] == "示范旗舰店" }
        // The phone is still the seeded one, so saving the name left the store's other fields as
        // they were.
        assertEquals("0571-88888888", store["phoneNumber"])
    }

    /** The store's 门店图片 takes two pictures from the gallery and loses one; 保存 keeps them, as the screen shows when opened again. */
    @Test
    fun storePicturesAreAddedDeletedAndSaved() {
        // CAMERA and WRITE_EXTERNAL_STORAGE are granted, so no permission request stands between
        // the add button and the gallery pick.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val store = Store.stores.single { it["storeId"] == "store-1" }
        // One picture to start with, so the grid opens with it and the add tile.
        store["imageUrls"] = "${StubServer.url}img/a.png"
        val info = open(StoreMessageActivity::class.java, KeyConst.KEY_STORE_ID to "store-1", KeyConst.KEY_ENTERPRISE to ent())
        // Holds the intent the info screen started for the pictures, so the result can be handed
        // back to it at the end.
        var request: Intent? = null
        // Each call waits for the 已上传 row, clicks it, records the started intent in request and
        // opens the picture screen with it.
        fun pictures(): StoreInDoorImageActivity {
            waitFor(step = step) { find(info.window.decorView, app.getString(R.string.uploaded))?.isShown == true }
            clickableUp(find(info.window.decorView, app.getString(R.string.uploaded))!!).performClick()
            request = shadowOf(info).nextStartedActivityForResult.intent
            return open(StoreInDoorImageActivity::class.java, request!!)
        }
        val act = pictures()
        val root = act.window.decorView
        val grid = act.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(find(root, "门店图片")!!.isShown)
        val save = find(root, "保存")!!
        // Save is shown and enabled before anything has changed.
        assertTrue(save.isShown && save.isEnabled)

        // the gallery hands over a picture, which the crop screen cuts
        fun add(name: String) {
            // The add tile is the grid's last item; the label is searched for in that row only.
            val button = find(grid.row(grid.adapter!!.itemCount - 1), "添加图片(10)")!!
            assertTrue(button.isShown)
            clickableUp(button).performClick()
            // The gallery may be started after a posted step, so the wait peeks at the queue
            // without taking the intent; the next line takes it.
            waitFor(step = step) { shadowOf(act).peekNextStartedActivityForResult() != null }
            val pick = shadowOf(act).nextStartedActivityForResult
            // A small PNG is written to the cache dir, so the screen gets a real file to read and
            // hand to the crop screen.
            val photo = java.io.File(app.cacheDir, name).apply { outputStream().use {
                android.graphics.Bitmap.createBitmap(32, 17, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
            // The gallery's answer carries the file's Uri as its data.
            shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // The picture screen then starts uCrop's screen, which is really built; its result,
            // the cropped file, goes back to the picture screen.
            waitFor(step = step) { shadowOf(act).peekNextStartedActivityForResult() != null }
            val crop = shadowOf(act).nextStartedActivityForResult
            val cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop.intent).setup().get()
            shadowOf(act).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        }
        // Each add takes one gallery pick and one crop; the second add uses the row that is last
        // after the first.
        add("one.png")
        add("two.png")
        // One picture there before, two added, and the add tile: 1 + 2 + 1 = 4 items.
        assertEquals(4, grid.adapter!!.itemCount)
        // the newest comes first; its delete mark takes it away
        val delete = all(grid.row(0), ImageView::class.java).single { it.contentDescription == "删除" }
        assertTrue(delete.isShown)
        delete.performClick()
        // One picture fewer: 1 old + 1 new + the add tile = 3 items.
        assertEquals(3, grid.adapter!!.itemCount)

        // Save asks to confirm; 确定 makes the screen upload the new picture and store the list on
        // the record.
        save.performClick()
        clickInDialog("确定")
        waitFor(step = step) { act.isFinishing }
        // The record now holds two urls: the uploaded picture first, a stub server files/ url
        // ending in .png, then the picture that was there.
        val saved = store.str("imageUrls")!!.split(',')
        assertEquals(2, saved.size)
        assertTrue(saved[0], saved[0].startsWith("${StubServer.url}files/") && saved[0].endsWith(".png"))
        assertEquals("${StubServer.url}img/a.png", saved[1])

        // Handing the picture screen's result back makes the info screen reload; the wait is on
        // two pictures in its view model.
        shadowOf(info).receiveResult(request!!, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        waitFor(step = step) { info.mViewModel.storeMessage.value?.storeImages?.size == 2 }
        // The picture screen is opened again from the info screen, as a user would reopen it.
        val again = pictures()
        val shown = again.findViewById<RecyclerView>(R.id.recyclerView)
        // Reopened, the grid holds the two saved pictures and the add tile.
        assertEquals(3, shown.adapter!!.itemCount)
        // mImages holds the saved urls in the record's order.
        assertEquals(saved, again.mViewModel.mImages.value!!.map { it.toString() })
    }

    /** A clerk picked from the store is moved to the store found by search; she then works there: her workbench's e洗 goes in with it. */
    @Test
    fun clerkIsTransferredToAnotherStore() {
        // Opened with String extras for the source store and the company.
        val act = open(TransferStaffAct::class.java, "storeId" to "store-1", "enterpriseId" to "ent-1")
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 of the transfer form picks the clerks to move; clicking it starts the store's
        // staff picker.
        list.clickRow(0)
        val pickIntent = shadowOf(act).nextStartedActivity
        val pick = open(StoreStaffSelectAct::class.java, pickIntent)
        // Waits for the picker's clerks to load before looking for one by name.
        waitFor(step = step) { pick.adapter.data?.any { it is TransferClerk } == true }
        // Taps the clerk's row, then the confirm button, whose label counts the one pick.
        tap(pick.findViewById<RecyclerView>(R.id.recyclerView).row(pick.adapter.data!!.indexOfFirst { it is TransferClerk && it.name == "周敏" }))
        tap(pick.window.decorView, "确定(1)")
        // The picker's result goes back to the transfer form, which then holds the clerk.
        shadowOf(act).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        // Row 2 picks the destination store and starts the store search.
        list.clickRow(2)
        val storeIntent = shadowOf(act).nextStartedActivity
        val search = open(SearchStoreForBrandAct::class.java, storeIntent)
        // The search is run through the toolbar's action with the key 二店, as its search button
        // would run it.
        search.findViewById<SearchToolbar>(R.id.toolbar).action!!.invoke("二店")
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter's data mixes row types; only HBStore items are taken as found stores.
        waitFor(step = step) { (found.adapter as MultiTypeAdapter).data?.any { it is HBStore } == true }
        assertEquals(listOf("示范二店"), (found.adapter as MultiTypeAdapter).data!!.filterIsInstance<HBStore>().map { it.storeName })
        found.clickRow((found.adapter as MultiTypeAdapter).data!!.indexOfFirst { it is HBStore })
        // The search's result, the tapped store, goes back to the transfer form.
        shadowOf(act).receiveResult(storeIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        // 确定转移 sends the move; the form finishes once the server has done it.
        tap(act.window.decorView, "确定转移")
        waitFor(step = step) { act.isFinishing }
        // The moved clerk is clerk-2, whose record now names store-2.
        val moved = Store.users.single { it["clerkId"] == "clerk-2" }
        assertEquals("store-2", moved["storeId"])

        // MessageSide.start is given user-2, and the workbench below is shown for that login.
        MessageSide.start("user-2")
        val bench = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        bench.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkbenchFm()).commitNow()
        // AppSide.layOut runs in every poll, so each check for the e洗 tile sees a laid-out
        // workbench.
        waitFor(step = step) { AppSide.layOut(bench.window.decorView); find(bench.window.decorView, "e洗") != null }
        tap(bench.window.decorView, "e洗")
        // The tile starts AppEntryActImpl, which finishes after starting the next screen with a
        // store.
        val entry = open(AppEntryActImpl::class.java, shadowOf(bench).nextStartedActivity)
        waitFor(step = step) { entry.isFinishing }
        val picked = shadowOf(entry).nextStartedActivity.getParcelableExtra<com.dortano.haoban.base.entitiy.Store>(KeyConst.KEY_STORE)!!
        // The store handed on is the clerk's new store, by id and by name.
        assertEquals(listOf(moved["storeId"], "示范二店"), listOf(picked.storeId, picked.storeName))
    }

    /** A photo taken from the logo screen's menu is cropped, uploaded and set as the company's logo; the hub shows it. */
    @Test
    fun companyLogoIsTakenCroppedAndUploaded() {
        // Camera and storage permissions are granted, so taking a photo goes straight to the
        // camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hub = open(EnterpriseManagementActivity::class.java, KeyConst.KEY_ENTERPRISE to ent())
        // logoSetting starts the logo screen from the hub for a result; its intent is kept for the
        // answer.
        hub.mViewModel.logoSetting()
        val logoIntent = shadowOf(hub).nextStartedActivityForResult.intent
        val act = open(EnterpriseLogoAct::class.java, logoIntent)
        // The menu button is the Toolbar's clickable ImageView that is not an ImageButton, which
        // leaves out the navigation button; single fails if more than one matches.
        all(act.window.decorView, ImageView::class.java).single { it.hasOnClickListeners() && it.parent is androidx.appcompat.widget.Toolbar && it !is android.widget.ImageButton }.performClick()
        // 拍照 in the menu dialog starts the camera with an output Uri.
        clickInDialog("拍照")

        // the camera writes its photo to the file behind the uri the app gave it (its FileProvider root "apk": the external cache)
        val camera = shadowOf(act).nextStartedActivityForResult
        // The camera is asked for with ACTION_IMAGE_CAPTURE and the Uri in EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val out = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The Uri's first two path segments are the root name apk and images.
        assertEquals(listOf("apk", "images"), out.pathSegments.take(2))
        // Dropping the root segment leaves the path under externalCacheDir, where the test writes
        // a 16 by 8 PNG as the camera would.
        java.io.File(app.externalCacheDir, out.pathSegments.drop(1).joinToString("/")).outputStream().use {
            android.graphics.Bitmap.createBitmap(16, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // RESULT_OK with no data: the photo is read from the file behind the Uri, not from the
        // intent.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val crop = shadowOf(act).nextStartedActivityForResult
        // uCrop's screen is really built with the crop intent, and its result goes back to the
        // logo screen.
        val cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(act).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val cropped = UCrop.getOutput(shadowOf(cropper).resultIntent)!!
        // The cropped image is 8 px wide, the photo's height, from a 16 by 8 photo.
        assertEquals(8, android.graphics.BitmapFactory.decodeFile(cropped.toFile().path).width)

        // 确认 confirms the cropped image; the logo screen then uploads it and sets the company's
        // logo.
        clickInDialog("确认")
        // The logo screen sets RESULT_OK once the upload and update have finished.
        waitFor(step = step) { shadowOf(act).resultCode == Activity.RESULT_OK }
        val logo = Store.enterprises.single { it["enterpriseId"] == "ent-1" }["logoUrl"].toString()
        // The stored logo url is a stub server files/ url that ends with the cropped file's name.
        assertTrue(logo, logo.startsWith("${StubServer.url}files/") && logo.endsWith(cropped.lastPathSegment!!))
        // The hub gets the logo screen's result, as on return.
        shadowOf(hub).receiveResult(logoIntent, Activity.RESULT_OK, shadowOf(act).resultIntent)
        // The hub's company now holds the local cropped Uri as its logo, not the server url.
        assertEquals(cropped.toString(), hub.mViewModel.enterprise.value!!.logoUrl!!.imageUrl)
    }

    /** The generic picker for staff (request with the default option) lists the company's staff; a ticked clerk comes back. */
    @Test
    fun genericPickerReturnsTheTickedStaff() {
        // A second staff of ent-1 in the root department, added to the server's records so the
        // picker lists them.
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "nationCode" to "86",
            "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An Option with only a title is the default staff pick; request code 9.
        ServiceFactory.alias(BaseIPhoneBookService::class).request(host, CrumbRequest(ent()), com.dortano.haoban.base.api.Option("选择店员"), 9)
        val act = open(SelectionRequestAct::class.java, shadowOf(host).nextStartedActivity)
        // level goes from the ArcStaffSelectFm to the first of its LevelFm children; null while
        // either is missing.
        fun level() = act.supportFragmentManager.fragments.filterIsInstance<ArcStaffSelectFm>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ArcStaffSelectFm.LevelFm>()?.firstOrNull()
        // Waits for the added staff to be among the level's items.
        waitFor(step = step) { level()?.adapter?.data?.any { it is HBStaff && it.staffName == "钱八" } == true }
        val list = level()!!
        // the row as the screen lays it out (the list and 确定 were 0 px high)
        fun row() = list.recyclerView.findViewHolderForAdapterPosition(list.adapter.data!!.indexOfFirst { it is HBStaff && it.staffName == "钱八" })?.itemView
        // usable means shown with a size and enabled; the wait lasts until layout gives the row a
        // size.
        waitFor(step = step) { row()?.let { usable(it) } == true }
        tap(row()!!)
        // 确定 is found by the ok_button string and returns the ticked clerks.
        tap(act.findViewById<ViewGroup>(android.R.id.content), app.getString(R.string.ok_button))

        assertTrue(act.isFinishing)
        // Staff come back as a string list of clerk ids under KEY_STAFF.
        assertEquals(listOf("clerk-pb"), shadowOf(act).resultIntent.getStringArrayListExtra(KeyConst.KEY_STAFF))
    }

    /** In the staff picker, a department opened, left through the crumbs and opened again lists its staff again. */
    @Test
    fun staffPickerListsADepartmentOpenedAgain() {
        // A child department of dept-1 with one staff of its own, so opening it has something to
        // list.
        Store.departments += Store.Record("departmentId" to "dept-2", "departmentName" to "市场部", "enterpriseId" to "ent-1", "parentId" to "dept-1")
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "nationCode" to "86",
            "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-2")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceFactory.alias(BaseIPhoneBookService::class).request(host, CrumbRequest(ent()), com.dortano.haoban.base.api.Option("选择店员"), 9)
        val act = open(SelectionRequestAct::class.java, shadowOf(host).nextStartedActivity)
        // The picker fragment is taken once; the levels inside it change as departments open and
        // close.
        val picker = act.supportFragmentManager.fragments.filterIsInstance<ArcStaffSelectFm>().single()
        /** The level on top, once it shows [text]. */
        fun top(text: String): View {
            // top waits until the newest child level's view has the text in a usable view, then
            // gives that level's view.
            waitFor(step = step) { picker.childFragmentManager.fragments.lastOrNull()?.view?.let { v -> find(v, text)?.let { usable(it) } } == true }
            return picker.childFragmentManager.fragments.last().requireView()
        }
        // Opens the department, then checks it lists its staff.
        tap(top("市场部"), "市场部")
        top("钱八")
        // The company crumb leaves the department and returns to the company level.
        tap(picker.requireView().findViewById(R.id.bread_crumb), "好办示范企业")
        // Opening the same department again must list its staff again, which top waits for.
        tap(top("市场部"), "市场部")
        top("钱八")
    }

    /** In the managed tree (the company's root department), "删除成员" lists its staff; the ticked clerk, confirmed, is deleted and leaves the list. */
    @Test
    fun staffIsDeletedFromTheCompany() {
        // A second staff of ent-1 in the root department, to be deleted.
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "nationCode" to "86",
            "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        // Opened as managedTree opens it, with the company's crumb request and a default Option.
        val act = open(DisplayWithManageArcAct::class.java, KeyConst.KEY_CRUMB_REQUEST to CrumbRequest(ent()),
            KeyConst.KEY_STAFF_OPTION to com.dortano.haoban.base.api.Option())
        // The display fragment is looked up at each call; single fails if the activity holds none
        // or more than one.
        fun tree() = act.supportFragmentManager.fragments.filterIsInstance<com.dortano.haoban.phonebook.ui.fm.AbstractDisplayFm<*>>().single()
        // fragments.isNotEmpty is checked first, so tree() is not called while nothing has been
        // added.
        waitFor(step = step) { act.supportFragmentManager.fragments.isNotEmpty() && tree().adapter.data?.any { it is HBStaff && it.staffName == "钱八" } == true }
        // The 删除成员 control is found by its string resource and clicked through clickableUp.
        clickableUp(find(act.window.decorView, act.getString(R.string.delete_staff)) ?: throw AssertionError("no 删除成员")).performClick()

        // The staff picker is started for a result; its intent is kept to hand the ticks back.
        val pickIntent = shadowOf(act).nextStartedActivityForResult.intent
        val pick = open(com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity::class.java, pickIntent)
        waitFor(step = step) { pick.adapter.data?.any { it is HBStaff && it.staffName == "钱八" } == true }
        // A row click ticks the clerk; the toolbar's 删除 returns the ticks.
        pick.binding.recyclerView.clickRow(pick.adapter.data!!.indexOfFirst { it is HBStaff && it.staffName == "钱八" })
        clickableUp(find(pick.binding.toolbar, "删除")!!).performClick()
        shadowOf(act).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        // Back on the tree, the deletion is confirmed in a dialog with ok_button.
        clickInDialog(app.getString(R.string.ok_button))
        // First the server's record goes, then the list reloads without the clerk.
        waitFor(step = step) { Store.users.none { it["clerkId"] == "clerk-pb" } }
        waitFor(step = step) { tree().adapter.data?.none { it is HBStaff && it.staffName == "钱八" } == true }
        // The logged-in user is still listed, so the list was reloaded, not emptied.
        assertTrue(tree().adapter.data!!.any { it is HBStaff && it.staffName == "张三" })
    }

    /** The contacts tab's "add" opens the staff picker; the clerks ticked (one in the list, one found by 搜索) show as frequent contacts; a delete removes one. */
    @Test
    fun frequentContactIsPickedOnTheContactsTabAndRemoved() {
        // Two more staff of ent-1: one is ticked in the list, the other found by search.
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "nationCode" to "86",
            "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        Store.users += Store.Record("userId" to "user-pc", "clerkId" to "clerk-pc", "phoneNumber" to "13900000003", "nationCode" to "86",
            "clerkName" to "孙九", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        LoginInformation.setEnterprise(ent())
        // The controller is kept so the host can be destroyed at the end.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = home.get()
        val tab = PhoneBookFm()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab's list is looked up once; rows() reads its adapter each time.
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun rows() = (list.adapter as MultiTypeAdapter).data.orEmpty()
        waitFor(step = step) { rows().any { it is ClerkTitle.Option } }
        // The frequent-contacts title row's tv_add starts the staff picker for a result from the
        // host.
        list.row(rows().indexOfFirst { it is ClerkTitle.Option }).findViewById<View>(R.id.tv_add).performClick()

        val pickIntent = shadowOf(host).nextStartedActivityForResult.intent
        val pick = open(com.dortano.haoban.phonebook.ui.act.StaffSelectionAct::class.java, pickIntent)
        // level is the first StaffFm in the picker, or null while none is added.
        fun level() = pick.supportFragmentManager.fragments.filterIsInstance<StaffFm>().firstOrNull()
        waitFor(step = step) { level()?.adapter?.data?.any { it is HBStaff && it.staffName == "钱八" } == true }
        // Ticks the first added clerk in the picker's list.
        level()!!.recyclerView.clickRow(level()!!.adapter.data!!.indexOfFirst { it is HBStaff && it.staffName == "钱八" })
        // The search bar starts the multi-select search for a result.
        tap(pick.findViewById(R.id.search_bar))
        val searchIntent = shadowOf(pick).nextStartedActivityForResult.intent
        val search = open(com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.SearchStaffMultiSelectAct::class.java, searchIntent)
        val sb = DataBindingUtil.findBinding<com.dortano.haoban.phonebook.databinding.ActContactsSearchMultiSelectBinding>(content(search))!!
        // The key is typed and the IME search action is fired on the same field, as the keyboard's
        // search key would.
        typeInto(sb.toolbar.searchBar.contentView as EditText, "孙九")
        (sb.toolbar.searchBar.contentView as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor(step = step) { search.adapter.data?.any { it is HBStaff && it.staffName == "孙九" } == true }
        // The found clerk's row is laid out and tapped, ticking it in the search.
        tap(sb.recyclerView.row(search.adapter.data!!.indexOfFirst { it is HBStaff && it.staffName == "孙九" }))
        // The confirm label counts two picks, the one ticked in the list and the one found, so the
        // search carries the list's pick over.
        tap(content(search), "确定(2)")
        // The search's result goes back to the picker, whose confirm then returns both to the
        // host.
        shadowOf(pick).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        tap(pick.findViewById<ViewGroup>(android.R.id.content), app.getString(R.string.ok_button))
        shadowOf(host).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        // Names of the listed frequent contacts, read through each row's staff ext.
        fun shown() = rows().filterIsInstance<ClerkType.Staff>().map { it.staff.ext?.staff?.staffName }
        // Sorted, since only which contacts are listed is checked, not their order.
        waitFor(step = step) { shown().sortedBy { it } == listOf("孙九", "钱八") }
        // tv_delete on one contact's row asks to confirm, and ok_button removes them.
        list.row(rows().indexOfFirst { it is ClerkType.Staff && it.staff.ext?.staff?.staffName == "钱八" }).findViewById<View>(R.id.tv_delete).performClick()
        clickInDialog(app.getString(R.string.ok_button))
        waitFor(step = step) { shown() == listOf("孙九") }
        // The server's frequent contacts now hold only the other clerk.
        assertEquals(listOf("clerk-pc"), PhoneBookModel(app).getFrequentContacts().test().awaitOnMain().values().single().map { it.employeeClerkId })
        home.pause().stop().destroy()   // the tab is left (it would keep the next test's tree list from loading)
    }

    // ---- the contacts tab, the company hub and the managed tree, driven as a user does ----

    /** Taps [v] as a user does, once the screen has caught up (a frame): it must be shown with a size and enabled; then the looper runs what the tap set off. */
    private fun tap(v: View) {
        // idleFor(step) moves the looper's clock on first, so delayed posts run as a frame would
        // before the view is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(step)
        // The failure names the view, so a tap on a hidden, empty-sized or disabled control is
        // reported as such.
        assertTrue("not shown with a size and enabled: $v", usable(v))
        v.performClick()
        // The looper is idled after the click, so what it set off has run before the caller
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Taps the control labelled [text] under [root]. */
    private fun tap(root: View, text: String) {
        // When the text is not found, the failure lists every text under root.
        val label = find(root, text) ?: throw AssertionError("no \"$text\" in ${com.dortano.haoban.common.test.texts(root, true)}")
        assertTrue("\"$text\" not shown", label.isShown)
        // The label may sit inside the clickable view, so the tap goes to what clickableUp gives
        // for it.
        tap(clickableUp(label))
    }

    /**
     * The content frame's first child: the inflated layout root, used for finding views and for
     * DataBindingUtil.findBinding.
     */
    private fun content(act: Activity): View = act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun typeInto(field: EditText, text: String) {
        // A field not shown fails here, so a hidden row cannot be filled by mistake.
        assertTrue(field.isShown)
        field.setText(text)
    }

    /** The contacts tab (Home's 通讯录) in its own host, and a look at its rows. */
    private class Tab(val controller: org.robolectric.android.controller.ActivityController<FragmentActivity>, val fm: PhoneBookFm) {
        /**
         * host and list are getters, so they read the controller and the fragment's current view
         * each time.
         */
        val host: FragmentActivity get() = controller.get()
        val list: RecyclerView get() = fm.requireView().findViewById(R.id.recyclerView)
        fun rows() = (list.adapter as MultiTypeAdapter).data.orEmpty()
        fun close() { controller.pause().stop().destroy() }   // left open, its reloads slow the next screens
    }

    /**
     * Each call makes a new host activity and PhoneBookFm, committed now so the list view exists
     * on return; the caller closes it.
     */
    private fun contactsTab(): Tab {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tab = PhoneBookFm()
        // commitNow adds the tab at once, so its view can be read straight after.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return Tab(controller, tab)
    }

    /** The managed tree on the company (its root department 总部 shown), as the hub's 通讯录管理 opens it. */
    private fun managedTree() = open(DisplayWithManageArcAct::class.java, KeyConst.KEY_CRUMB_REQUEST to CrumbRequest(ent()),
        KeyConst.KEY_STAFF_OPTION to com.dortano.haoban.base.api.Option())

    /** The tree's level shown now. */
    private fun shownLevel(tree: DisplayWithManageArcAct) =
        tree.supportFragmentManager.fragments.filterIsInstance<AbstractDisplayFm<*>>().single { it.isVisible }

    /** Taps the row of [level]'s list whose item passes [which], once it is listed; gives the row. */
    private fun tapRow(level: AbstractDisplayFm<*>, which: (Any) -> Boolean): View {
        // Waits for a matching item, then lays the list out and taps the row at the first matching
        // position.
        waitFor(step = step) { level.adapter.data?.any(which) == true }
        // The row is tapped through tap, so it must be shown, sized and enabled, and it is
        // returned for further checks.
        return level.recyclerView.row(level.adapter.data!!.indexOfFirst(which)).also { tap(it) }
    }

    /** The master sees 管理 on the company row; the hub shows each tile by its words, and each opens its screen. */
    @Test
    fun masterOpensTheCompanyHubWhoseTilesOpenTheirScreens() {
        // The tab reads this company from LoginInformation, with the root department as groupId.
        LoginInformation.setEnterprise(ent())
        val tab = contactsTab()
        waitFor(step = step) { tab.rows().any { it is EnterpriseType.Enterprise } }
        // tv_manage is the company row's 管理 control, which the master sees.
        val manage = tab.list.row(tab.rows().indexOfFirst { it is EnterpriseType.Enterprise }).findViewById<TextView>(R.id.tv_manage)
        assertEquals("管理", manage.text.toString())
        tap(manage)
        // The hub is started from the application's context, so its intent is read off the
        // application's shadow.
        val hub = open(EnterpriseManagementActivity::class.java, shadowOf(app).nextStartedActivity)
        tab.close()
        // The hub is taken as ready once its 解散企业 tile is found.
        waitFor(step = step) { find(hub.window.decorView, "解散企业") != null }
        listOf("通讯录管理" to DisplayWithManageArcAct::class.java, "管理员帮助手册" to HelpServiceActivity::class.java,
            "企业认证" to LoginEnterpriseGuideActivity::class.java, "企业LOGO" to EnterpriseLogoAct::class.java,
            "企业LOGO示例" to EnterpriseLogoExample::class.java, "解散企业" to DismissEnterprisePreAct::class.java).forEach { (words, screen) ->
            tap(hub.window.decorView, words)
            // words is the assertion's message, so a failing tile names itself; each tap takes one
            // started intent off the queue.
            assertEquals(words, screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** 添加成员 in the tree (总部) opens the form; a clerk typed in, made department head and saved is stored and listed. */
    @Test
    fun staffIsAddedToADepartmentFromTheTree() {
        val tree = managedTree()
        // fragments.isNotEmpty is checked before shownLevel, which fails when no level is added.
        waitFor(step = step) { tree.supportFragmentManager.fragments.isNotEmpty() && find(shownLevel(tree).requireView(), "添加成员")?.isShown == true }
        tap(shownLevel(tree).requireView(), "添加成员")
        // The form is started for a result; its intent is kept to hand back the answer.
        val formIntent = shadowOf(tree).nextStartedActivityForResult.intent
        val form = open(StaffAddActivity::class.java, formIntent)
        val b = DataBindingUtil.findBinding<ActivityStaffAddBinding>(content(form))!!
        typeInto(b.container1.name.content, "李四")
        typeInto(b.container1.phone.editText, "13900000002")
        typeInto(b.container1.position.content, "店员")
        // The Switch under the 部门负责人 label's parent is the only one there; tapping it makes the
        // clerk a department head.
        tap(all(find(form.window.decorView, "部门负责人")!!.parent as View, Switch::class.java).single())
        tap(form.window.decorView, "保存")
        waitFor(step = step) { form.isFinishing }
        val added = Store.users.single { it["phoneNumber"] == "13900000002" }
        // The head is stored with isManager 1, in the root department.
        assertEquals(listOf("李四", "dept-1", "店员", 1), listOf(added["clerkName"], added["departmentId"], added["positionName"], added["isManager"]))

        // The form's result goes to the tree, which then lists the new clerk.
        shadowOf(tree).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor(step = step) { shownLevel(tree).adapter.data?.any { it is HBStaff && it.staffName == "李四" } == true }
    }

    /** 部门设置 of a department shows its name and parent; the typed name is saved, and the tree opened anew lists it. */
    @Test
    fun departmentIsRenamedInItsSettings() {
        // A child department of dept-1 is added, so the tree's first level has a department row.
        Store.departments += Store.Record("departmentId" to "dept-2", "departmentName" to "市场部", "enterpriseId" to "ent-1", "parentId" to "dept-1")
        val tree = managedTree()
        waitFor(step = step) { tree.supportFragmentManager.fragments.isNotEmpty() }
        // Opens the department's level in the tree.
        tapRow(shownLevel(tree)) { it is HBDepartment && it.departmentName == "市场部" }
        // 部门设置 shows once the department's level is on top.
        waitFor(step = step) { find(shownLevel(tree).requireView(), "部门设置")?.isShown == true }
        val level = shownLevel(tree)
        tap(level.requireView(), "部门设置")
        val settingsIntent = shadowOf(tree).nextStartedActivityForResult.intent
        // The settings screen is opened with the intent the level started for a result.
        val settings = open(DepartmentSettingActivity::class.java, settingsIntent)
        val b = DataBindingUtil.findBinding<ActivityDepartmentSettingBinding>(content(settings))!!
        // The parent's name loads after the form appears, so the wait is on it.
        waitFor(step = step) { b.container1.ofGroup.content.text.toString() == "总部" }
        assertEquals("市场部", b.container1.storeName.content.text.toString())
        // an emptied name is refused with a message, and the old one kept
        typeInto(b.container1.storeName.content, "")
        tap(settings.window.decorView, "保存")
        // The refusal is a toast; its view's texts are searched for the message.
        waitFor(step = step) { ShadowToast.getLatestToast()?.view?.let { "部门名称不能为空" in com.dortano.haoban.common.test.texts(it) } == true }
        // The server still holds the old name, so nothing was sent.
        assertEquals("市场部", Store.departments.single { it["departmentId"] == "dept-2" }["departmentName"])
        typeInto(b.container1.storeName.content, "营销部")
        tap(settings.window.decorView, "保存")
        // The save goes through; the wait is on the server's record.
        waitFor(step = step) { Store.departments.single { it["departmentId"] == "dept-2" }["departmentName"] == "营销部" }
        // back on the tree, the level reloads what the server holds now (a clerk who joined meanwhile shows)
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-2")
        // Back finishes the settings screen, and its result then goes to the tree.
        settings.onBackPressed()
        shadowOf(tree).receiveResult(settingsIntent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        // A clerk added to the server after the level loaded shows only if the level reloads from
        // the server.
        waitFor(step = step) { level.adapter.data?.any { it is HBStaff && it.staffName == "钱八" } == true }

        // A new managed tree lists the department under its new name.
        val again = managedTree()
        waitFor(step = step) { again.supportFragmentManager.fragments.isNotEmpty() && shownLevel(again).adapter.data?.any { it is HBDepartment && it.departmentName == "营销部" } == true }
    }

    /** 部门设置 of a department deleted meanwhile (by another admin) says so. */
    @Test
    fun settingsOfADepartmentGoneMeanwhileSaySo() {
        // A child department of dept-1, removed again before its settings open.
        Store.departments += Store.Record("departmentId" to "dept-2", "departmentName" to "市场部", "enterpriseId" to "ent-1", "parentId" to "dept-1")
        val tree = managedTree()
        waitFor(step = step) { tree.supportFragmentManager.fragments.isNotEmpty() }
        tapRow(shownLevel(tree)) { it is HBDepartment && it.departmentName == "市场部" }
        waitFor(step = step) { find(shownLevel(tree).requireView(), "部门设置")?.isShown == true }
        // The department is removed from the server after its level opened, so the settings screen
        // loads one that is gone.
        Store.departments.removeAll { it["departmentId"] == "dept-2" }
        tap(shownLevel(tree).requireView(), "部门设置")
        open(DepartmentSettingActivity::class.java, shadowOf(tree).nextStartedActivityForResult.intent)
        // The screen says so in a toast, found by its text.
        waitFor(step = step) { ShadowToast.getLatestToast()?.view?.let { "部门不存在" in com.dortano.haoban.common.test.texts(it) } == true }
    }

    /** The store group 华南门店 (its own record) offers 添加门店 and 删除门店 to the master; a store is added, another deleted. */
    @Test
    fun storeIsAddedToAndDeletedFromAStoreGroup() {
        // A store of store group sgroup-1, so the group lists one store and it can be deleted
        // later.
        Store.stores += Store.Record("storeId" to "store-9", "storeName" to "华南二店", "storeCode" to "S109", "enterpriseId" to "ent-1", "departmentId" to "sgroup-1")
        val tree = managedTree()
        // The tree opens on the root department with two crumbs; the company crumb is tapped once
        // both show.
        waitFor(step = step) { tree.findViewById<com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView>(R.id.bread_crumb).titles.size == 2 }
        tap(tree.findViewById(R.id.bread_crumb), "好办示范企业")
        // the row reads the group's name and its count (one store)
        assertEquals(listOf("华南门店(1)"), com.dortano.haoban.common.test.texts(tapRow(shownLevel(tree)) { it is com.dortano.haoban.base.entitiy.HBBrand && it.name == "华南门店" }))
        val group = shownLevel(tree)
        // Both the 添加门店 control and the store in the group's list are waited for.
        waitFor(step = step) { find(group.requireView(), "添加门店")?.isShown == true && group.adapter.data?.any { it is HBStore && it.storeName == "华南二店" } == true }

        tap(group.requireView(), "添加门店")
        val addIntent = shadowOf(tree).nextStartedActivityForResult.intent
        // The add screen is opened with the intent the group level started for a result.
        val add = open(StoreAddActivity::class.java, addIntent)
        val b = DataBindingUtil.findBinding<ActivityStoreAddBinding>(content(add))!!
        typeInto(b.storeName.content, "华南一店")
        typeInto(b.storeCode.content, "S101")
        typeInto(b.name.content, "周十")
        typeInto(b.code.content, "A10")
        // a 店长 whose phone is already the company's is refused, and no store is left behind
        typeInto(b.phone.editText, "13800000002")
        // 13800000002 is already a company member's phone, so the save is refused.
        tap(add.window.decorView, "保存")
        waitFor(step = step) { ShadowToast.getLatestToast()?.view?.let { "该手机号已是企业成员" in com.dortano.haoban.common.test.texts(it) } == true }
        // No store is left behind when its manager is refused.
        assertTrue(Store.stores.none { it["storeName"] == "华南一店" })
        typeInto(b.phone.editText, "13900000010")
        tap(add.window.decorView, "保存")
        // With a new phone the save goes through and the screen finishes.
        waitFor(step = step) { add.isFinishing }
        // The new store is put in the group that was shown.
        assertEquals("sgroup-1", Store.stores.single { it["storeName"] == "华南一店" }["departmentId"])
        shadowOf(tree).receiveResult(addIntent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        // After the result is handed back, the group lists the new store.
        waitFor(step = step) { group.adapter.data?.any { it is HBStore && it.storeName == "华南一店" } == true }
        // its 店长 is 店长 in its 月度目标
        val target = open(MonthTargetDetailAct::class.java, "storeId" to Store.stores.single { it["storeName"] == "华南一店" }.str("storeId"),
            "storeName" to "华南一店", "yearMonth" to java.time.YearMonth.now().toString())
        // layOut runs in every poll, since the target screen's rows bind only after a layout pass.
        waitFor(step = step) { AppSide.layOut(content(target)); find(content(target), "周十") != null }
        // 店长 is looked for in the manager name's parent row, so the label belongs to that row.
        assertTrue(find(find(content(target), "周十")!!.parent as View, "店长")!!.isShown)

        tap(group.requireView(), "删除门店")
        val deleteIntent = shadowOf(tree).nextStartedActivityForResult.intent
        // The delete screen is opened with the intent the group level started for a result.
        val delete = open(StoreDeleteActivity::class.java, deleteIntent)
        val stores = delete.binding.recyclerView
        // Each poll lays the screen out and searches each bound row for the store's name.
        waitFor(step = step) { AppSide.layOut(content(delete)); (0 until (stores.adapter?.itemCount ?: 0)).any { stores.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> find(v, "华南二店") } != null } }
        tap(clickableUp(find(stores, "华南二店")!!))
        tap(delete.window.decorView, "确定(1)")
        waitFor(step = step) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog shown after 确定(1) asks to confirm, and ok_button confirms.
        clickInDialog(app.getString(R.string.ok_button))
        // done when the server has it and the screen's progress has gone
        waitFor(step = step) { Store.stores.none { it["storeId"] == "store-9" } && ShadowDialog.getLatestDialog()?.isShowing != true }
        // Back finishes the delete screen, and its result then goes to the tree.
        delete.onBackPressed()
        shadowOf(tree).receiveResult(deleteIntent, shadowOf(delete).resultCode, shadowOf(delete).resultIntent)
        // The group's list reloads without the deleted store.
        waitFor(step = step) { group.adapter.data?.none { it is HBStore && it.storeName == "华南二店" } == true }
    }

    /** 门店设置 (StoreSettingAct; no screen opens it) makes the store's clerk typed as 店长 its 店长, as it shows reopened; a name no clerk of the store has is refused. */
    @Test
    fun storeSettingsMakeAnotherClerkItsManager() {
        // Opens the store settings with the company and the store, and waits until the manager's
        // name has loaded.
        fun settings(): Pair<StoreSettingAct, ActivityStoreSettingBinding> {
            val act = open(StoreSettingAct::class.java, KeyConst.KEY_ENTERPRISE to ent(), KeyConst.KEY_STORE to HBStore(storeId = "store-1", storeName = "示范一店"))
            val b = DataBindingUtil.findBinding<ActivityStoreSettingBinding>(content(act))!!
            waitFor(step = step) { b.name.content.text.isNotEmpty() }
            return act to b
        }
        // The first opening of the settings, with its binding.
        val (act, b) = settings()
        // the 店长's name and phone, as their record holds them
        assertEquals(listOf("张三", "13800000000"), listOf(b.name.content.text.toString(), b.phone.editText.text.toString()))
        typeInto(b.storeName.content, "示范旗舰店")
        typeInto(b.name.content, "陈静")   // a clerk of 示范二店
        // The save is refused because the name typed is not a clerk of this store.
        tap(act.window.decorView, "保存")
        waitFor(step = step) { ShadowToast.getLatestToast()?.view?.let { "店长须是本门店的店员" in com.dortano.haoban.common.test.texts(it) } == true }
        // Nothing was saved: the store keeps its name, clerk-1 is still its manager (1) and
        // clerk-c has no isManager.
        assertEquals(listOf("示范一店", 1, null), listOf(Store.stores.single { it["storeId"] == "store-1" }["storeName"], Store.clerk("clerk-1")!!["isManager"], Store.clerk("clerk-c")!!["isManager"]))
        // This time a clerk of this store, with a code.
        typeInto(b.name.content, "周敏")
        typeInto(b.code.content, "A02")
        tap(act.window.decorView, "保存")
        // The save goes through and the screen finishes.
        waitFor(step = step) { act.isFinishing }
        val again = settings().second
        // Opened again, the form shows the new manager's name, code and phone.
        assertEquals(listOf("周敏", "A02", "13800000002"), listOf(again.name.content.text.toString(), again.code.content.text.toString(), again.phone.editText.text.toString()))
        // clerk-1 is no longer manager (0) and clerk-2 now is (1).
        assertEquals(listOf(0, 1), listOf("clerk-1", "clerk-2").map { Store.clerk(it)!!["isManager"] })
    }

    /** The read-only tree's search finds staff by a part of the name and by a phone prefix; a miss says so. */
    @Test
    fun contactsSearchFindsByNameAndPhone() {
        // A staff member whose phone begins 1391, which the logged-in user's 13800000000 does not.
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13912345678", "nationCode" to "86",
            "clerkName" to "王五", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        LoginInformation.setEnterprise(ent())
        val tab = contactsTab()
        waitFor(step = step) { tab.rows().any { it is EnterpriseType.Enterprise } }
        // rl_content of the company row opens the read-only tree.
        tap(tab.list.row(tab.rows().indexOfFirst { it is EnterpriseType.Enterprise }).findViewById(R.id.rl_content))
        val tree = open(OnlyDisplayArcAct::class.java, shadowOf(app).nextStartedActivity)
        tab.close()
        val bar = tree.findViewById<SearchBar>(R.id.search_bar)
        // The search bar's field shows 搜索 as its hint.
        assertEquals("搜索", bar.contentView!!.hint.toString())
        tap(bar)
        // The search screen is started from the application's context and read off its shadow.
        val search = open(ArcSearchAct::class.java, shadowOf(app).nextStartedActivity)
        val sb = DataBindingUtil.findBinding<com.dortano.haoban.phonebook.databinding.ActContactsSearchClickBinding>(content(search))!!
        val field = sb.toolbar.searchBar.contentView as EditText
        // Each search types the key, fires the search, clears the adapter's data so the wait sees
        // the new answer, waits for data and for the refresh to end, then lays out and reads the
        // list's texts.
        fun shown(key: String): List<String> {
            typeInto(field, key)
            // IME_ACTION_SEARCH sends the search as the keyboard's search key would.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            (sb.recyclerView.adapter as MultiTypeAdapter).data = null
            // The data was set to null just before, so a non-null value is the new answer;
            // isRefreshing false means the refresh has ended.
            waitFor(step = step) { (sb.recyclerView.adapter as MultiTypeAdapter).data != null && !sb.srl.isRefreshing }
            AppSide.layOut(content(search))
            return com.dortano.haoban.common.test.texts(sb.recyclerView, true)
        }
        assertTrue(shown("五").contains("王五"))
        // The prefix 1391 finds the added staff by phone and not the logged-in user.
        assertTrue(shown("1391").let { it.contains("王五") && !it.contains("张三") })
        // A miss shows one text, the empty notice.
        assertEquals(listOf("搜索不到信息，换一个关键词试试"), shown("没有"))
    }

    /** The store row's 管理 opens the store manager screen; each of its tiles opens its screen. */
    @Test
    fun storeManagerTilesOpenTheirScreens() {
        LoginInformation.setEnterprise(ent())
        val tab = contactsTab()
        waitFor(step = step) { tab.rows().any { it is DepartmentType.LowerLevel && it.name == "示范一店" } }
        // tv_manage on the store row starts the store manager from the application's context.
        tap(tab.list.row(tab.rows().indexOfFirst { it is DepartmentType.LowerLevel && it.name == "示范一店" }).findViewById(R.id.tv_manage))
        val screen = open(StoreManagerActivity::class.java, shadowOf(app).nextStartedActivity)
        tab.close()
        listOf("门店信息" to StoreMessageActivity::class.java, "门店成员管理" to DisplayWithManageArcAct::class.java,
            "员工激活情况" to ActiveStaffListActivity::class.java, "管理员帮助手册" to HelpServiceActivity::class.java).forEach { (words, next) ->
            tap(screen.window.decorView, words)
            // words is the assertion's message; each tap takes one started intent off the queue.
            assertEquals(words, next.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** At the company level, 删除成员 deletes the two staff ticked in the picker: gone on the server and from the list. */
    @Test
    fun twoStaffAreDeletedAtTheCompanyLevel() {
        // Two more staff of ent-1 in the root department, both to be deleted at once.
        Store.users += Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        Store.users += Store.Record("userId" to "user-pc", "clerkId" to "clerk-pc", "phoneNumber" to "13900000003", "clerkName" to "孙九", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        val tree = managedTree()
        waitFor(step = step) { tree.findViewById<com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView>(R.id.bread_crumb).titles.size == 2 }
        tap(tree.findViewById(R.id.bread_crumb), "好办示范企业")
        val company = shownLevel(tree)
        // Waits for the company level to list the added staff and to show 删除成员.
        waitFor(step = step) { company.adapter.data?.any { it is HBStaff && it.staffName == "孙九" } == true && find(company.requireView(), "删除成员")?.isShown == true }
        tap(company.requireView(), "删除成员")

        val pickIntent = shadowOf(tree).nextStartedActivityForResult.intent
        // The staff picker is opened with the intent the company level started for a result.
        val pick = open(com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity::class.java, pickIntent)
        waitFor(step = step) { pick.adapter.data?.any { it is HBStaff && it.staffName == "孙九" } == true }
        // the list sits in the refresh layout, which shows no "content view is empty" notice
        assertTrue(com.dortano.haoban.common.test.texts(content(pick), true).none { it.startsWith("The content view") })
        // Both rows are tapped in turn, each laid out again, so two staff are ticked.
        listOf("钱八", "孙九").forEach { name -> tap(pick.binding.recyclerView.row(pick.adapter.data!!.indexOfFirst { it is HBStaff && it.staffName == name })) }
        // 删除 in the picker's toolbar returns the ticks.
        tap(pick.binding.toolbar, "删除")
        shadowOf(tree).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        waitFor(step = step) { Store.users.toTypedArray().none { it["clerkId"] == "clerk-pb" || it["clerkId"] == "clerk-pc" } }   // a copy: the server removes them meanwhile
        // The logged-in user is still listed while both deleted staff are gone, so the list
        // reloaded rather than emptied.
        waitFor(step = step) { company.adapter.data?.let { rows -> rows.any { it is HBStaff && it.staffName == "张三" } && rows.none { it is HBStaff && it.staffName in listOf("钱八", "孙九") } } == true }
    }

    /** A user with no company creates one (size, region, three members); the tab then shows it, with 管理 for its creator. */
    @Test
    fun userWithoutACompanyCreatesOne() {
        // A user with no enterprise, so the contacts tab has no company to show.
        val user = Store.Record("userId" to "user-new", "phoneNumber" to "13700000009", "nationCode" to "86", "clerkName" to "吴一")
        Store.users += user
        // The login is cleared and rebuilt for the new user: a token from the stub server's login,
        // then the user.
        LoginInformation.clear()
        LoginInformation.saveToken(Store.login(user))
        LoginInformation.setUser(HBStaff(id = "user-new", staffName = "吴一"))
        val tab = contactsTab()
        // With no company, the tab lists only its empty state.
        waitFor(step = step) { tab.rows().any { it is EmptyType.Option } }
        val empty = tab.list.row(tab.rows().indexOfFirst { it is EmptyType.Option })
        assertNotNull(find(empty, "你还没有加入任何企业"))
        tap(empty, "创建企业")
        // 创建企业 starts the create form from the tab's host for a result.
        val createIntent = shadowOf(tab.host).nextStartedActivityForResult.intent
        val create = open(EnterpriseCreateActivity::class.java, createIntent)
        val b = DataBindingUtil.findBinding<ActivityEnterpriseCreateBinding>(content(create))!!
        // The name field's hint is the enterprise_real_name string.
        assertEquals(app.getString(R.string.enterprise_real_name), b.enterpriseName.content.hint.toString())
        typeInto(b.enterpriseName.content, "吴氏商贸")

        assertEquals("企业规模", b.enterpriseSize.textView.text.toString())
        // Tapping the size row starts the size list for a result.
        tap(b.enterpriseSize.root)
        val sizeIntent = shadowOf(create).nextStartedActivityForResult.intent
        val size = open(StaffSizeActivity::class.java, sizeIntent)
        val sizes = size.findViewById<RecyclerView>(R.id.recycler_view)
        // The label for size 2 is taken from EnterpriseScale, so the test uses the same wording as
        // the list.
        val chosen = com.dortano.haoban.base.entitiy.annotations.EnterpriseScale.size(2)
        // Row 1 of the size list holds that label.
        tap(clickableUp(find(sizes.row(1), chosen)!!))
        shadowOf(create).receiveResult(sizeIntent, shadowOf(size).resultCode, shadowOf(size).resultIntent)
        // The form shows the chosen size once the size list's result is handed back.
        waitFor(step = step) { b.enterpriseSize.content.text.toString() == chosen }

        assertEquals("所在地区", b.enterpriseArea.textView.text.toString())
        // Tapping the region row opens the region picker as a dialog.
        tap(b.enterpriseArea.root)
        waitFor(step = step) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog's first RecyclerView holds one page per level; position 0 is the first level.
        val pages = all(picker, RecyclerView::class.java).first()
        // Each level is picked in turn, at the page of its index.
        listOf("北京市", "北京市", "东城区").forEachIndexed { level, name ->
            val row = { pages.findViewHolderForAdapterPosition(level)?.itemView?.let { find(it, name) } }
            // A longer two-second step gives each page time to load before the next check.
            waitFor(step = java.time.Duration.ofSeconds(2)) { AppSide.layOut(picker); row() != null }
            clickableUp(row()!!).performClick()
        }
        // The region field shows the district picked last.
        waitFor(step = step) { b.enterpriseArea.content.text.toString().contains("东城区") }

        // add_team_member starts the member form for a result.
        tap(create.window.decorView, app.getString(R.string.add_team_member))
        val membersIntent = shadowOf(create).nextStartedActivityForResult.intent
        val members = open(EnterpriseStaffAddActivity::class.java, membersIntent)
        // The fields are looked up again for each member; two are saved with 保存并继续添加 and the third
        // with 保存.
        listOf("郑二" to "13700000001", "冯三" to "13700000002", "陈四" to "13700000003").forEachIndexed { i, (name, phone) ->
            val fields = all(content(members), EditText::class.java)
            typeInto(fields[0], name)
            typeInto(fields[1], phone)
            tap(members.window.decorView, if (i < 2) "保存并继续添加" else "保存")
            if (i < 2) Thread.sleep(1100)   // the next member typed in (the button takes one tap a second, by the wall clock)
        }
        shadowOf(create).receiveResult(membersIntent, shadowOf(members).resultCode, shadowOf(members).resultIntent)
        // Both lists are sorted, since only which members are listed is checked.
        assertEquals(listOf("冯三", "郑二", "陈四").sorted(), com.dortano.haoban.common.test.texts(b.staffContainer, true).sorted())

        tap(create.window.decorView, "创建企业")
        waitFor(step = step) { create.isFinishing }
        // Three members plus the creator: four users in the new enterprise.
        assertEquals(4, Store.users.count { it["enterpriseId"] == Store.enterprises.single { e -> e["enterpriseName"] == "吴氏商贸" }["enterpriseId"] })
        shadowOf(tab.host).receiveResult(createIntent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        // After the create form's result, the tab lists the new company.
        waitFor(step = step) { tab.rows().any { it is EnterpriseType.Enterprise && it.enterprise.enterpriseName == "吴氏商贸" } }
        val row = tab.list.row(tab.rows().indexOfFirst { it is EnterpriseType.Enterprise })
        // The creator sees 管理 on its row.
        assertTrue(find(row, "管理")!!.isShown)
        tab.close()
    }

    /** With its name and size but no region, 创建企业 stays off. */
    @Test
    fun companyIsNotCreatedWithoutItsRegion() {
        // Opened with no extras.
        val create = open(EnterpriseCreateActivity::class.java)
        val b = DataBindingUtil.findBinding<ActivityEnterpriseCreateBinding>(content(create))!!
        typeInto(b.enterpriseName.content, "吴氏商贸")
        tap(b.enterpriseSize.root)
        val sizeIntent = shadowOf(create).nextStartedActivityForResult.intent
        val size = open(StaffSizeActivity::class.java, sizeIntent)
        val chosen = com.dortano.haoban.base.entitiy.annotations.EnterpriseScale.size(2)
        tap(clickableUp(find(size.findViewById<RecyclerView>(R.id.recycler_view).row(1), chosen)!!))
        shadowOf(create).receiveResult(sizeIntent, shadowOf(size).resultCode, shadowOf(size).resultIntent)
        waitFor(step = step) { b.enterpriseSize.content.text.toString() == chosen }
        // The create button stays disabled with no region chosen.
        assertFalse(b.button.isEnabled)
    }

    /** A colleague's card (a row of the tree) calls and texts their phone; once they change it (我的 → 账号安全 → 更换手机号), the card dials the new one. */
    @Test
    fun colleaguesCardCallsAndTextsTheirCurrentPhone() {
        // The card's call action needs CALL_PHONE granted.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val colleague = Store.Record("userId" to "user-pb", "clerkId" to "clerk-pb", "phoneNumber" to "13900000002", "nationCode" to "86",
            "clerkName" to "钱八", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        Store.users += colleague
        val tree = managedTree()
        waitFor(step = step) { tree.supportFragmentManager.fragments.isNotEmpty() }
        // Registers handlers for this phone's call and SMS intents, opens the colleague's card
        // from the tree and checks that each action starts with that number.
        fun callsAndTexts(phone: String) {
            // Uri.fromParts with the sms scheme gives sms: followed by the number, as the
            // assertion below expects.
            listOf(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")), Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", phone, null))).forEach {
                shadowOf(app.packageManager).addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "phone"; name = it.action } })
            }
            tapRow(shownLevel(tree)) { it is HBStaff && it.staffName == "钱八" }
            // The card is started from the application's context, so its intent is read off the
            // application's shadow.
            val card = open(BusinessCardActivity::class.java, shadowOf(app).nextStartedActivity)
            waitFor(step = step) { card.mViewModel.staffRecord.value != null }
            tap(card.window.decorView, "打电话")
            // The call dialog shows the number before 拨打 is tapped.
            assertNotNull(find(ShadowDialog.getLatestDialog().window!!.decorView, phone))
            clickInDialog("拨打")
            assertEquals("tel:$phone", shadowOf(card).nextStartedActivity.data.toString())
            tap(card.window.decorView, "发短信")
            // 发短信 starts its intent directly, with no dialog.
            assertEquals("sms:$phone", shadowOf(card).nextStartedActivity.data.toString())
        }
        callsAndTexts("13900000002")
        colleague["phoneNumber"] = "13900000012"   // what 更换手机号 stores (user-change-phone): the one phone, the HR record's too
        // The HR record's phone is changed too, as the test's comment above describes for the
        // phone change.
        stubs.server.PersonalCenterPart.recordOf(colleague)["clerkPhone"] = "13900000012"
        // The card, opened again, now uses the new number for both actions.
        callsAndTexts("13900000012")
    }

    /** The store picker's first page opens on its list. */
    @Test
    fun storePickerFirstPageOpensOnItsList() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page is built by its ARouter route with no extras.
        val page = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build(com.dortano.haoban.common.constant.phoneBook.StoreRadioConst.StoreRadioMainConst.URL).navigation()
            as com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioMainFragment
        // commitNow adds the page at once, so its binding can be read straight after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Only the wiring is checked: the list shows the page's enterprise adapter.
        assertTrue(page.binding.recyclerView.adapter === page.enterpriseAdapter)
    }

    /** The breadcrumb screens' shared start opens a screen that can be made: the managed tree, which shows the company. */
    @Test
    fun breadcrumbScreensSharedStartOpensTheManagedTree() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // AbstractArcAct.start chooses the screen to start for the request; here it is the managed
        // tree.
        com.dortano.haoban.phonebook.ui.act.AbstractArcAct.start(ActivityNavigator(host), CrumbRequest(ent()))
        val next = shadowOf(host).nextStartedActivity
        assertEquals(DisplayWithManageArcAct::class.java.name, next.component!!.className)
        val tree = open(DisplayWithManageArcAct::class.java, next)
        // The tree is taken as working once a display level is added.
        waitFor(step = step) { tree.supportFragmentManager.fragments.any { it is AbstractDisplayFm<*> } }
    }

    /** The architecture screen on the company: the brand 华南门店 tapped, its 管理 opens the group management on that brand, whose 分组成员管理 opens the managed tree. */
    @Test
    fun architectureScreenManagesTheBrandShown() {
        LoginInformation.setEnterprise(ent())
        // The architecture screen gets the company as a Parcelable extra and also reads it from
        // LoginInformation.
        val act = open(com.dortano.haoban.phonebook.mvvm.view.activity.ArchitectureMainActivity::class.java, KeyConst.KEY_ENTERPRISE to ent())
        // The last architecture fragment is the level on top.
        fun level() = act.supportFragmentManager.fragments.filterIsInstance<com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.AbstractFm<*>>().lastOrNull()
        fun isBrand(it: Any) = it is com.dortano.haoban.base.entitiy.HBBrand && it.name == "华南门店"
        waitFor(step = step) { level()?.adapter?.data?.any(::isBrand) == true }   // the first level may not be added yet
        val company = level()!!
        company.requireView().findViewById<RecyclerView>(R.id.recyclerView).clickRow(company.adapter.data!!.indexOfFirst(::isBrand))
        // Waits for a new level on top and for the view model to say the user may manage it.
        waitFor(step = step) { level() !== company && act.mViewModel.isManager.value == true }
        (content(act) as ViewGroup).getChildAt(0).performClick()   // 管理, shown to who may manage what is shown
        // The click above does not go through tap, so the looper is idled here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val manage = open(com.dortano.haoban.phonebook.mvvm.view.activity.GroupManagementActivity::class.java, shadowOf(app).nextStartedActivity)
        // The group management screen's toolbar shows the brand's name as its title.
        assertEquals("华南门店", ((content(manage) as ViewGroup).getChildAt(0) as androidx.appcompat.widget.Toolbar).title?.toString())
        tap(manage.window.decorView, "分组成员管理")
        // 分组成员管理 starts the managed tree.
        assertEquals(DisplayWithManageArcAct::class.java.name, shadowOf(manage).nextStartedActivity.component!!.className)
    }

    /** A department's page and a store's page (their routes) list their staff by name. */
    @Test
    fun departmentAndStorePagesListTheirStaff() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each page replaces the one before in the host's content frame and is committed now.
        fun shown(url: String, vararg extras: Pair<String, Parcelable>): androidx.fragment.app.Fragment {
            val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url)
            extras.forEach { (k, v) -> postcard.withParcelable(k, v) }
            val fm = postcard.navigation() as androidx.fragment.app.Fragment
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fm).commitNow()
            return fm
        }
        // names lays the host out before reading the list's texts, since the rows bind only after
        // a layout pass.
        fun names(list: RecyclerView) = AppSide.layOut(content(host)).let { com.dortano.haoban.common.test.texts(list, true) }
        val dept = shown(com.dortano.haoban.common.constant.phoneBook.ArchitectureConst.OrganizationArchitectureConst.URL, KeyConst.KEY_ENTERPRISE to ent(),
            KeyConst.KEY_DEPARTMENT to HBDepartment(departmentId = "dept-1", departmentName = "总部"))
            as com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.OrganizationArchitectureDepartmentFragment
        // The department page lists all three seeded clerks of dept-1.
        waitFor(step = step) { names(dept.binding.staffRecycler).containsAll(listOf("张三", "周敏", "陈静")) }
        val store = shown(com.dortano.haoban.common.constant.phoneBook.ArchitectureConst.StoreArchitectureStoreConst.URL, KeyConst.KEY_ENTERPRISE to ent(),
            KeyConst.KEY_STORE to HBStore(storeId = "store-1", storeName = "示范一店"))
            as com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.StoreArchitectureStoreFragment
        // The store page lists its own two clerks and not the clerk of 示范二店.
        waitFor(step = step) { names(store.binding.staffRecycler).let { it.containsAll(listOf("张三", "周敏")) && "陈静" !in it } }
    }
}
