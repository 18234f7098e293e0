/*
 * Declares the Retrofit calls an administrator uses to create, edit and delete departments, staff,
 * stores and enterprises. All of them are GET requests carrying every value as a query parameter,
 * except the logo upload, which posts form fields. A null argument is left out of the URL, and a
 * List argument is repeated once per element. Five methods hit store/update, each sending a
 * different subset of store fields.
 */
package com.dortano.haoban.phonebook.mvvm.model.api

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.phonebook.mvvm.model.api.response.SettingDetailResponse
import com.dortano.haoban.phonebook.mvvm.model.api.response.StoreInDoorImageResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ManagerCenterApi {

    /**
     * Each id list becomes a repeated parameter; for example, managerClerkIds ["a","b"] gives
     * managerClerkIds=a&managerClerkIds=b, and an empty list adds nothing. groupId is the same key
     * that departmentDetail and deleteDepartment use for a department.
     */
    @GET("haoban-mobile-app-web/department/update")
    fun updateDepartment(@Query("name") name: String?,
                         @Query("parentId") parentId: String?,
                         @Query("managerClerkIds") managerClerkIds: List<String>?,
                         @Query("noPreCherkIds") noPreCherkIds: List<String>?,
                         @Query("allowCherkIds") allowCherkIds: List<String>?,
                         @Query("allowDepartIds") allowDepartIds: List<String>?,
                         @Query("type") type: Int?,
                         @Query("groupId") groupId: String?,
                         @Query("enterpriseId") enterpriseId: String?): Completable

    @GET("haoban-mobile-app-web/department/detail")
    fun departmentDetail(@Query("groupId") groupId: String?,
                         @Query("enterpriseId") enterpriseId: String?): Single<SettingDetailResponse>

    /**
     * Unlike the other create and update calls, this one returns the reply body as a String, so
     * callers get a value back rather than only completion.
     */
    @GET("haoban-mobile-app-web/department/insert")
    fun addDepartment(@Query("enterpriseId") enterpriseId: String?,
                      @Query("parentId") parentId: String?,
                      @Query("name") name: String?): Single<String>

    @GET("haoban-mobile-app-web/department/del")
    fun deleteDepartment(@Query("groupId") groupId: String?): Completable

    /**
     * Shares employee/add with addStoreClerk. This variant ties the new employee to departmentId
     * and carries isManager and managerMode as strings; the store variant sends storeId and code
     * instead.
     */
    @GET("haoban-mobile-app-web/employee/add")
    fun addDepartmentStaff(@Query("enterpriseId") enterpriseId: String?,
                           @Query("departmentId") departmentId: String?,
                           @Query("isManager") isManager: String?,
                           @Query("managerMode") managerMode: String?,
                           @Query("positionName") positionName: String?,
                           @Query("name") name: String?,
                           @Query("phoneNumber") phoneNumber: String?,
                           @Query("nationcode") nationCode: String?): Completable

    /**
     * The manager's name, phone, code and nationcode travel in the same request as the store
     * fields.
     */
    @GET("haoban-mobile-app-web/store/insert")
    fun addStore(@Query("enterpriseId") enterpriseId: String?,
                 @Query("storeGroupId") storeGroupId: String?,
                 @Query("storeCode") storeCode: String?,
                 @Query("storeName") storeName: String?,
                 @Query("managerName") managerName: String?,
                 @Query("managerPhone") managerPhone: String?,
                 @Query("managerCode") managerCode: String?,
                 @Query("brandId") brandId: String?,
                 @Query("managerNationcode") managerNationCode: String?): Completable

    @GET("haoban-mobile-app-web/employee/add")
    fun addStoreClerk(@Query("enterpriseId") enterpriseId: String?,
                      @Query("storeId") storeId: String?,
                      @Query("positionName") positionName: String?,
                      @Query("code") code: String?,
                      @Query("name") name: String?,
                      @Query("phoneNumber") phoneNumber: String?,
                      @Query("nationcode") nationCode: String?): Completable


    /**
     * All ids travel in one string parameter, so a caller deleting several must join them first;
     * deleteStore instead takes a list and repeats the ids parameter.
     */
    @GET("haoban-mobile-app-web/employee/del")
    fun deleteStaff(@Query("ids") ids: String?): Completable

    @GET("haoban-mobile-app-web/store/findStoreById")
    fun storeDetail(@Query("storeId") storeId: String?, @Query("enterpriseId") enterpriseId: String?): Single<StoreMessage>

    /**
     * The full-form store/update. informationUpdateType is a non-null Int and is always sent,
     * while each nullable field is sent only when non-null.
     */
    @GET("haoban-mobile-app-web/store/update")
    fun updateStoreDetail(@Query("enterpriseId") enterpriseId: String?,
                          @Query("brandId") brandId: String?,
                          @Query("storeGroupId") storeGroupId: String?,
                          @Query("storeId") storeId: String?,
                          @Query("storeName") storeName: String?,
                          @Query("storeCode") storeCode: String?,
                          @Query("phoneNumber") phoneNumber: String?,
                          @Query("code") code: String?,
                          @Query("imageUrls") imageUrls: String?,
                          @Query("storeArea") storeArea: String?,
                          @Query("openTime") openTime: String?,
                          @Query("closeTime") closeTime: String?,
                          @Query("countryId") countryId: String?,
                          @Query("provinceId") provinceId: String?,
                          @Query("cityId") cityId: String?,
                          @Query("areaId") areaId: String?,
                          @Query("postAddress") postAddress: String?,
                          @Query("informationUpdateType") informationUpdateType: Int): Completable

    /**
     * Same endpoint as updateStoreDetail, sending only the ids, the address fields and
     * informationUpdateType. updateOpenTime and updateStoreIndoorImages below follow the same
     * pattern for hours and images.
     */
    @GET("haoban-mobile-app-web/store/update")
    fun updateStoreAddress(@Query("enterpriseId") enterpriseId: String?, @Query("brandId") brandId: String?, @Query("storeGroupId") storeGroupId: String?, @Query("storeId") storeId: String?, @Query("postAddress") postAddress: String?, @Query("provinceId") provinceId: String?, @Query("cityId") cityId: String?, @Query("areaId") areaId: String?,@Query("informationUpdateType") informationUpdateType: Int): Completable

    @GET("haoban-mobile-app-web/store/update")
    fun updateOpenTime(@Query("enterpriseId") enterpriseId: String?, @Query("brandId") brandId: String?, @Query("storeGroupId") storeGroupId: String?, @Query("storeId") storeId: String?, @Query("openTime") openTime: String?, @Query("closeTime") closeTime: String?,@Query("informationUpdateType") informationUpdateType: Int): Completable

    @GET("haoban-mobile-app-web/app-find-store-image")
    fun getStoreInDoorImage(@Query("enterpriseId") enterpriseId: String?, @Query("storeId") storeId: String?): Single<StoreInDoorImageResponse>

    @GET("haoban-mobile-app-web/store/update")
    fun updateStoreIndoorImages(@Query("enterpriseId") enterpriseId: String?, @Query("brandId") brandId: String?, @Query("storeGroupId") storeGroupId: String?, @Query("storeId") storeId: String?, @Query("storeCode") storeCode: String?, @Query("imageUrls") imageUrls: String?,@Query("informationUpdateType") informationUpdateType: Int): Completable

    /**
     * The only store/update variant without informationUpdateType, so that parameter is never
     * sent. It is also the only one that sends managerName and managerNationcode.
     */
    @GET("haoban-mobile-app-web/store/update")
    fun updateStore(@Query("enterpriseId") enterpriseId: String?, @Query("storeId") storeId: String?, @Query("storeGroupId") storeGroupId: String?, @Query("storeCode") storeCode: String?, @Query("storeName") storeName: String?, @Query("managerName") managerName: String?, @Query("code") code: String?, @Query("managerNationcode") managerNationCode: String?): Completable

    /**
     * The scale value goes out under the key staffNumber, and userJson is passed as one prebuilt
     * string. The created enterprise comes back as an HBEnterprise.
     */
    @GET("haoban-mobile-app-web/enterprise/insert")
    fun createEnterprise(@Query("enterpriseName") enterpriseName: String?,
                         @Query("staffNumber") enterpriseScaleIdValue: Int?,
                         @Query("provinceId") provinceId: String?,
                         @Query("cityId") cityId: String?,
                         @Query("areaId") areaId: String?,
                         @Query("userJson") userJSON: String?): Single<HBEnterprise>

    @GET("haoban-mobile-app-web/store/delByIds")
    fun deleteStore(@Query("enterpriseId") enterpriseId: String?, @Query("ids") storeIdList: List<String>?): Completable

    /**
     * Form-encoded POST, so both fields go in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/enterprise/update-enterprise-logo")
    fun uploadEnterpriseLogo(@Field("enterpriseId") enterpriseId: String?, @Field("logoUrl") logoUrl: String?): Completable

}
