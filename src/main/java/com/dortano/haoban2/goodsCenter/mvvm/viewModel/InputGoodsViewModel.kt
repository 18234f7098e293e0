/*
 * Runs a keyword search for goods and exposes the results as paged LiveData. searchPage wires a
 * paging factory whose data sources call loadPage for each page and report their status through
 * pageStatusLiveData. loadPage sends the keyword, the page number and parameters built from the
 * values given to init, and wraps each result item with the current keyword. init should be called
 * before loading, or those parameters are built from nulls.
 */
package com.dortano.haoban2.goodsCenter.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.createParams
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsSearchVO
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

/**
 * 手工商品搜索
 */
class InputGoodsViewModel(application: Application) : Base2ViewModel(application) {

    /**
     * Passed to every data source the factory creates, so page status goes to one stream across
     * refreshes.
     */
    val pageStatusLiveData = PageStatusLiveData()

    /** 搜索关键字 */
    var keyword by KotlinLiveData("")

    /** 搜索结果 */
    val page: LiveData<PagedList<GoodsSearchVO>> = searchPage()

    /**
     * Set by the factory in searchPage, so it always points to the most recently created data
     * source.
     */
    var dataSource: DataSource<Int, GoodsSearchVO>? = null

    var store: Store? = null
    var enterpriseId: String? = null
    var userId: String? = null

    /**
     * Stores the values that loadPage passes to createParams on every request.
     */
    fun init(store: Store?, enterpriseId: String?,
             userId: String?) {
        this.store = store
        this.enterpriseId = enterpriseId
        this.userId = userId
    }

    /**
     * Built on first use from the Retrofit instance in Koin's global container.
     */
    val goodsApi: GoodsApi by lazy {
        GlobalContext.get().koin
            .get<Retrofit>()
            .create(GoodsApi::class.java)
    }

    /**
     * A blank keyword, such as "  ", gives null and sends no request.
     */
    fun loadPage(curPage: Int, pageSize: Int): SingleSubscribeProxy<Page<GoodsSearchVO>>? {
        if (keyword.isNotBlank()) {
            return goodsApi.searchGoods(keyword, curPage, pageSize, createParams(store, enterpriseId, userId))
                .map {
                    Page<GoodsSearchVO>().also { p ->
                        p.pageInfo = it.pageInfo
                        // Each item is paired with the keyword as it is at the time the response
                        // maps.
                        p.list = it.list?.map { v -> GoodsSearchVO(keyword, v) }
                    }
                }
                .toSingle()
                .`as`(AutoDispose.autoDisposable(this))
        }
        return null
    }

    /** 搜索历史 */
    var historyList by KotlinLiveData<List<GoodsSearchHistory>>(emptyList())

    /**
     * The page size is 10 and the first key is 1, so the first request is loadPage(1, 10).
     */
    fun searchPage(): LiveData<PagedList<GoodsSearchVO>> = LivePagedListBuilder(object : DataSource.Factory<Int, GoodsSearchVO>() {
        override fun create(): DataSource<Int, GoodsSearchVO> {
            // Assigned before returning, so the dataSource field holds the source that is in use.
            dataSource = HBPagingDataSource({ curPage: Int, pageSize: Int -> loadPage(curPage, pageSize) }, pageStatusLiveData)
            return checkNotNull(dataSource)
        }
    }, 10)
        .setInitialLoadKey(1)
        .build()


}
