/*
 * Declares the backend endpoints the app uses across features, plus companion helpers built on
 * them: store lists, a store-id lookup, the app list, verification codes, role info, task
 * transfer, uploads and a raw GET. One Retrofit instance is kept in the file-level retrofit
 * variable and built lazily by get(), and every helper goes through get(). The store helpers
 * combine the server's store list with the per-app store remembered in StoreDatabase. When no
 * store can be chosen from those, they open AppEntryActImpl so the user can pick one, and hand the
 * result to a callback on the main thread.
 */
package com.dortano.haoban.base.biz

import android.annotation.SuppressLint

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.entitiy.FileUploadResult
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.base.entitiy.RoleList
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.base.entitiy.StoreForApp
import com.dortano.haoban.base.entitiy.UploadFileResult
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dortano.haoban.common.retrofit.converter.gson.GsonConverterFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 *  可供使用的一些全局的 Api
 */

private var retrofit: Retrofit? = null

interface GlobalBizApi {
    /**
     * 用户的门店列表
     *
     * @param userId 用户ID
     * @param enterpriseId 企业ID
     * @param gicEnterpriseId gic企业ID
     * @param manageOnly
     */
    @GET("haoban-app-member-mobile-web/find-user-store-list")
    fun findUserStoreList(
            @Query("userId") userId: String? = "",
            @Query("enterpriseId") enterpriseId: String? = "",
            @Query("gicEnterpriseId") gicEnterpriseId: String? = null,
            @Query("manageOnly") manageOnly: Int? = null
    ) : Flowable<List<Store>>

    /* 通过 businessId 和 businessType 查询门店 id */
    @GET("haoban-app-member-mobile-web/get-store-id-by-business")
    fun getStoreId(@Query("businessId") businessId: String, @Query("businessType") businessType: Int): Single<String>

    /* 可供使用的 App */
    @GET("haoban-mobile-app-web/application-list")
    fun getApps(
            @Query("enterpriseId") enterpriseId: String
    ): Maybe<List<InnerApplication>>

    /**
     * 获取验证码
     *
     * @param phoneNumber 手机号码
     * @param type 类型
     * @param nationCode 国别码
     */
    @GET("haoban-mobile-app-web/login/send-code")
    fun requestVerifyCode(
            @Query("phoneNumber") phoneNumber: String?,
            @Query("type") type: Int,
            @Query("nationcode") nationCode: String?
    ): Completable

    /**
     * @param phoneNumber 手机号码
     * @param code 验证码
     * @param type 类型
     * @param nationCode 国别码
     */
    @GET("haoban-mobile-app-web/login/check-code")
    fun verifyCode(
            @Query("phoneNumber") phoneNumber: String?,
            @Query("code") code: String?,
            @Query("type") type: Int,
            @Query("nationcode") nationCode: String?
    ): Completable

    @GET("haoban-mobile-app-web/info/app-user-info")
    fun roleList(): Single<RoleList>

    /* 任务转交 */
    @GET("haoban-app-tel-task-mobile-web/task/app-task-transfer")
    fun taskTransfer(
            @Query("taskId") taskId: String? = null,
            @Query("clerkId") clerkId: String? = null,
            @Query("executiveClerkId") executiveClerkId: String? = null
    ): Maybe<String>

    /**
     * Each MultipartBody.Part passed in the vararg becomes one part of a single multipart request.
     */
    @Multipart
    @POST("haoban-mobile-app-web/upload-img")
    fun uploadImage(@Part vararg files: MultipartBody.Part): Single<List<FileUploadResult>>

    /**
     * The given url replaces the base URL path for this call, and every map entry is added as a
     * query parameter. createParams builds a map of this shape. The raw Call is returned
     * unexecuted with an unparsed body, so the caller must execute or enqueue it and close the
     * body.
     */
    @GET
    fun request(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>

    /* 上传音频 */
    @Multipart
    @POST("haoban-manage-web/upload-file?fileType=AMR")
    fun uploadFile(@Part file: MultipartBody.Part): Single<UploadFileResult>

    /**
     * The numeric code lets callers branch without comparing messages. The three prebuilt
     * instances below are shared, so each failure reuses one object whose stack trace was captured
     * when the companion was initialized.
     */
    class StoreException(val code: Int, val msg: String) : Throwable(msg) {
        companion object {
            const val CODE_NO_CHOOSE_STORE = 0
            const val CODE_ERROR_STORE_ID = 1
            const val CODE_CAN_NOT_GET_STORE = 2

            val NO_CHOOSE_STORE = StoreException(CODE_NO_CHOOSE_STORE, "没有选择门店")
            val ERROR_STORE_ID = StoreException(CODE_ERROR_STORE_ID, "storeId为空")
            val CAN_NOT_GET_STORE = StoreException(CODE_CAN_NOT_GET_STORE, "没有找到对应门店信息")
        }
    }

    companion object {
        /**
         * The first call fixes the base URL to the environment's API host at that moment and takes
         * the OkHttpClient from Koin's global container, so Koin must already be started. Later
         * calls reuse that Retrofit instance, while create() returns a fresh proxy each time.
         */
        fun get(): GlobalBizApi {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost)
                        .client(GlobalContext.get().koin.get())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }
            return checkNotNull(retrofit?.create(GlobalBizApi::class.java))
        }

