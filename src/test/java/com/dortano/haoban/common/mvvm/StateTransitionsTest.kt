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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 3 and 7: the states a request publishes (bindState) and the page status of a list. */
@RunWith(RobolectricTestRunner::class)
class StateTransitionsTest {

    private fun <T> MutableLiveData<T>.history(): MutableList<T?> = mutableListOf<T?>().also { h -> observeForever { h += it } }

    @Test
    fun bindStatePublishesStartThenCompleteOrError() {
        val state = MutableLiveData<State>()
        val seen = state.history()
        Single.just(listOf(1, 2)).bindState(state).test()
        assertEquals(listOf(State.START, State.COMPLETE), seen)

        seen.clear()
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
            s.compose(status.listStatusTransformer()).test()
            shadowOf(Looper.getMainLooper()).idle()
        }
        run(Single.just(listOf(1)))
        run(Single.just(emptyList()))
        run(Single.error(RuntimeException("网络异常")))
        assertEquals(listOf(PageStatus.SUCCESS, PageStatus.EMPTY, PageStatus.ERROR), seen.filter { it != PageStatus.LOADING })
        assertEquals("网络异常", status.errorMessage)
    }
}
