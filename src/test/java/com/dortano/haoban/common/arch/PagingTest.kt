/*
 * Tests HBPagingDataSource over the enterprise notice endpoint of the stub server, reached through
 * the app's Retrofit from Koin. load builds the source and a PagedList whose executors run each
 * task inline, so every page load happens during the call that asks for it. The main looper is
 * then idled so that status updates posted to LiveData arrive before the asserts.
 */
package com.dortano.haoban.common.arch

import android.os.Looper
import androidx.paging.PagedList
import com.dortano.haoban.common.mvvm.status.page.PageStatus
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.Executor

/** HBPagingDataSource over a paged list of stubs/server (the notices of an enterprise). */
@RunWith(RobolectricTestRunner::class)
class PagingTest {

    class Row(val announcementId: String, val title: String)

    interface NoticeApi {
        @FormUrlEncoded
        @POST("haoban-app-announcement-mobile-web/announcement-list")
        fun list(@Field("enterpriseId") enterpriseId: String, @Field("userId") userId: String?,
                 @Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): Single<Page<Row>>
    }

    private fun load(enterpriseId: String, userId: String?): Pair<HBPagingDataSource<Row>, PagedList<Row>> {
        // The app's own Retrofit, so the same converter and error handling apply as in the app.
        val api = GlobalContext.get().koin.get<Retrofit>().create(NoticeApi::class.java)
        // The source asks for each page through this lambda; the UNBOUND scope means no lifecycle
        // disposes the request.
        val source = HBPagingDataSource<Row>({ page, size ->
            api.list(enterpriseId, userId, page, size).`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
        })
        // Runs each task at once on the calling thread, so build and loadAround finish their loads
        // before returning.
        val direct = Executor { it.run() }
        // Page size 1 with an initial hint of 3 makes the first load cover three pages, as the
        // test below expects; with placeholders off, size counts only loaded rows.
        val list = PagedList.Builder(source, PagedList.Config.Builder().setPageSize(1).setInitialLoadSizeHint(3).setEnablePlaceholders(false).build())
            .setFetchExecutor(direct).setNotifyExecutor(direct).build()
        // Lets status values posted to the main thread reach pageStatusLiveData.
        shadowOf(Looper.getMainLooper()).idle()
        return source to list
    }

    @Test
    fun theFirstLoadTakesThreePagesAndTheStatusFollows() {
        val (source, list) = load("ent-1", "user-1")
        assertEquals(listOf("国庆放假通知", "考勤制度", "门店陈列规范"), list.map { it.title })
        assertEquals(PageStatus.SUCCESS, source.pageStatusLiveData.value)
        // the next key is page 4: nothing more there
        list.loadAround(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The list keeps three rows, because page 4 has no notices for ent-1.
        assertEquals(3, list.size)
    }

    @Test
    fun anEmptyListOrAnErrorShowsInTheStatus() {
        // ent-none has no notices, so the first load reports EMPTY.
        assertEquals(PageStatus.EMPTY, load("ent-none", "user-1").first.pageStatusLiveData.value)
        val failed = load("ent-1", null).first.pageStatusLiveData
        assertEquals(PageStatus.ERROR, failed.value)
        // The server's error text is kept on the status for the screen to show.
        assertEquals("参数userId不能为空", failed.errorMessage)
    }
}
