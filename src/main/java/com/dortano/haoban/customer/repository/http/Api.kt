/*
 * Declares the Retrofit service for customer and member data. Each method maps one backend
 * endpoint to a GET with query parameters, a form-encoded POST, or, for image upload, a multipart
 * POST to a URL the caller passes in. Gson parses each reply into a Resp wrapper, often around a
 * Page. Callers get an implementation from the companion, which builds one Retrofit lazily and
 * creates service proxies from it. Retrofit omits a @Query or @Field whose value is null but sends
 * "" as a key with an empty value, so findSortFilter() with all defaults sends storeId= and
 * enterpriseId= and no gic ids.
 */
package com.dortano.haoban.customer.repository.http

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.gson.gson
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.customer.model.BindMemModel
import com.dortano.haoban.customer.model.CSTBaseInfoModel
import com.dortano.haoban.customer.model.CSTShortModel
import com.dortano.haoban.customer.model.CSTTagGroup
import com.dortano.haoban.customer.model.ConsumeInfoModel
import com.dortano.haoban.customer.model.CouponRecord
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.model.ImageDesc
import com.dortano.haoban.customer.model.NoClerkMemberCountModel
import com.dortano.haoban.customer.model.OrderPicture
import com.dortano.haoban.customer.model.RemarkModel
import com.dortano.haoban.customer.model.RevertAvartModel
import com.dortano.haoban.customer.model.Reward
import com.dortano.haoban.customer.model.SearchCSTModel
import com.dortano.haoban.customer.model.ShopGuide
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.model.TaskModel
import com.dortano.haoban.base.entitiy.FileUploadResult

import io.reactivex.Flowable
import io.reactivex.Single

import okhttp3.MultipartBody

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 *
 * Api服务接口
 *
 */
interface Api {
    companion object {
        /**
         * Stays null until the first getReleaseInstance() call and is then kept for the life of
         * the process, since nothing in this interface clears it. The base URL, HTTP client and
         * converters are therefore fixed at that first call. If baseUrlStr() returns a different
         * value later, this Retrofit does not pick it up.
         */
        private var retrofit: Retrofit? = null

        /**
         *
         * 获取服务实例
         *
         */
        val releaseInstance: Api @JvmName("releaseInstance") get() = getReleaseInstance()

        /**
         * Builds the Retrofit on first use and returns a new service proxy from it on every call,
         * so repeated calls share the one Retrofit and the client it holds. Koin must already be
         * started before the first call, because GlobalContext.get() throws IllegalStateException
         * when no Koin application is running.
         */
        fun getReleaseInstance(): Api {
            // Only the call that finds the field still null resolves the base URL and the client;
            // every later call goes straight to create().
            if (retrofit == null)
                // The client type is inferred from .client(), so Koin is asked for its registered
                // OkHttpClient, and whatever that module configures applies to every request here.
                // createAsync() makes each call enqueue on OkHttp's own threads instead of
                // blocking the subscribing thread, so callers need no subscribeOn for the network
                // step. Results then arrive on an OkHttp thread and must be moved to the main
                // thread before they touch views. The shared gson instance decodes every response,
                // so its registered adapters apply to all the models used here.
                retrofit = Retrofit.Builder()
                        .baseUrl(baseUrlStr())
                        .client(GlobalContext.get().koin.get())
                        /*
                         * 添加RxJava2调用适配器
                         */
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                        /*
                         * 添加Gson转换器
                         */
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

            // retrofit is a mutable property, so Kotlin cannot smart-cast it to non-null after the
            // check above. The safe call plus checkNotNull turns the result into Api, throwing
            // IllegalStateException if it were null. create() returns a dynamic proxy that builds
            // the request from the annotations of whichever method is invoked. Nothing is sent
            // until the returned Flowable or Single is subscribed.
            return checkNotNull(retrofit?.create(Api::class.java))
        }

    }

