/*
 * Declares the Retrofit calls for the organization and store trees: listing brands, groups,
 * departments, stores and staff, searching them, the enterprise dismissal flow, and two permission
 * checks. Every method returns an RxJava type, so nothing is sent until a caller subscribes.
 * Retrofit leaves out any @Query or @Field argument passed as null. Several methods share one path
 * and differ only in the filters they send or the type the reply is parsed into.
 */
package com.dortano.haoban.phonebook.mvvm.model.api

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.DismissResp
import com.dortano.haoban.phonebook.mvvm.model.api.response.BrandListResponse
import com.dortano.haoban.phonebook.mvvm.model.api.response.DepartmentListResponse
import com.dortano.haoban.phonebook.mvvm.model.api.response.GroupListResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ArchitectureApi {

    /**
     * Shares department/list with getStoreArchitectureGroupList and the two-argument
     * getOrganizationDepartmentList; this one sends only enterpriseId and reads the reply as
     * BrandListResponse.
     */
    @GET("haoban-mobile-app-web/department/list")
    fun getStoreArchitectureBrandList(@Query("enterpriseId") enterpriseId: String?): Single<BrandListResponse>

    @GET("haoban-mobile-app-web/department/list")
    fun getStoreArchitectureGroupList(@Query("enterpriseId") enterpriseId: String?, @Query("groupId") parentId: String?): Single<GroupListResponse>

    @GET("haoban-mobile-app-web/store/listByPage")
    fun getStoreArchitectureStoreList(@Query("enterpriseId") enterpriseId: String?, @Query("storeGroupId") storeGroupId: String?, @Query("pageNum") curPage: Int?, @Query("pageSize") pageSize: Int?): Maybe<Page<HBStore>>

    /**
     * The one-argument overload goes to topDepartment, while the overload below goes to
     * department/list, so calling that one with a null groupId is not the same request as calling
     * this one.
     */
    @GET("haoban-mobile-app-web/department/topDepartment")
    fun getOrganizationDepartmentList(@Query("enterpriseId") enterpriseId: String?): Single<DepartmentListResponse>

    @GET("haoban-mobile-app-web/department/list")
    fun getOrganizationDepartmentList(@Query("enterpriseId") enterpriseId: String?, @Query("groupId") groupId: String?): Single<DepartmentListResponse>

    @GET("haoban-mobile-app-web/employee/listByPage")
    fun getOrganizationStaffList(@Query("enterpriseId") enterpriseId: String?, @Query("departmentId") parentId: String?, @Query("pageNum") curPage: Int?, @Query("pageSize") pageSize: Int?): Maybe<Page<HBStaff>>

    @GET("haoban-mobile-app-web/employee/listByPage")
    fun getStoreArchitectureStaffLisst(@Query("enterpriseId") enterpriseId: String?, @Query("storeId") storeId: String?, @Query("pageNum") curPage: Int?, @Query("pageSize") pageSize: Int?): Single<Page<HBStaff>>

    /**
     * Unlike the two listByPage variants above, pageNum and pageSize are non-null and always sent.
     * Both departmentId and storeId can be given, and a null one is left out, so either filter can
     * be used alone.
     */
    @GET("haoban-mobile-app-web/employee/listByPage")
    fun getStaffList(@Query("enterpriseId") enterpriseId: String?, @Query("departmentId") parentId: String?, @Query("storeId") storeId: String?, @Query("pageNum") curPage: Int, @Query("pageSize") pageSize: Int): Single<Page<HBStaff>>

    /**
     * Shares department/search with searchDepartments; the reply is read as HBGroup here and as
     * HBDepartment there, and isStoreGroup goes as a string.
     */
    @GET("haoban-mobile-app-web/department/search")
    fun searchGroups(@Query("enterpriseId") enterpriseId: String?, @Query("keyWord") keyWord: String?, @Query("isStoreGroup") isStoreGroup: String?): Maybe<List<HBGroup>>

    @GET("haoban-mobile-app-web/store/search")
    fun searchStores(@Query("enterpriseId") enterpriseId: String?, @Query("keyWord") keyWord: String?): Maybe<List<HBStore>>

    @GET("haoban-mobile-app-web/department/search")
    fun searchDepartments(@Query("enterpriseId") enterpriseId: String?, @Query("keyWord") keyWord: String?, @Query("isStoreGroup") isStoreGroup: String?): Maybe<List<HBDepartment>>

    @GET("haoban-mobile-app-web/employee/searchpage")
    fun searchStaffs(@Query("enterpriseId") enterpriseId: String?, @Query("keyWord") keyWord: String?, @Query("searchType") searchType: String?): Single<List<HBStaff>>

    @FormUrlEncoded
    @POST("haoban-mobile-app-web/enterprise/find-enterprise-dismiss-related")
    fun isEnterpriseDismissing(@Field("enterpriseId") enterpriseId: String? = null): Maybe<DismissResp>

    /**
     * dismissReason defaults to 1 and, as a non-null Int, is always posted; enterpriseId and
     * dismissDesc are posted only when non-null.
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/enterprise/dismiss-enterprise")
    fun dismissEnterprise(@Field("enterpriseId") enterpriseId: String? = null, @Field("dismissReason") dismissReason: Int = 1, @Field("dismissDesc") dismissDesc: String? = null): Completable

    @FormUrlEncoded
    @POST("haoban-mobile-app-web/enterprise/enterprise-cancle-dismiss")
    fun cancelEnterpriseDismiss(@Field("enterpriseId") enterpriseId: String? = null): Completable

    /**
     * type defaults to 1 and is always sent; the reply body is read as a bare Boolean.
     */
    @GET("haoban-mobile-app-web/is-gicenterprise-related")
    fun checkGicRelated(@Query("businessId") businessId: String? = null, @Query("enterpriseId") enterpriseId: String? = null, @Query("type") type: Int = 1): Single<Boolean>

    /**
     * 查询当前用户对门店是否有操作权限
     */
    @GET("haoban-mobile-app-web/store/isHasOperationPression")
    fun isHasOperationPression(@Query("storeId") storeId: String? = null): Single<Boolean>

}