        /**
         * An empty enterprise id is sent when no enterprise is logged in.
         */
        fun getApps(): Maybe<List<InnerApplication>>
                = get().getApps(LoginInformation.enterprise?.enterpriseId ?: "")

        /** 获取门店信息 */
        fun getStore(
                storeId: String?,
                userId: String = LoginInformation.userIdSafely,
                enterpriseId: String = LoginInformation.enterpriseIdSafely
        ): Single<Store> {
            // A null or empty id fails at once, without a network request. Otherwise the single
            // emitted list is searched. For example, storeId "s2" with the list [s1, s2] yields
            // s2, while [s1] throws CAN_NOT_GET_STORE inside map, which reaches the subscriber as
            // onError. singleOrError also errors if nothing is emitted.
            return if (storeId.isNullOrEmpty()) {
                Single.error(StoreException.ERROR_STORE_ID)
            } else {
                get().findUserStoreList(userId, enterpriseId)
                        .map { list -> list.firstOrNull { it.storeId == storeId } ?: throw StoreException.CAN_NOT_GET_STORE }
                        .singleOrError()
            }
        }

        /** 选择门店 */
        @SuppressLint("CheckResult")
        fun getStore(appId: String, navigator: INavigator, reselect: Boolean = false, callback: (Store) -> Unit) {
            // Reselecting skips both the cached choice and the single-store shortcut, so the
            // picker is always shown.
            if (reselect) {
                selectStore(appId, navigator, callback)
            } else {
                val userId = LoginInformation.user?.id ?: ""
                val enterpriseId = LoginInformation.enterprise?.enterpriseId ?: ""

                // The remembered app-to-store mapping is read synchronously on the calling thread
                // before the request starts.
                val app = StoreDatabase.storeForAppDao.queryStoreForApp(appId)

                get().findUserStoreList(userId, enterpriseId)
                        .singleOrError()
                        .observeOn(AndroidSchedulers.mainThread())
                        .fullSubscribe {
                            // With exactly one store it is chosen without UI and saved under appId
                            // in StoreDatabase.
                            if (it.size == 1) {
                                val store = it.first()
                                StoreDatabase.storeForAppDao.insert(StoreForApp(appCode = appId, storeId = store.storeId))
                                callback(store)
                            } else {
                                // With several stores, or none, the remembered storeId decides.
                                // For example, the list [A, B, C] with B cached calls back with B
                                // at once. If nothing is cached, or the cached store is no longer
                                // listed, the picker opens with the whole list, and an empty list
                                // also ends up there.
                                val store = it.firstOrNull { store -> store.storeId == app?.storeId }
                                if (store == null) {
                                    // The callback runs only when the result intent carries a
                                    // Store under KEY_STORE; a null result or a missing extra
                                    // means the callback is never called.
                                    AppEntryActImpl.request(navigator, userId, enterpriseId, appId, it) { r ->
                                        r?.getParcelableExtra<Store>(KeyConst.KEY_STORE)?.let { store -> callback(store) }
                                    }
                                } else {
                                    callback(store)
                                }
                            }
                        }
            }
        }

        /** 选择门店 */
        fun selectStore(appId: String, navigator: INavigator, callback: (Store) -> Unit) {
            val userId = LoginInformation.user?.id ?: ""
            val enterpriseId = LoginInformation.enterprise?.enterpriseId ?: ""
            get().findUserStoreList(userId, enterpriseId)
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .fullSubscribe {
                        // The cached store id is read on the main thread once the list arrives and
                        // is passed to the picker together with the full list.
                        val app = StoreDatabase.storeForAppDao.queryStoreForApp(appId)
                        AppEntryActImpl.request(navigator, userId, enterpriseId, appId, it, app?.storeId) { r ->
                            r?.getParcelableExtra<Store>(KeyConst.KEY_STORE)?.let { store -> callback(store) }
                        }
                    }
        }
    }
}
