/*
 * Pages a store ranking from the month-report API, filtered by enterprise, store, selected item,
 * zone, month and search text. createPage builds the paged list, whose factory makes a fresh
 * HBPagingDataSource each time it is invalidated and hands it loadData. loadData also keeps the
 * store's own ranking row. loadStoreRankZone fetches the zones, keeps the previous zone choice if
 * it still exists, then refreshes the data source.
 */
package com.dortano.haoban2.guanyuntai.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.pojo.RankDetail
import com.dortano.haoban2.guanyuntai.pojo.RankItem
import com.dortano.haoban2.guanyuntai.pojo.StoreRankZone
import com.uber.autodispose.AutoDispose

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Retrofit

class RankDetailViewModel(application: Application) : Base2ViewModel(application) {
    val monthReportApi by lazy {
        GlobalContext.get().koin
                .get<Retrofit>()
                .create(MonthApi::class.java)
    }

    /**
     * enterpriseId and store must be assigned before loadData or loadStoreRankZone run, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var enterpriseId: String
    lateinit var store: Store
    lateinit var rankByList: List<RankItem>
    lateinit var pagedList: LiveData<PagedList<RankDetail>>
    var rankZoneList by KotlinLiveData<List<StoreRankZone>?>(null)

    var searchText: String? by KotlinLiveData(null)

    var item: RankItem? by KotlinLiveData(null)
    var zone: StoreRankZone? by KotlinLiveData(null)

    var date: Long by KotlinLiveData(System.currentTimeMillis())
    var myStoreRankDetail: RankDetail? by KotlinLiveData(null)

    fun createPage() {
        pagedList = rankList()
    }

    /**
     * date is formatted as yyyy-MM, so only the month of the timestamp reaches the API; an unset
     * item or zone is sent as null.
     */
    fun loadData(pageNum: Int, pageSize: Int) = monthReportApi.storeRankDetail(enterpriseId, store.storeId, item?.itemId, zone?.competitionAreaId, pageNum, pageSize, store.storeName, date.toDate("yyyy-MM"), searchText)
            .doOnSuccess {
                // When the response carries no current entry, myStoreRankDetail keeps its previous
                // value.
                it?.current?.let {
                    myStoreRankDetail = it
                }
            }
            .map { it.toPage() }
            .toSingle()
            .`as`(AutoDispose.autoDisposable(this))

    /**
     * Pages hold 10 rows.
     */
    private fun rankList(): LiveData<PagedList<RankDetail>> = LivePagedListBuilder<Int, RankDetail>(
            object : DataSource.Factory<Int, RankDetail>() {
                override fun create(): DataSource<Int, RankDetail> {
                    // Storing the new source lets refresh() and loadStoreRankZone invalidate the
                    // one the paged list is actually using.
                    dataSource = HBPagingDataSource(::loadData, pageStatusLiveData)
                    return dataSource
                }
            },
            10
    ).build()

    /**
     * 大区列表
     */
    fun loadStoreRankZone() {
        monthReportApi.storeRankZone(enterpriseId, store.storeId, item?.itemId)
                .compose(zonePageStatusLiveData.listMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    rankZoneList = it
                    // If the old zone id is still in the new list, that zone stays selected;
                    // otherwise the first zone is chosen, and an empty list gives null.
                    zone = rankZoneList?.firstOrNull { it.competitionAreaId == zone?.competitionAreaId } ?: rankZoneList?.firstOrNull()
                    dataSource.refresh()
                }, { it.printStackTrace() })
    }

    @Suppress("unused")
    fun refresh() {
        dataSource.refresh()
    }

    val zonePageStatusLiveData = PageStatusLiveData()
    val pageStatusLiveData = PageStatusLiveData()

    /**
     * This initializer reads pageStatusLiveData, so it must stay below that declaration.
     */
    var dataSource: HBPagingDataSource<RankDetail> = HBPagingDataSource(::loadData, pageStatusLiveData)
}
