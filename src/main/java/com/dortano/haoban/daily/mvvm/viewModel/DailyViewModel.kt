/*
 * Backs a screen that lists daily reports page by page, filtered by completion, overdue state and
 * a date range. dailyList is built from a paging factory that creates an HBPagingDataSource, keeps
 * it in dataSource and has it fetch each page through loadDaily. loadDaily reads the filter
 * properties and store at request time, so changed filters apply on the next load. store and
 * enterpriseId are lateinit and must be assigned before dailyList starts loading.
 */
package com.dortano.haoban.daily.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.daily.entity.Daily
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

import timber.log.Timber

class DailyViewModel(application: Application) : Base2ViewModel(application) {
    /**
     * Evaluated once on first access, so it keeps that clerk id even if store later gets a new
     * value, and stays null if store had no value then.
     */
    val clerkId by lazy {
        store.value?.clerkId
    }

    private val dailyApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(DailyApi::class.java)
    }

    lateinit var enterpriseId: String

    lateinit var store: MutableLiveData<Store>

    lateinit var userId: String

    /**
     * Only builds the LiveData here; the factory's create runs later, once loading starts, so
     * fields declared below are already set by then.
     */
    var dailyList = loadDailyPage()

    var dataSource: HBPagingDataSource<Daily>? = null

    var showStatusFilter by KotlinLiveData(false)
    // 日报状态，是否完成
    var completed: Boolean? by KotlinLiveData(null)
    var expand by KotlinLiveData(false)
    // 是否超时
    var overdue: Boolean? by KotlinLiveData(null)
    // Choose 日报开始日期
    var startDate: Date? by KotlinLiveData(null)
    // Choose 日报结束日期
    var endDate: Date? by KotlinLiveData(null)
    // 选择日期类型
    var chooseeDateType: String? = null

    // 接收分页加载事件
    val pageStatusLiveData = PageStatusLiveData()

    /**
     * 加载页面
     *
     * * 需要注意，此处的 page 与 [PagedList] 需要的 page 从 1 开始。
     */
    private fun loadDaily(curPage: Int, pageSize: Int): SingleSubscribeProxy<Page<Daily>> {
        val gicEnterpriseId = store.value?.gicEnterpriseId
        val gicStoreId = store.value?.gicStoreId
        val gicClerkId = store.value?.gicClerkId

        val storeId = store.value?.storeId
        val clerkId = store.value?.clerkId
        // A null filter passes null so the request sets no condition; true becomes 1 and false
        // becomes 0.
        val isOverdue = overdue?.let {
            if (it) 1 else 0
        }
        val isComplete = completed?.let {
            if (it) 1 else 0
        }
        val startTime = startDate?.dateText
        val endTime = endDate?.dateText

        // The call is bound to this ViewModel's AutoDispose scope, so a pending request is dropped
        // when the ViewModel is cleared.
        return dailyApi.pageDailyReport(isOverdue,
            isComplete,
            storeId,
            gicStoreId,
            startTime,
            endTime,
            pageSize,
            curPage,
            clerkId,
            gicClerkId,
            enterpriseId,
            gicEnterpriseId)
            .`as`(AutoDispose.autoDisposable(this))
    }

    private fun loadDailyPage(): LiveData<PagedList<Daily>> {
        Timber.d("loadDailyPage")
        return LivePagedListBuilder(object : DataSource.Factory<Int, Daily>() {
            override fun create(): DataSource<Int, Daily> {
                // The factory may run again for a new source, and each run replaces the stored
                // reference, so getDaily always acts on the latest one.
                dataSource =
                    HBPagingDataSource(::loadDaily, pageStatusLiveData)
                return checkNotNull(dataSource)
            }
        }, PagedList.Config.Builder()
            // 不使用占位符
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build())
            .setInitialLoadKey(1)
            .build()
    }

    // 清空搜索条件
    fun cleanSearchCriteria() {
        // Only these two filters are reset; the dates stay, and nothing reloads until getDaily is
        // called.
        completed = null
        overdue = null
    }

    fun getDaily() {
        Timber.d("refreshObserver getDaily")
        // Before the factory has created a source, dataSource is null and the refresh request is
        // ignored.
        if (dataSource != null) {
            dataSource!!.refresh()
        }
    }
}
