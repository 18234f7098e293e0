/*
 * Declares the Retrofit GET endpoints for store and clerk monthly sales performance and a
 * companion factory that supplies an implementation. Every endpoint returns a Flowable of the
 * shared Resp wrapper, and every query parameter defaults to null, which Retrofit leaves out of
 * the URL. The factory builds one Retrofit instance on its first call. It uses a base URL with a
 * fixed service path, the client Koin resolves, an async RxJava2 call adapter and a Gson
 * converter. Later calls reuse that instance.
 */
package com.dortano.haoban.app.target.repository

import com.dortano.haoban.app.target.model.DateModel
import com.dortano.haoban.app.target.model.DayTargetModel
import com.dortano.haoban.app.target.model.MonthTarget
import com.dortano.haoban.app.target.model.TargetDetailModel
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.model.Resp
import io.reactivex.Flowable
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    /**
     * A GET request that sends the whole performance payload as a query parameter.
     */
    @GET("performance/save-clerk-month-performance")
    fun saveMonthTarget(@Query("storeId") storeId: String? = null,
                        @Query("yearMonth") yearMonth: String? = null,
                        @Query("performance") performance: String? = null)
            : Flowable<Resp<String?>>


    @GET("performance/get-calendar")
    fun getCalendar(@Query("storeId") storeId: String? = null,
                    @Query("fetchMonth") fetchMonth: Int? = null)
            : Flowable<Resp<List<DateModel>>>

    @GET("performance/query-month-performance")
    fun queryMonthTarget(@Query("storeId") storeId: String? = null,
                         @Query("year") year: String? = null)
            : Flowable<Resp<List<MonthTarget>>>


    @GET("performance/query-month-day-performance")
    fun queryDayTarget(@Query("storeId") storeId: String? = null,
                       @Query("yearMonth") yearMonth: String? = null)
            : Flowable<Resp<List<DayTargetModel>>>


    @GET("performance/query-clerk-month-performance")
    fun getTargetDetail(@Query("storeId") storeId: String? = null,
                        @Query("yearMonth") yearMonth: String? = null)
            : Flowable<Resp<TargetDetailModel>>

    /**
     * Uses the same path and taskId parameter as the getTargetDetail overload below.
     */
    @GET("performance/query-task-clerk-month-performance")
    fun getTargetDetailById(@Query("taskId") taskId: String? = null)
            : Flowable<Resp<TargetDetailModel>>

    /**
     * Overloads the storeId/yearMonth variant above but calls the same task endpoint as
     * getTargetDetailById.
     */
    @GET("performance/query-task-clerk-month-performance")
    fun getTargetDetail(@Query("taskId") taskId: String? = null)
            : Flowable<Resp<TargetDetailModel>>

    companion object {
        // Evaluated once, when the companion initialises. The trailing slash lets Retrofit append
        // each relative endpoint path.
        private val baseUrl = baseUrlStr() + "haoban-app-performance-mobile-web/"

        // Null until get() first runs; after that it holds the built Retrofit for the whole
        // process.
        private var retrofit: Retrofit? = null

        fun get(): Api {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(GlobalContext.get().koin.get())
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createAsync()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            // The Retrofit instance is reused, but create() is called again on every get() call.
            return retrofit!!.create(Api::class.java)
        }
    }
}