    /** 上传图片 */
    @Multipart
    @POST("")
    fun uploadImage(@Url url: String, @Part vararg file: MultipartBody.Part): Flowable<Resp<List<FileUploadResult>>>

    /** 查询 单、多厂商 排序及筛选桩 */
    @GET("haoban-app-member-mobile-web/customer/app-find-sort-filter")
    fun findSortFilter(@Query("storeId") storeId: String = "",
                       @Query("enterpriseId") enterpriseId: String? = "",
                       @Query("gicStoreId") gicStoreId: String? = null,
                       @Query("clerkId") clerkId: String? = null,
                       @Query("gicEnterpriseId") gicEnterpriseId: String? = null): Flowable<Resp<SortAndFilterModel>>

    /**
     * App查询一下人员人脉
     *
     * @param keyword   检索文本
     * @param brandId   '品牌主键'
     * @param clerkId   '店员主键'
     * @param clerkType '店员类型：0营业员 1店长 2美导'
     * @param enterpriseId    '企业编码'
     */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/search-all-brand-member")
    fun searchAllBrandMember(@Field("keyword") keyword: String,
                             @Field("brandId") brandId: String? = "",
                             @Field("clerkId") clerkId: String? = "",
                             @Field("storeId") storeId: String? = "",
                             @Field("clerkType") clerkType: Int? = 0,
                             @Field("enterpriseId") enterpriseId: String? = "",
                             @Field("gicClerkId") gicClerkId: String? = null,
                             @Field("gicStoreId") gicStoreId: String? = null,
                             @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                             @Field("pageNum") pageNum: Int = 1,
                             @Field("pageSize") pageSize: Int = 20,
    ): Flowable<Resp<Page<SearchCSTModel>>>

    /**
     * 门店新增的会员绑定到导购
     *
     * @param enterpriseId '企业主键'
     * @param storeId       '门店'
     */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/distribute/app-distribute-members")
    fun distributeMembers(@Field("chooseAll") chooseAll: Int = 0,
                          @Field("clerkIds") clerkIds: String = "",
                          @Field("memberIds") memberIds: String? = "",
                          @Field("searchParams") searchParams: String? = "",
                          @Field("enterpriseId") enterpriseId: String? = "",
                          @Field("gicClerkId") gicClerkId: String? = null,
                          @Field("gicStoreId") gicStoreId: String? = null,
                          @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                          @Field("storeId") storeId: String? = "",
                          @Field("clerkId") clerkId: String? = ""): Flowable<Resp<String>>

    /**
     * 门店分配到导购的按钮显示
     *
     * @param enterpriseId '企业主键'
     * @param storeId       '门店'
     */
    @GET("haoban-app-member-mobile-web/distribute/app-distribute-status")
    fun distributeStatus(@Query("storeId") storeId: String? = "",
                         @Query("enterpriseId") enterpriseId: String? = "",
                         @Query("gicStoreId") gicStoreId: String? = null,
                         @Query("gicEnterpriseId") gicEnterpriseId: String? = null): Flowable<Resp<Boolean>>

    /**
     * 获取可分配的店员列表
     *
     * @param storeId       '门店'
     * @param enterpriseId '企业主键'
     */
    @GET("haoban-app-member-mobile-web/distribute/app-get-clerk-list")
    fun getClerkList(@Query("storeId") storeId: String?,
                     @Query("gicEnterpriseId") gicEnterpriseId: String?,
                     @Query("gicStoreId") gicStoreId: String?,
                     @Query("enterpriseId") enterpriseId: String?): Flowable<Resp<List<ShopGuide>>>

    /** 顾客基本信息 */
    @GET("haoban-app-member-mobile-web/find-member-base-info")
    fun findMemberBaseInfo(@Query("memberId") memberId: String = "",
                           @Query("userId") userId: String = "",
                           @Query("storeId") storeId: String = "",
                           @Query("enterpriseId") enterpriseId: String = "",
                           @Query("gicStoreId") gicStoreId: String? = "",
                           @Query("gicEnterpriseId") gicEnterpriseId: String? = ""): Flowable<Resp<CSTBaseInfoModel>>

