package com.dortano.haoban.phonebook

import android.app.Application
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.phonebook.mvvm.model.EnterpriseCreateModel
import com.dortano.haoban.phonebook.mvvm.model.ManagementModel
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.OrganizationStaffRequest
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.StoreStaffRequest
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.phonebook.mvvm.model.StaffAddModel
import com.dortano.haoban.phonebook.mvvm.model.StoreAddModel
import com.dortano.haoban.phonebook.mvvm.model.StoreDeleteModel
import com.dortano.haoban.phonebook.mvvm.model.SubdivisionAddModel
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookFmVM
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.server.Store

/** The answer of [this], running the main looper while it comes. */
private fun <T> Single<T>.get(): T = test().awaitOnMain().assertNoErrors().values().single()

private fun Completable.done() { test().awaitOnMain().assertComplete() }

/** The server's error message for [this]. */
private fun Completable.failure(): String? = test().awaitOnMain().errors().single().message

/**
 * The contacts part's jobs against stubs/server, as user-1 (张三, clerk-1) of ent-1, whose root
 * department dept-1 (总部) holds store-1 (示范一店). user-1 is the company's master (the seed data's
 * masterUserId), so the management calls pass.
 */
@RunWith(RobolectricTestRunner::class)
class PhonebookJobsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = BaseSide.start()
    }

    /** The contacts tab lists the company, its store, then the frequent-contacts title; with no company, the "create company" empty state. */
    @Test
    fun contactsHomeListsTheCompanyAndItsStores() {
        val vm = PhoneBookFmVM(app)
        vm.onRefresh()
        waitFor { vm.mDataList.value != null }
        val items = vm.mDataList.value!!
        assertEquals("好办示范企业", (items.first() as EnterpriseType.Enterprise).enterprise.enterpriseName)
        assertTrue(items.any { it is DepartmentType.LowerLevel && it.name == "示范一店" })
        assertTrue(items.any { it is ClerkTitle.Option })

        LoginInformation.setEnterprise(null)
        val empty = PhoneBookFmVM(app)
        empty.onRefresh()
        waitFor { empty.mDataList.value != null }
        assertTrue(empty.mDataList.value!!.single() is EmptyType.Option)
    }

    /** The tree's crumbs, the root's stores and its staff, paged. */
    @Test
    fun organisationTreeShowsCrumbsStoresAndStaff() {
        val model = ArchitectureModel(app)
        val crumbs = com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel(app).loadBreadCrumbs("ent-1", "store-1", 5).get()
        assertEquals(listOf("好办示范企业", "总部", "示范一店"), crumbs.map { it.name })
        assertEquals(listOf("示范一店", "示范二店"), model.loadStoreArchitectureStores("ent-1", "dept-1", 1, 20).blockingGet().list!!.map { it.storeName })
        assertTrue(model.loadOrganizationArchitectureStaffs("ent-1", "dept-1", 1, 20).blockingGet().list!!.any { it.staffName == "张三" })
    }

    /** Search by keyword finds stores and departments, and nothing for an unknown word. */
    @Test
    fun searchFindsStoresAndDepartments() {
        val model = ArchitectureModel(app)
        assertEquals(listOf("store-1", "store-2"), model.searchStores("ent-1", "示范").get().map { it.storeId })
        assertEquals("总部", model.searchDepartments("ent-1", "总").get().single().departmentName)
        assertTrue(model.searchStores("ent-1", "没有").get().isEmpty())
    }

    /** Staff added to a department show in its list; a repeated phone is refused. */
    @Test
    fun staffIsAddedToADepartment() {
        StaffAddModel(app).addDepartmentStaff("ent-1", "dept-1", false, false, "店员", "李四", "13900000002", "86").done()
        val added = Store.users.single { it["phoneNumber"] == "13900000002" }
        assertEquals("李四", added["clerkName"])
        assertEquals("dept-1", added["departmentId"])
        assertEquals("该手机号已是企业成员",
            StaffAddModel(app).addDepartmentStaff("ent-1", "dept-1", false, false, "店员", "王五", "13900000002", "86").failure())
    }

    /** A sub-department is added, renamed through the settings' save, then deleted. */
    @Test
    fun subDepartmentIsAddedSavedAndDeleted() {
        SubdivisionAddModel(app).addDepartment("ent-1", "dept-1", "市场部").get()
        val dept = Store.departments.single { it["departmentName"] == "市场部" }
        assertEquals("dept-1", dept["parentId"])

        val mm = ManagementModel(app)
        mm.updateDepartment("营销部", "dept-1", null, null, null, null, 1, dept.str("departmentId"), "ent-1").done()
        assertEquals("营销部", dept["departmentName"])
        assertEquals(1, dept["visibleType"])

        mm.deleteDepartment(dept.str("departmentId")).done()
        assertTrue(Store.departments.none { it["departmentName"] == "营销部" })
    }

    /** A store is added to the root group and deleted again; a store with clerks is kept. */
    @Test
    fun storeIsAddedAndDeleted() {
        StoreAddModel(app).addStore("ent-1", "dept-1", "S003", "示范三店", null, null, null, null, null).done()
        val store = Store.stores.single { it["storeName"] == "示范三店" }
        assertEquals("dept-1", store["departmentId"])

        val delete = StoreDeleteModel(app)
        delete.deleteStoreFromGroup("ent-1", listOf(store.str("storeId")!!)).done()
        assertTrue(Store.stores.none { it["storeName"] == "示范三店" })
        assertEquals("门店下还有店员，不能删除", delete.deleteStoreFromGroup("ent-1", listOf("store-1")).failure())
    }

    /** A company is created with three members and the creator as its master; fewer members are refused. */
    @Test
    fun companyIsCreatedWithThreeMembers() {
        val members = (1..3).joinToString(",", "[", "]") { """{"name":"成员$it","phoneNumber":"1370000000$it","nationcode":"86"}""" }
        val created = EnterpriseCreateModel(app).createEnterprise("新建公司", 1, "330000", "330100", "330106", members).get()
        assertEquals("新建公司", created.enterpriseName)
        assertEquals(4, Store.users.count { it["enterpriseId"] == created.enterpriseId })
        assertEquals("user-1", Store.enterprises.single { it["enterpriseId"] == created.enterpriseId }["masterUserId"])

        val two = (1..2).joinToString(",", "[", "]") { """{"name":"成员$it","phoneNumber":"1360000000$it"}""" }
        val error = EnterpriseCreateModel(app).createEnterprise("另一公司", 1, null, null, null, two).test().awaitOnMain().errors().single()
        assertEquals("至少添加3名成员", error.message)
    }

    /** A dismissal is recorded and shows as under way until it is cancelled; cancelling twice is refused. */
    @Test
    fun companyDismissalIsRecordedAndCancelled() {
        val api = GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
        api.dismissEnterprise("ent-1", 2, "创建错误").done()
        assertEquals(2, api.isEnterpriseDismissing("ent-1").test().awaitOnMain().values().single().dismissReason)

        api.cancelEnterpriseDismiss("ent-1").done()
        assertTrue(api.isEnterpriseDismissing("ent-1").test().awaitOnMain().values().isEmpty())
        assertEquals("企业未在解散中", api.cancelEnterpriseDismiss("ent-1").failure())
    }

    /** The staff queries taken as a request answer the clerks of its departments or stores and the staff it names. */
    @Test
    fun staffQueriesTakeARequest() {
        val api = GlobalContext.get().koin.get<Retrofit>().create(PhoneBookApi::class.java)
        val org = api.selectOrganizationStaffs(OrganizationStaffRequest(listOf(HBDepartment(departmentId = "dept-1")), listOf(HBStaff(staffId = "clerk-9")))).get()
        assertEquals(listOf("clerk-1", "clerk-2", "clerk-c", "clerk-b", "clerk-9"), org.employeeList)
        val store = api.selectStoreStaffs(StoreStaffRequest(listOf("store-2"), listOf(), listOf(), listOf(), null), listOf("clerk-9")).get()
        assertEquals(listOf("clerk-c", "clerk-9"), store.employeeList)
    }
}
