/*
 * Declares the Retrofit service for the phone task screens: filter conditions, the paged task
 * list, task and evaluation details, clerks, placing a call, giving up, completing and
 * transferring tasks. The companion builds one Retrofit instance on the first get() call and
 * reuses it afterwards. Every endpoint is a GET whose arguments become query parameters. Retrofit
 * leaves out null values, while empty-string defaults are still sent as empty parameters. Results
 * come back as Single or Flowable wrapped in Resp, so callers must check the Resp as well as
 * handle stream errors.
 */
package com.dortano.haoban.call.task.repository

import com.dortano.haoban.call.task.model.CallRespModel
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.call.task.model.GiveUpModel
import com.dortano.haoban.call.task.model.QueryCondition
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp

import io.reactivex.Flowable
import io.reactivex.Single

import okhttp3.OkHttpClient

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    /**
     * Holds the cached Retrofit shared by every Api proxy that get() returns.
     */
    companion object {
        /**
         * Stays null until the first get() call. Once set, it is never rebuilt.
         */
        private var retrofit: Retrofit? = null

        fun get(): Api {
            // Build only on the first call. A later change to
            // EnvironmentManager.mCurrentEnvironment does not change the host of proxies made
            // afterwards.
            if (retrofit == null) {
                // The OkHttpClient comes from the global Koin container, so Koin must be started
                // before the first get(). createAsync makes the RxJava adapter enqueue requests
                // through OkHttp asynchronously.
                retrofit = Retrofit.Builder().baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost).client(
                        GlobalContext.get().koin.get<OkHttpClient>()
                ).addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createAsync()
                ).addConverterFactory(GsonConverterFactory.create()).build()
            }
            // The non-null assertion relies on the branch above having assigned retrofit. Each
            // call creates a new proxy from the same Retrofit.
            return retrofit!!.create(Api::class.java)
        }
    }

    /**
     * isManager has no default, so callers must pass it, even as null, in which case it is
     * omitted. storeId and gicEnterpriseId default to "", which sends them as empty parameters.
     */
    @GET("haoban-app-tel-task-mobile-web/task/find-query-condition")
    fun findQueryCondition(
        @Query("isManager") isManager: Int?,
        @Query("storeId") storeId: String? = "",
        @Query("gicEnterpriseId") gicEnterpriseId: String? = ""
    ): Single<Resp<List<QueryCondition>>>

    /**
     * 任务列表
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-clerk-task-list")
    fun clerkTaskList(
        @Query("storeId") storeId: String? = "",
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("executiveClerkId") executiveClerkId: String? = null,
        @Query("managerFlag") managerFlag: Int? = null,
        @Query("paramsJson") paramsJson: String? = null,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): Flowable<Resp<Page<Task>>>

    /**
     * 任务详情页
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-task-detail")
    fun callTaskDetail(
        @Query("taskId") taskId: String? = null
    ): Flowable<Resp<TaskDetailModel>>

    /**
     * 店员列表
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-clerk-list")
    fun clerkList(
            @Query("brandId") brandId: String? = null,
            @Query("storeId") storeId: String?= null

    ): Flowable<Resp<List<Clerk>>>

    /**
     * 电话任务呼叫
     */
    @GET("haoban-app-tel-task-mobile-web/task/telTaskCall")
    fun telTaskCall(
        @Query("taskId") taskId: String? = null,
        @Query("clerkId") clerkId: String? = null,
        @Query("brandId") brandId: String? = null,
        @Query("storeId") storeId: String? = "",
        @Query("memberPhoneNumber") memberPhoneNumber: String? = ""
    ): Flowable<Resp<CallRespModel>>

    /**
     * 是否走完成回访流程
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-can-complete-judge")
    fun canCompleteJudge (
            @Query("taskId") taskId: String? = null

    ):Flowable<Resp<Boolean>>

    /**
     * 放弃任务
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-give-up")
    fun cancelTask (
            @Query("taskId") taskId: String? = null,
            @Query("reason") reason: String? = null,
            @Query("clerkId") clerkId: String? = null,
            @Query("brandId") brandId: String? = null,
            @Query("taskType") taskType: Int? = 0

    ):Flowable<Resp<Boolean>>


    /**
     * 是否允许放弃
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-can-give-up-judge")
    fun canGiveUpJudge (
            @Query("taskId") taskId: String? = null,
            @Query("brandId") brandId: String? = null,
            @Query("taskType") taskType: Int? = 0

    ):Flowable<Resp<GiveUpModel>>

    /**
     * 确认完成回访
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-completed-task")
    fun completedTask (
            @Query("taskId") taskId: String? = null,
            @Query("description") description: String? = null

    ):Flowable<Resp<Boolean>>

    /**
     * 强制完成任务
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-finsh-task")
    fun finishTaskAnyway (
            @Query("taskId") taskId:  String,
            @Query("description") description: String,
            @Query("taskUrls") taskUrls: String

    ):Single<Resp<Boolean>>

    /**
     * 批量转单
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-task-batch-transfer")
    fun taskBatchTransfer (
            @Query("taskIds") taskIds: String? = null,
            @Query("clerkId") clerkId: String? = "",
            @Query("executiveClerkId") executiveClerkId: String? = ""

    ):Single<Resp<List<QueryCondition>>>

    /**
     * Returns the same TaskDetailModel as callTaskDetail. taskType is a non-null Int defaulting to
     * 0, so it is always sent, while null taskId or brandId are dropped from the query.
     */
    @GET("haoban-app-tel-task-mobile-web/task/app-evaluate-detail")
    fun evaluateDetail(
            @Query("taskId") taskId: String? = null,
            @Query("taskType") taskType: Int = 0,
            @Query("brandId") brandId: String? = null
    ): Flowable<Resp<TaskDetailModel>>


}