    /** 查询会员订单图片 */
    @GET("haoban-app-member-mobile-web/member/order-img-list")
    fun queryOrderPictures(@Query("memberId") memberId: String? = "",
                           @Query("gicStoreId") gicStoreId: String? = "",
                           @Query("pageNum") pageNum: Int = 1,
                           @Query("pageSize") pageSize: Int = 1000): Single<Resp<Page<OrderPicture>>>

    /** 查询人脉基本信息 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/find-member-user-info")
    fun findMemberUserInfo(@Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                           @Field("gicStoreId") gicStoreId: String? = null,
                           @Field("enterpriseId") enterpriseId: String? = null,
                           @Field("storeId") storeId: String? = null,
                           @Field("clerkId") clerkId: String? = null,
                           @Field("memberId") memberId: String? = null,
                           @Field("userId") userId: String? = null): Flowable<Resp<CSTShortModel>>

    /** 顾客消费信息 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/find-member-consum-info")
    fun findMemberConsumeInfo(@Field("memberId") memberId: String? = "",
                              @Field("userId") userId: String? = "",
                              @Field("enterpriseId") enterpriseId: String? = "",
                              @Field("gicEnterpriseId") gicEnterpriseId: String? = "",
                              @Field("version") version: String = "2",
                              @Field("clerkId") clerkId: String? = "",
                              @Field("gicClerkId") gicClerkId: String? = "",
                              @Field("storeId") storeId: String? = "",
                              @Field("gicStoreId") gicStoreId: String? = "",
                              @Field("pageNum") pageNum: Int = 1,
                              @Field("pageSize") pageSize: Int = 20): Flowable<Resp<Page<ConsumeInfoModel>>>

    /** 顾客备注信息 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/find-member-remark-info")
    fun findMemberRemarkInfo(@Field("memberId") memberId: String? = null,
                             @Field("userId") userId: String = "",
                             @Field("enterpriseId") enterpriseId: String = "",
                             @Field("gicStoreId") gicStoreId: String? = "",
                             @Field("gicEnterpriseId") gicEnterpriseId: String? = null): Flowable<Resp<RemarkModel>>

    /** 查询全部标签 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/find-member-tag-list")
    fun queryAllTag(@Field("gicEnterpriseId") gicEnterpriseId: String? = null): Flowable<Resp<List<CSTTagGroup>>>

    /** 保存会员标签 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/member-tag-save")
    fun memberTagSave(@Field("tagList") tagList: String?,
                      @Field("memberId") memberId: String?,
                      @Field("enterpriseId") enterpriseId: String?,
                      @Field("gicEnterpriseId") gicEnterpriseId: String?,
                      @Field("gicClerkId") gicClerkId: String?,
                      @Field("clerkId") clerkId: String?): Flowable<Resp<String>>

    /** 获取附近顾客列表 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/nearly/app-get-member-info-list")
    fun getNearlyMemberList(@Field("clerkId") clerkId: String? = null,
                            @Field("storeId") storeId: String? = null,
                            @Field("clerkType") clerkType: Int? = null,
                            @Field("searchParams") searchParams: String = "",
                            @Field("enterpriseId") enterpriseId: String? = null,
                            @Field("gicClerkId") gicClerkId: String? = null,
                            @Field("gicStoreId") gicStoreId: String? = null,
                            @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                            @Field("pageNum") pageNum: Int = 1,
                            @Field("pageSize") pageSize: Int = 20): Flowable<Resp<Page<Customer>>>

    /** 获取会员列表 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/app-get-member-info-list")
    fun getMemberInfoList(@Field("clerkId") clerkId: String? = null,
                          @Field("storeId") storeId: String? = null,
                          @Field("clerkType") clerkType: Int? = null,
                          @Field("searchParams") searchParams: String = "",
                          @Field("enterpriseId") enterpriseId: String? = null,
                          @Field("gicClerkId") gicClerkId: String? = null,
                          @Field("gicStoreId") gicStoreId: String? = null,
                          @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                          @Field("pageNum") pageNum: Int = 1,
                          @Field("pageSize") pageSize: Int = 20): Flowable<Resp<Page<Customer>>>

    /** 门店是否允许跨品牌查询人脉 */
    @GET("haoban-app-member-mobile-web/customer/app-can-search-all")
    fun canSearchAll(@Query("gicEnterpriseId") gicEnterpriseId: String? = null): Flowable<Resp<Boolean>>

