package com.dortano.haoban.daily

import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.daily.mvvm.viewModel.CompetitorViewModel
import com.dortano.haoban.daily.mvvm.viewModel.ReportClerkViewModel
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.DailyPart
import stubs.server.Store as ServerStore

@RunWith(RobolectricTestRunner::class)
class DailyJobsTest {

    private lateinit var app: android.app.Application
    private val store = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = 1,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    @Before
    fun setUp() {
        app = LoginSide.start()
        LoginInformation.saveToken(ServerStore.login(ServerStore.users.first { it["userId"] == "user-1" }))
        ServerStore.users += ServerStore.Record("userId" to "user-2", "clerkId" to "clerk-2", "clerkName" to "李四",
            "enterpriseId" to "ent-1", "departmentId" to "dept-1", "storeId" to "store-1", "phoneNumber" to "13800000002")
    }

    @After
    fun tearDown() = LoginSide.stop()

    // job 10: a report handed over to another clerk of the store leaves this clerk's list
    @Test
    fun reportIsHandedToAnotherClerk() {
        val vm = ReportClerkViewModel(app).apply {
            store = this@DailyJobsTest.store; enterpriseId = "ent-1"; dailyId = "daily-1"; userId = "user-1"
        }
        vm.getClerkList()
        LoginSide.waitFor { vm.clerkList.isNotEmpty() }
        assertEquals(ServerStore.users.filter { it["storeId"] == "store-1" }.map { it["clerkId"] }, vm.clerkList.map { it.gicClerkId })
        var done = false
        vm.setReportClerk(vm.clerkList.first { it.gicClerkId == "clerk-2" }).subscribe(Action { done = true }, Consumer { throw it })
        LoginSide.waitFor { done }
        assertEquals("clerk-2", DailyPart.reports.first { it["taskId"] == "daily-1" }["clerkId"])
    }

    // job 9: a new competitor is saved for the enterprise and found by the search
    @Test
    fun competitorIsSavedAndFound() {
        val vm = CompetitorViewModel(app).apply {
            store = this@DailyJobsTest.store; enterpriseId = "ent-1"; userId = "user-1"
        }
        var saved = false
        vm.save("竞品乙").subscribe({ saved = true }, { throw it })
        LoginSide.waitFor { saved }
        vm.search("竞品")
        LoginSide.waitFor { vm.competitorList.size == 2 }
        assertTrue(vm.competitorList.any { it.competitorName == "竞品乙" })
    }
}
