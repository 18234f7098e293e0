/*
 * Backs a competitor-activity screen with two data sources: a local Room cache of recent searches
 * and a Retrofit API for searching and saving competitors. The local history is read by
 * getRecentCompetitor, written by saveOrUpdateCompetitor and cleared by deleteAll. Server calls
 * read enterpriseId and store, so those must be assigned before search or save runs. Every
 * subscription is bound to this ViewModel through AutoDispose.
 */
package com.dortano.haoban.daily.mvvm.viewModel

import android.app.Application

import androidx.room.Room

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.daily.entity.Competitor
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.dortano.haoban.daily.mvvm.model.database.DailyDatabase
import com.uber.autodispose.AutoDispose.autoDisposable

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class CompetitorViewModel(application: Application) : Base2ViewModel(application) {

    /**
     * Resolved from Koin's global context on first use, so Koin must already be started by then.
     */
    private val dailyApi: DailyApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(DailyApi::class.java)
    }

    private val dailyDB: DailyDatabase by lazy { sharedDailyDB }

    private companion object {
        /**
         * Built once and shared by every instance of this ViewModel, using the database class's
         * simple name as the file name.
         */
        val sharedDailyDB: DailyDatabase by lazy {
            Room.databaseBuilder(getHBApp(), DailyDatabase::class.java, DailyDatabase::class.simpleName.toString())
                .build()
        }
    }

    /**
     * These are lateinit, so reading enterpriseId or store in search or save before assignment
     * throws.
     */
    lateinit var userId: String
    lateinit var enterpriseId: String
    lateinit var store: Store

    private var pageStatusLiveData = PageStatusLiveData()
    var recentCompetitor: List<Competitor> by KotlinLiveData(emptyList())
    val formStatusLiveData = FormStatusLiveData()

    val uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * 获取最近查询过的竞品活动
     */
    fun getRecentCompetitor() {
        dailyDB.competitorDao()
            .getRecent()
            .subscribeOn(Schedulers.io())
            .`as`(autoDisposable(this))
            .subscribe({
                recentCompetitor = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 保存或者是更新竞品活动缓存
     */
    fun saveOrUpdateCompetitor(competitor: Competitor) {
        // The current time is written onto the passed object before the insert, so the stored row
        // carries the moment it was saved.
        competitor.searchDate = System.currentTimeMillis()
        dailyDB.competitorDao().insert(competitor)
            .subscribeOn(Schedulers.io())
            .`as`(autoDisposable<Any>(this))
            .subscribe(Action {

            }, Consumer {
                it.printStackTrace()
            })
    }

    /**
     * 删除全部历史搜索记录
     */
    fun deleteAll() {
        dailyDB.competitorDao().deleteAll()
            .subscribeOn(Schedulers.io())
            .`as`(autoDisposable<Any>(this))
            .subscribe(Action {
                // The in-memory list is cleared only after the database delete succeeds.
                recentCompetitor = emptyList()
                uiEvent.postValue(UIEvent.CLEAN_RECENT_SUCCESS)
            }, Consumer {
                // Failure leaves recentCompetitor unchanged, and only the event tells the UI.
                uiEvent.postValue(UIEvent.CLEAN_RECENT_FAILED)
                it.printStackTrace()
            })
    }

    var competitorList: List<Competitor> by KotlinLiveData(emptyList())

    var searchText: String by KotlinLiveData("")

    fun search(keyword: String) {
        // The keyword is stored before the request, so searchText holds it even if the request
        // fails.
        searchText = keyword
        dailyApi
            .listCompetitor(
                store.gicEnterpriseId,
                enterpriseId,
                store.gicStoreId,
                store.storeId,
                store.gicClerkId,
                store.clerkId,
                keyword
            )
            .compose(pageStatusLiveData.listStatusTransformer())
            .`as`(autoDisposable(this))
            .subscribe({
                competitorList = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Returns the stream instead of subscribing, so nothing is sent until the caller subscribes;
     * form status follows the request through the transformer.
     */
    fun save(name: String) =
        dailyApi
            .saveCompetitor(
                store.gicEnterpriseId,
                enterpriseId,
                store.gicStoreId,
                store.storeId,
                store.gicClerkId,
                store.clerkId,
                name
            )
            .compose(formStatusLiveData.singleTransformer())
            .`as`(autoDisposable(this))
}