    /** 绑定会员 */
    @GET("haoban-app-member-mobile-web/customer/app-bind-member")
    fun bindMember(@Query("clerkId") clerkId: String? = null,
                   @Query("gicClerkId") gicClerkId: String? = null): Flowable<Resp<BindMemModel>>

    /** 更换会员导购员 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/change-member-shopping-guide")
    fun changeMemberShoppingGuide(@Field("changedGicClerkId") changedGicClerkId: String? = "",
                                  @Field("enterpriseId") enterpriseId: String? = "",
                                  @Field("gicClerkId") gicClerkId: String? = null,
                                  @Field("gicStoreId") gicStoreId: String? = null,
                                  @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                                  @Field("storeId") storeId: String? = "",
                                  @Field("clerkId") clerkId: String? = "",
                                  @Field("memberId") memberId: String? = "",
                                  @Field("brandId") brandId: String?): Flowable<Resp<String>>

    /** 顾客相关任务信息 */
    @GET("haoban-app-member-mobile-web/app-find-task-list")
    fun taskList(@Query("enterpriseId") enterpriseId: String? = "",
                 @Query("gicEnterpriseId") gicEnterpriseId: String? = null,
                 @Query("gicClerkId") gicClerkId: String? = null,
                 @Query("clerkId") clerkId: String? = "",
                 @Query("gicStoreId") gicStoreId: String? = null,
                 @Query("storeId") storeId: String? = "",
                 @Query("memberId") memberId: String? = "",
                 @Query("pageNum") pageNum: Int = 1,
                 @Query("pageSize") pageSize: Int = 20): Flowable<Resp<Page<TaskModel>>>

    /**
     * 保存会员图片
     *
     * @param headPicUrl    图片地址
     * @param brandId       品牌主键
     * @param clerkId       店员主键
     * @param memberId      会员主键
     */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/save-head-pic")
    fun saveCustomerImage(@Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                          @Field("gicStoreId") gicStoreId: String? = null,
                          @Field("gicClerkId") gicClerkId: String? = null,
                          @Field("enterpriseId") enterpriseId: String? = null,
                          @Field("brandId") brandId: String? = null,
                          @Field("storeId") storeId: String? = null,
                          @Field("clerkId") clerkId: String? = null,
                          @Field("memberId") memberId: String? = null,
                          @Field("headPicUrl") headPicUrl: String): Flowable<Resp<String>>

    /** 保存会员描述图片 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/save-customer-images")
    fun saveCustomerImages(@Field("memberId") memberId: String? = null,
                           @Field("jsonStr") jsonStr: String): Single<Resp<String>>

    /** 查询会员图片 */
    @GET("haoban-app-member-mobile-web/customer/get-customer-images")
    fun queryCustomerImages(@Query("memberId") memberId: String? = ""): Single<Resp<List<ImageDesc>>>

    /** 还原会员头像 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/revert-head-pic")
    fun revertAvatar(@Field("enterpriseId") enterpriseId: String? = "",
                     @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                     @Field("gicClerkId") gicClerkId: String? = null,
                     @Field("clerkId") clerkId: String? = "",
                     @Field("gicStoreId") gicStoreId: String? = null,
                     @Field("storeId") storeId: String? = "",
                     @Field("memberId") memberId: String? = "",
                     @Field("brandId") brandId: String?): Flowable<Resp<RevertAvartModel>>

    /** 新增会员备注 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/member-remark-save")
    fun memberRemarkSave(@Field("remark") remark: String = "",
                         @Field("memberId") memberId: String = "",
                         @Field("gicClerkId") gicClerkId: String? = "",
                         @Field("clerkId") clerkId: String? = ""): Flowable<Resp<String>>

    /** 删除会员备注 */
    @GET("haoban-app-member-mobile-web/member-remark-delete")
    fun memberRemarkDelete(@Query("memberRemarkId") id: String): Flowable<Resp<String>>

