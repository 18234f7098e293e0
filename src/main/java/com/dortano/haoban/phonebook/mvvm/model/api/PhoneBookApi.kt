/*
 * Declares the Retrofit calls for the phone book: the home list, breadcrumbs, staff selection by
 * organization or store filters, staff detail and deletion, store search under a brand, shared
 * contacts, a permission check, and transferring clerks between stores. Two body-bearing methods
 * turn a request object into the arguments of an annotated overload, so callers can pass either
 * the object or the raw values. Requests mix GET queries, a POST that still sends its ids as query
 * parameters (deleteStaffs), and form-encoded POSTs whose fields go in the body. transferClerks
 * defaults to page 1 with 20 per page.
 */
package com.dortano.haoban.phonebook.mvvm.model.api

import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.TransferClerk
import com.dortano.haoban.phonebook.mvvm.model.api.response.PhoneBook
import com.dortano.haoban.phonebook.mvvm.model.api.response.SelectOrganizationStaffResponse
import com.dortano.haoban.phonebook.mvvm.model.api.response.SelectStoreStaffResponse
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.OrganizationStaffRequest
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.StoreStaffRequest
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 通讯录相关接口
 */
interface PhoneBookApi {

    /**
     * 通讯录首页列表
     */
    @GET("haoban-mobile-app-web/index")
    fun getPhoneBookMain(): Single<List<PhoneBook>>


    /**
     * 获取面包屑信息
     */
    @GET("haoban-mobile-app-web/getCrumbs")
    fun getCrumbs(@Query("enterpriseId") enterpriseId: String?, @Query("id") id: String?, @Query("type") type:Int?): Single<List<BreadCrumb>>



    /**
     * 组织架构员工列表: the request's department and staff ids go out as the two-list overload's query.
     */
    fun selectOrganizationStaffs(request: OrganizationStaffRequest?): Single<SelectOrganizationStaffResponse> =
        selectOrganizationStaffs(request?.departmentList?.mapNotNull { it.departmentId }, request?.staffList?.mapNotNull { it.staffId })


    /**
     * The request overload calls this one, passing each department's departmentId and each staff's
     * staffId with null ids dropped. Each list becomes a repeated query parameter, and a null
     * request sends neither.
     */
    @GET("haoban-mobile-app-web/employee/selEmployee")
    fun selectOrganizationStaffs(@Query("deptIds") deptIds: List<String>?, @Query("employeeIds") employeeIds: List<String>?): Single<SelectOrganizationStaffResponse>


    /**
     * Same endpoint and lists as the overload above, plus enterpriseId, which is left out when
     * null.
     */
    @GET("haoban-mobile-app-web/employee/selEmployee")
    fun selectOrganizationStaffs(@Query("deptIds") deptIds: List<String>?, @Query("employeeIds") employeeIds: List<String>?, @Query("enterpriseId") enterpriseId: String?): Single<SelectOrganizationStaffResponse>

    /**
     * 门店架构员工列表: the request's filters and ids go out as the eight-argument overload's query.
     */
    fun selectStoreStaffs(request: StoreStaffRequest?, employeeIds: List<String>?): Single<SelectStoreStaffResponse> =
        selectStoreStaffs(request?.storeTypes, request?.isManager, request?.provinceIds, request?.cityIds, request?.areaIds, request?.shopIds, request?.deptIds, employeeIds)

    /**
     * The request overload calls this one, passing the request's fields with employeeIds supplied
     * separately. provinceIds, cityIds and areaIds each carry a single Int. storeTypes, isManager
     * and the id lists repeat once per element, and shopIds goes out under the key storeIds.
     */
    @GET("haoban-mobile-app-web/employee/selStoreEmployee")
    fun selectStoreStaffs(@Query("storeTypes") storeTypes: List<Int>?, @Query("isManager") isManager: List<Int>?, @Query("provinceIds") provinceIds: Int?, @Query("cityIds") cityIds: Int?, @Query("areaIds") areaIds: Int?, @Query("storeIds") shopIds: List<String>?, @Query("deptIds") deptIds: List<String>?, @Query("employeeIds") employeeIds: List<String>?): Single<SelectStoreStaffResponse>


    /**
     * 员工信息
     */
    @GET("haoban-mobile-app-web/employee/detail")
    fun phoneBookstaffDetail(@Query("clerkId") clerkId: String?): Single<StaffRecord>

    /**
     * 删除员工
     */
    @POST("haoban-mobile-app-web/employee/del")
    fun deleteStaffs(@Query("ids") clerkIds: String?, @Query("enterpriseId") enterpriseId: String?): Completable

    /**
     * 搜索品牌下门店
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/store/search-no-pression")
    fun searchStoreForBrand(@Field("storeId") storeId: String?, @Field(value = "keyWord") keyWord: String, @Field("enterpriseId") enterpriseId: String?): Single<List<HBStore>>

    /**
     * Unlike the other calls here, it takes no arguments, so no enterprise or clerk id is sent
     * with it.
     */
    @GET("haoban-mobile-app-web/shared-contact/find-shared-contact")
    fun getSharedPhoneBook() : Single<List<SharedEnterprise>>

    /**
     * 根据当前用户和要操作的员工Id判断当前用户是否有权限操作该员工
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/employee/is-clerk-operation")
    fun hasClerkPermission(@Field("employeeClerkId") id: String) : Single<Boolean>

    /**
     * 员工转店
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/employee/tranfer")
    fun transfer(@Field("storeId") storeId: String, @Field("employeeClerkIds") employeeClerkIds: String, @Field("brandId") brandId: String, @Field("enterpriseId") enterpriseId: String): Maybe<Boolean>

    /**
     * 转店员工分页列表
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/employee/list-tranfer-clerk")
    fun transferClerks(@Field("storeId") storeId: String?, @Field("enterpriseId") enterpriseId: String?, @Field("pageNum") pageNum: Int = 1, @Field("pageSize") pageSize: Int = 20): Single<Page<TransferClerk>>
}
