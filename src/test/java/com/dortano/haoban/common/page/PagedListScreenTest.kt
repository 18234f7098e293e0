/*
 * These tests build a list screen in Robolectric: a SmartRefreshLayout around a RecyclerView whose
 * MultiTypeAdapter shows each Row's title in a TextView, with PageHelper2.wrap2 fetching
 * NoticeApi.list one page at a time. screen() returns the refresh layout, the list and the helper,
 * so a test can drive pulls and also read the page counter. shown() lays the list out at a fixed
 * size, so that only bound rows are read. Each waitFor round moves the main looper's clock on by
 * step, because pulls start after animations.
 */
package com.dortano.haoban.common.page

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.time.Duration

/** A pull-to-refresh list paged by PageHelper2.wrap2 (as the list screens use it), with its status rows. */
@RunWith(RobolectricTestRunner::class)
class PagedListScreenTest {

    /**
     * The item type in each page. The adapter shows only its title.
     */
    class Row(val title: String)

    /**
     * Built from Koin's Retrofit in screen(), so calls go to whatever server that Retrofit was set
     * up for.
     */
    interface NoticeApi {
        @FormUrlEncoded
        @POST("haoban-app-announcement-mobile-web/announcement-list")
        fun list(@Field("enterpriseId") enterpriseId: String, @Field("userId") userId: String?,
                 @Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): Single<Page<Row>>
    }

    /**
     * Each waitFor round moves the looper's clock on by this much, so that refresh and load-more
     * animations can finish.
     */
    private val step = Duration.ofMillis(50)

    /** A screen with a refresh layout around a list whose rows are the notices' titles, paged two at a time. */
    private fun screen(enterpriseId: String, userId: () -> String?): Triple<SmartRefreshLayout, RecyclerView, PageHelper2> {
        // setup() runs the activity through create, start and resume, so wrap2 gets a live
        // lifecycle owner.
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val srl = SmartRefreshLayout(act)
        val list = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act) }
        srl.addView(list, ViewGroup.LayoutParams(-1, -1))
        act.setContentView(srl, ViewGroup.LayoutParams(1080, 1920))
        val adapter = MultiTypeAdapter()
        // Each holder is a bare TextView carrying one title, so texts() reads exactly one string
        // per row.
        adapter.register(Row::class.java, object : MultiTypeAdapter.IType<RecyclerView.ViewHolder, Row> {
            override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Row) { (holder.itemView as TextView).text = item.title }
        })
        list.adapter = adapter
        // Koin's global context exists only once the application has started.
        val api = GlobalContext.get().koin.get<Retrofit>().create(NoticeApi::class.java)
        // Page size 2: with the three notices the first test expects, the first page is full and
        // the second is short.
        val helper = PageHelper2(2)
        // req runs again for every page and reads mCurrentPage, mPageSize and userId() at call
        // time, so a later change of user is sent on retry. A page without a list counts as an
        // empty one.
        helper.wrap2<Row>(act, srl, adapter, act, req = {
            api.list(enterpriseId, userId(), helper.mCurrentPage, helper.mPageSize).map { it.list ?: emptyList() }
        })
        return Triple(srl, list, helper)
    }

    /**
     * Nothing lays the RecyclerView out on its own here. Without this measure and layout at the
     * content size, no rows are bound and texts() finds nothing.
     */
    private fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return texts(list, shownOnly = true)
    }

    @Test
    fun refreshShowsTheFirstPageAndLoadMoreAppendsTheLast() {
        val (srl, list, helper) = screen("ent-1") { "user-1" }
        waitFor(step = step) { shown(list) == listOf("国庆放假通知", "考勤制度") }
        // After the first page has loaded, the counter already stands at 2, the page the next
        // load-more asks for.
        assertEquals(2, helper.mCurrentPage)
        srl.autoLoadMore()
        waitFor(step = step) { shown(list) == listOf("国庆放假通知", "考勤制度", "门店陈列规范") }
        // a short page: the list loads no more
        waitFor(step = step) { srl.state.name == "None" }
        assertFalse(srl.autoLoadMore())
        // a new pull starts again at page 1
        srl.autoRefresh()
        // A refresh puts the counter back, so it ends at 2 again, and the list is replaced, not
        // appended to.
        waitFor(step = step) { helper.mCurrentPage == 2 && shown(list) == listOf("国庆放假通知", "考勤制度") }
    }

    @Test
    fun anEmptyListShowsTheEmptyRowAndAnErrorItsMessageWithRetry() {
        // The test expects this enterprise to have no notices, so only the empty row's text shows.
        val (_, empty, _) = screen("ent-none") { "user-1" }
        waitFor(step = step) { shown(empty) == listOf("暂无数据") }

        var user: String? = null
        // The user starts as null, so the request carries no userId and the test expects the
        // server's error text as a row.
        val (_, failed, _) = screen("ent-1") { user }
        waitFor(step = step) { find(failed, "参数userId不能为空") != null }
        // the error row's tap pulls again
        user = "user-1"
        var row: View = find(failed, "参数userId不能为空")!!
        // Climb from the text to the row that is a direct child of the RecyclerView, since that
        // row takes the tap.
        while (row.parent !== failed) row = row.parent as View
        row.performClick()
        waitFor(step = step) { shown(failed) == listOf("国庆放假通知", "考勤制度") }
        assertNotNull(failed.adapter)
    }
}
