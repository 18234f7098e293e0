/*
 * Declares the Retrofit endpoints for goods search and goods details. Each call is a POST whose
 * arguments travel as URL query parameters. The params map adds any extra pairs alongside them.
 * Search pages through results by keyword, while the detail calls are keyed by goodsCode.
 */
package com.dortano.haoban2.goodsCenter.mvvm.model.api

import com.dortano.haoban.common.arch.Page
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsInfo
import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsStrategyResponse
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GoodsApi {

    /**
     * pageNum and pageSize pick one page of matches. Maybe lets the call complete without a Page.
     */
    @POST("haoban-app-goods-mobile-web/search-goods")
    fun searchGoods(
            @Query("keyWord") keyWord: String,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int,
            @QueryMap params: Map<String, String>
           ):Maybe<Page<Goods>>

    /**
     * This call returns Single, so it yields one Goods or an error, unlike the Maybe calls here.
     * Retrofit leaves a null goodsCode or searchCode out of the query.
     */
    @POST("haoban-app-goods-mobile-web/find-good-detail")
    fun findGoodsDetail(
        @Query("goodsCode") goodsCode: String?,
        @Query("searchCode") searchCode: String?,
        @QueryMap params: Map<String, String>
    ): Single<Goods>



    /**
     * Returns the goods properties as a list of GoodsInfo entries.
     */
    @POST("haoban-app-goods-mobile-web/good-properties")
    fun goodsProperties(
        @Query("goodsCode") goodsCode: String?,
        @QueryMap params: Map<String, String>
    ): Maybe<List<GoodsInfo>>


    @POST("haoban-app-goods-mobile-web/good-strategy")
    fun goodsStrategy(
            @Query("goodsCode") goodsCode: String?,
            @QueryMap params: Map<String, String>
    ): Maybe<GoodsStrategyResponse>


    @POST("haoban-app-goods-mobile-web/good-sale-data")
    fun goodsSaleData(
        @Query("goodsCode") goodsCode: String?,
        @QueryMap params: Map<String, String>
    ): Maybe<GoodsDataResponse>

}