    /** 查询会员所属店铺 */
    @GET("haoban-app-member-mobile-web/find-member-ascription-info")
    fun findMemberStore(@Query("memberId") memberId: String?): Flowable<Resp<Store>>

    /** 查询未绑定导购的会员的数量 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/app-find-no-clerk-member-count")
    fun findNoClerkMemberCount(@Field("enterpriseId") enterpriseId: String? = "",
                               @Field("gicClerkId") gicClerkId: String? = null,
                               @Field("gicStoreId") gicStoreId: String? = null,
                               @Field("gicEnterpriseId") gicEnterpriseId: String? = null,
                               @Field("searchParams") searchParams: String? = null,
                               @Field("storeId") storeId: String? = "",
                               @Field("clerkId") clerkId: String? = "",
                               @Field("clerkType") clerkType: Int? = 0): Flowable<Resp<NoClerkMemberCountModel>>

    /** 单、多厂商 附近顾客排序及筛选桩 */
    @GET("haoban-app-member-mobile-web/nearly/app-find-sort-filter")
    fun findNearlySortFilter(@Query("storeId") storeId: String = "",
                             @Query("enterpriseId") enterpriseId: String? = "",
                             @Query("clerkId") clerkId: String? = null,
                             @Query("gicStoreId") gicStoreId: String? = null,
                             @Query("gicEnterpriseId") gicEnterpriseId: String? = null): Flowable<Resp<SortAndFilterModel>>

    /** 查询积分明细 */
    @FormUrlEncoded
    @POST("haoban-app-member-mobile-web/customer/query-integral-detail")
    fun queryIntegralDetail(@Field("gicEnterpriseId") gicEnterpriseId: String?,
                            @Field("gicStoreId") gicStoreId: String?,
                            @Field("gicClerkId") gicClerkId: String?,
                            @Field("enterpriseId") enterpriseId: String?,
                            @Field("brandId") brandId: String?,
                            @Field("storeId") storeId: String?,
                            @Field("clerkId") clerkId: String?,
                            @Field("memberId") memberId: String?,
                            @Field("pageNum") pageNum: Int = 1,
                            @Field("pageSize") pageSize: Int = 20,
    ): Flowable<Resp<Page<Reward>>>

    /** 券领取记录 */
    @GET("haoban-app-member-mobile-web/cardCoupon/find-receive-card-page")
    fun queryCouponReceiveRecord(@Query("clerkId") clerkId: String?,
                                 @Query("storeId") storeId: String?,
                                 @Query("brandId") brandId: String?,
                                 @Query("pageNum") pageNum: Int = 1,
                                 @Query("pageSize") pageSize: Int = 20): Flowable<Resp<Page<CouponRecord>>>

    /** 券发放记录 */
    @GET("haoban-app-member-mobile-web/cardCoupon/find-send-card-page")
    fun queryCouponSendRecord(@Query("clerkId") clerkId: String?,
                              @Query("storeId") storeId: String?,
                              @Query("brandId") brandId: String?,
                              @Query("pageNum") pageNum: Int = 1,
                              @Query("pageSize") pageSize: Int = 20): Flowable<Resp<Page<CouponRecord>>>

    /** 查询是否可发送卡券 */
    @GET("haoban-app-member-mobile-web/customer/app-can-send-card-coup")
    fun queryCanSendCardCoup(@Query("gicEnterpriseId") gicEnterpriseId: String? = ""): Flowable<Resp<Boolean>>

}
