/*
 * Declares the Retrofit endpoints for a laundry ordering backend, built on the current
 * environment's API host plus a fixed path. Each call returns an RxJava Single or, for actions
 * without a body, a Completable. The companion builds one Retrofit instance on first use, wired
 * with the Koin-provided OkHttpClient, the async RxJava2 call adapter and the shared Gson
 * converter, and creates proxies from it. Callers that need each garment linked to its category
 * should use the companion getCategories, which wraps the raw call.
 */
package com.dortano.haoban.app.ewash

import com.dortano.haoban.app.ewash.model.EWashCategory
import com.dortano.haoban.app.ewash.model.EWashCreateOrderResult
import com.dortano.haoban.app.ewash.model.EWashLogistics
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.app.ewash.model.EWashOrderItem
import com.dortano.haoban.app.ewash.model.EWashServerDate
import com.dortano.haoban.app.ewash.model.Tag
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.gson.gson
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    /**
     * Lists the delivery time slots offered for one category at one store.
     */
    @GET("edaixi/list-deliver-time")
    fun getServerDate(@Query("categoryId") categoryId: String,
                      @Query("storeId") storeId: String): Single<List<EWashServerDate>>

    /**
     * categoryIds goes out as one query string, and the garments in the parsed result have no
     * category set; the companion wrapper fills that in.
     */
    @GET("edaixi/list-category")
    fun getCategories(@Query("categoryIds") categoryIds: String,
                      @Query("storeId") storeId: String): Single<List<EWashCategory>>

    /**
     * Sent as a form-encoded body; when remark is null, Retrofit leaves that field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("edaixi/confirm-order")
    fun createOrder(@Field("orderInfo") orderInfo: String,
                    @Field("clerkId") clerkId: String,
                    @Field("orderId") orderId: String,
                    @Field("orderType") orderType: String,
                    @Field("deliverTime") deliverTime: String,
                    @Field("remark") remark: String?): Single<EWashCreateOrderResult>

    /**
     * status and search default to null and are then left out of the query string, so a call with
     * neither lists every order for the page given by pageNumber and pageSize.
     */
    @GET("edaixi/page-reservation-order")
    fun queryOrderList(
            @Query("storeId") storeId: String?,
            @Query("gicStoreId") gicStoreId: String?,
            @Query("gicClerkId") gicClerkId: String?,
            @Query("status") status: String? = null,
            @Query("search") search: String? = null,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
    ): Single<Page<EWashOrderItem>>

    @GET("edaixi/get-order")
    fun orderDetail(@Query("orderId") orderId: String, @Query("gicClerkId") gicClerkId: String?): Single<EWashOrderDetail>

    @GET("edaixi/list-logistics")
    fun queryOrderLogistics(@Query("orderId") orderId: String?): Single<List<EWashLogistics>>

    /**
     * Completable only reports success or error; no response body is parsed.
     */
    @FormUrlEncoded
    @POST("edaixi/cancel-order")
    fun cancelOrder(@Field("orderId") orderId: String?, @Field("reason") reason: String?): Completable

    @FormUrlEncoded
    @POST("edaixi/take-delivery")
    fun maskOrderReceive(@Field("orderId") orderId: String?): Completable

    @FormUrlEncoded
    @POST("edaixi/pay")
    fun maskPay(@Field("orderId") orderId: String?): Completable

    @FormUrlEncoded
    @POST("edaixi/fixed-price")
    fun maskFixedPay(@Field("orderId") orderId: String?): Completable

    /**
     * 查询标签列表
     */
    @GET("edaixi/list-tag")
    fun queryTagList(@Query("gicEnterpriseId") gicEnterpriseId: String?, @Query("gicStoreId") gicStoreId: String?): Single<List<Tag>>

    companion object {
        // This val is computed once, when the companion is first initialised, so the environment
        // selected at that moment stays in use for later calls. The trailing slash is required by
        // Retrofit for relative endpoint paths.
        private val baseUrl: String =
                EnvironmentManager.mCurrentEnvironment.apiServerHost + "haoban-edaixi-mobile-web/"

        // 查询分类后，为每件衣物回填其所属的分类
        fun getCategories(categoryIds: String,
                          storeId: String): Single<List<EWashCategory>> = get()
                .getCategories(categoryIds, storeId)
                .map {
                    // Walks category, then types, then clothes, and mutates the parsed objects in
                    // place.
                    it.forEach { category ->
                        category.types.forEach { type ->
                            type.clothes.forEach { goods ->
                                goods.category = category
                            }
                        }
                    }

                    // Returns the same list instance, now carrying the back-references.
                    it
                }

        // Stays null until the first get() call builds it.
        private var retrofit: Retrofit? = null

        fun get(): Api {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(GlobalContext.get().koin.get<OkHttpClient>())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
            }

            // A new proxy is created on every call, but all of them share the cached Retrofit
            // instance and its client.
            return retrofit!!.create(Api::class.java)
        }
    }
}
