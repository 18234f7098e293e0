/*
 * Tests three layers of request state. bindState publishes State values into a MutableLiveData:
 * START, then COMPLETE or ERROR, and with a page size a short page ends in COMPLETE carrying
 * LoadFinishException. listStatusTransformer moves a PageStatusLiveData through LOADING to
 * SUCCESS, EMPTY or ERROR and keeps the error text. The last test puts PageHandler over a real
 * screen and a stub request, whose answer is set by the enterprise and user ids. That test checks
 * that the empty view, the error view with its retry tap, and the content each become the only
 * visible texts in turn.
 */
package com.dortano.haoban.common.mvvm

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.arms.modules.http.LoadFinishException
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.mvvm.status.page.PageStatus
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.mvvm.status.page.statusHandler.PageHandler
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The states a request publishes (bindState), the page status of a list and the screen that shows it. */
@RunWith(RobolectricTestRunner::class)
class StateTransitionsTest {

    /**
     * Records every value set after the call, nulls included; a new MutableLiveData has no value,
     * so nothing is recorded up front.
     */
    private fun <T> MutableLiveData<T>.history(): MutableList<T?> = mutableListOf<T?>().also { h -> observeForever { h += it } }

    @Test
    fun bindStatePublishesStartThenCompleteOrError() {
        val state = MutableLiveData<State>()
        val seen = state.history()
        // Single.just emits at subscription, so both states are published before test() returns.
        Single.just(listOf(1, 2)).bindState(state).test()
        assertEquals(listOf(State.START, State.COMPLETE), seen)

        seen.clear()
        // On failure the START state still comes first, and the error state keeps the throwable.
        Single.error<Int>(IllegalStateException("boom")).bindState(state).test()
        assertEquals(State.STATE_START, seen[0]!!.type)
        assertEquals(State.STATE_ERROR, seen[1]!!.type)
        assertEquals("boom", seen[1]!!.error!!.message)
    }

    @Test
    fun aShortPageEndsTheList() {
        val state = MutableLiveData<State>()
        val seen = state.history()
        // 2 items for a page of 20: the last page
        Single.just(listOf(1, 2)).bindState(state, 20).test()
        assertEquals(State.STATE_COMPLETE, seen.last()!!.type)
        assertTrue(seen.last()!!.error is LoadFinishException)
        // a full page: more may follow
        Single.just((1..20).toList()).bindState(state, 20).test()
        assertEquals(State.COMPLETE, seen.last())
    }

    @Test
    fun pageStatusGoesLoadingThenSuccessEmptyOrError() {
        val status = PageStatusLiveData()
        val seen = mutableListOf<Int?>()
        status.observeForever { seen += it }
        fun run(s: Single<List<Int>>) {
            // The transformer sets LOADING at subscription and sets the outcome when the Single
            // ends.
            s.compose(status.listStatusTransformer()).test()
            // Idling the main looper lets any posted status change land before the next run.
            shadowOf(Looper.getMainLooper()).idle()
        }
        run(Single.just(listOf(1)))
        run(Single.just(emptyList()))
        run(Single.error(RuntimeException("网络异常")))
        // LOADING is dropped from the check so it does not depend on how many loading values
        // appear between the outcomes.
        assertEquals(listOf(PageStatus.SUCCESS, PageStatus.EMPTY, PageStatus.ERROR), seen.filter { it != PageStatus.LOADING })
        // The message of the last failure stays on the status.
        assertEquals("网络异常", status.errorMessage)
    }

    interface NoticeApi {
        @FormUrlEncoded
        @POST("haoban-app-announcement-mobile-web/announcement-list")
        fun list(@Field("enterpriseId") enterpriseId: String, @Field("userId") userId: String?,
                 @Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): Single<Page<Any>>
    }

    /** A screen whose list PageHandler wraps: empty, error (tap to retry) and content, as the server answers. */
    @Test
    fun pageHandlerShowsEmptyErrorOrTheContent() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = TextView(act).apply { text = "列表" }
        act.setContentView(FrameLayout(act).apply { addView(content, ViewGroup.LayoutParams(-1, -1)) })
        val api = GlobalContext.get().koin.get<Retrofit>().create(NoticeApi::class.java)
        val status = PageStatusLiveData()
        var enterprise = "ent-none"
        var user: String? = "user-1"
        // A page with a null list counts as empty; errors are swallowed by the subscriber because
        // the status carries them.
        fun load() { api.list(enterprise, user, 1, 20).map { it.list ?: emptyList() }.compose(status.listStatusTransformer()).subscribe({}, {}) }
        // PageHandler switches between the empty view, the error view and content with each
        // status, and calls the lambda to retry.
        PageHandler(act, { load() }, content).observe(status)
        val root = act.window.decorView
        load()
        // ent-none has no notices.
        waitFor { status.value == PageStatus.EMPTY }
        // shownOnly counts only visible views, so the content view is hidden behind the empty
        // state.
        assertEquals(listOf("空空如也"), texts(root, shownOnly = true))

        // A null userId is left out of the form, so the server answers with its parameter error.
        enterprise = "ent-1"; user = null
        load()
        waitFor { status.value == PageStatus.ERROR }
        assertEquals(listOf("参数userId不能为空", "点击刷新重试"), texts(root, shownOnly = true))
        // Set before the retry tap so the reload triggered by the tap succeeds.
        user = "user-1"
        clickableUp(find(root, "点击刷新重试")!!).performClick()
        waitFor { status.value == PageStatus.SUCCESS }
        // On success only the content is visible again.
        assertEquals(listOf("列表"), texts(root, shownOnly = true))
    }
}
