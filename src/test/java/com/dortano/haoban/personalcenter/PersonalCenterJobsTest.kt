/*
 * Exercises personal-centre jobs end to end against the stub server: the privacy switch, feedback
 * issues and their reply threads, FAQ detail, staff counts with confirmation of regular
 * employment, and departure. Each test starts from the application that `PersonalSide.start()`
 * returns in `setUp`. It then drives an activity, a view model, or the feedback API directly
 * through the `get`/`done` helpers. Because answers may arrive on the main looper, results are
 * polled with `waitFor` until the stub stores (`PersonalSide.user`, `PersonalSide.record`,
 * `PersonalCenterPart`) show the change.
 */
package com.dortano.haoban.personalcenter

import android.app.Application
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.personalcenter.databinding.ActivityPrivacySettingBinding
import com.dortano.haoban.personalcenter.mvvm.model.ForDepartureModel
import com.dortano.haoban.personalcenter.mvvm.model.ManageCenterModel
import com.dortano.haoban.personalcenter.mvvm.model.ProblemModel
import com.dortano.haoban.personalcenter.mvvm.model.TransactionRegularModel
import com.dortano.haoban.personalcenter.mvvm.model.WorkArchivesModel
import com.dortano.haoban.personalcenter.mvvm.model.api.FeedbackApi
import com.dortano.haoban.personalcenter.mvvm.view.activity.PrivacySettingActivity
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel
import com.dortano.haoban.common.test.awaitOnMain
import com.dortano.haoban.common.test.waitFor
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PersonalCenterPart
import stubs.server.Store

/** The answer of [this], running the main looper while it comes (the app's calls may answer there). */
private fun <T> Single<T>.get(): T = test().awaitOnMain().assertNoErrors().values().single()

/**
 * The Completable counterpart of `get`: it waits while the main looper runs and fails the test
 * unless the call completed.
 */
private fun Completable.done() { test().awaitOnMain().assertComplete() }

@RunWith(RobolectricTestRunner::class)
class PersonalCenterJobsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        // Every view model and model below is built on this application.
        app = PersonalSide.start()
    }

    /** The privacy switch shows the stored choice and a toggle is stored. */
    @Test
    fun privacySwitchIsStored() {
        // The stored choice is set before the screen is built, so the switch should come up
        // checked once its load finishes.
        PersonalSide.user["isValidate"] = 1
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityPrivacySettingBinding>(root)!!
        waitFor { binding.needAgree.checkable.isChecked }

        // The test expects a change made from code to reach the store as 0, just as a tap would.
        binding.needAgree.checkable.isChecked = false
        waitFor { PersonalSide.user["isValidate"] == 0 }
    }

    /** A reported issue is listed, opened, and its reply thread pages in order. */
    @Test
    fun issueIsReportedAndAnswered() {
        // Arguments are the user, issue type 1, the text and a time; the list must then hold only
        // this issue.
        FeedbackApi.api.create("user-1", 1, "打卡页面打不开", "2026-12-17 09:00").done()
        val list = FeedbackApi.api.issueList("user-1").get()
        assertEquals(1, list.size)
        val id = list.single().issueId
        assertEquals("打卡页面打不开", FeedbackApi.api.issueDetail(id).get().issueDetail)

        (1..3).forEach { FeedbackApi.api.sendMessage(id, "user-1", "补充$it").done() }
        // Page 2 with a page size of 2 over three messages holds just one, and it is 补充1. So the
        // thread runs newest first: page 1 holds 补充3 and 补充2.
        val second = FeedbackApi.api.messageList(id, 2, 2).get()
        assertEquals(listOf("补充1"), second.list!!.map { it.message })
    }

    /** An FAQ opens with its answer. */
    @Test
    fun faqDetailShowsTheAnswer() {
        val vm = ProblemDetailViewModel(app, ProblemModel(app))
        // `faqId` must be set before `init()`, which reads it to load the FAQ.
        vm.faqId.value = "faq-1"
        vm.init()
        waitFor { vm.faq.value != null }
        assertEquals("如何修改手机号？", vm.faq.value!!.question)
        assertTrue(vm.faq.value!!.answer!!.contains("账号安全"))
    }

    /** Counts by clerk type; confirming regular employment shows on the timeline. */
    @Test
    fun staffBecomesRegular() {
        // Administrator rights are set before any view model is built.
        PersonalSide.makeAdmin()
        val counts = ManageCenterViewModel(app, ManageCenterModel(app))
        counts.init()
        waitFor { counts.iActiveStaffTypes.value != null }
        // everyone of ent-1 is full-time (clerk type 1) and on duty
        val staff = Store.users.count { it["enterpriseId"] == "ent-1" }
        assertEquals(staff.toString(), counts.onWorkCount.value)
        // The first clerk-type entry pairs type 1 with the whole staff, e.g. three users in ent-1
        // give (1, 3).
        assertEquals(1 to staff, counts.iActiveStaffTypes.value!!.first())

        val regular = TransactionRegularViewModel(app, TransactionRegularModel(app))
        // `recordId` is exposed as LiveData; the cast lets the test set it, and `submit()` reads
        // it.
        @Suppress("UNCHECKED_CAST")
        (regular.recordId as MutableLiveData<String>).value = PersonalSide.record.str("recordId")
        regular.submit()
        // Confirming regular employment is expected to store clerkStatus 1.
        waitFor { PersonalSide.record["clerkStatus"] == 1 }

        val archives = WorkArchivesViewModel(app, WorkArchivesModel(app))
        archives.loadHistoryTrajectory()
        // After the confirmation the timeline is expected to hold two entries.
        waitFor { archives.trajectoryMutableLiveData.value?.size == 2 }
    }

    /** A clerk's departure goes to audit (server code 100002), an administrator's is done at once. */
    @Test
    fun departureByClerkGoesToAudit() {
        // Each call builds a new view model on the same record with reason 2 and submits. The
        // second call comes after `makeAdmin`, which is the only difference between the two
        // outcomes.
        fun submit(): ForDepartureViewModel = ForDepartureViewModel(app, ForDepartureModel(app)).apply {
            @Suppress("UNCHECKED_CAST")
            (recordId as MutableLiveData<String>).value = PersonalSide.record.str("recordId")
            departureReason.value = 2
            submitDeparture()
        }

        val clerk = submit()
        var audit = false
        // `observeForever` needs no lifecycle owner; the flag catches the audit event whenever it
        // is posted.
        clerk.uiEvent.observeForever { if (it == ForDepartureViewModel.UIEvent.AUDIT_SUCCESS) audit = true }
        waitFor { audit }
        assertEquals("离职申请已提交审核", clerk.successMessage)
        // Under audit the record's clerkStatus is 2; the administrator's departure below moves it
        // to 3.
        assertEquals(2, PersonalSide.record["clerkStatus"])

        PersonalSide.makeAdmin()
        submit()
        waitFor { PersonalSide.record["clerkStatus"] == 3 }
        // Only 入职 and 离职 appear for user-1, so the audited submission adds no history entry.
        assertEquals(listOf("入职", "离职"), PersonalCenterPart.histories.filter { it["userId"] == "user-1" }.map { it["name"] })
    }
}
