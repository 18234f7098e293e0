/*
 * Wraps three Retrofit service interfaces in one model and exposes RxJava calls for the directory.
 * The organization side covers departments and staff; the store side covers brands, groups, stores
 * and staff. It also offers searches, staff deletion and permission checks. Each service proxy is
 * built lazily from the Retrofit instance registered in Koin's global context, so Koin must be
 * started before the first call that uses it. Most methods pass their arguments straight through,
 * while a few reshape the response, fill in a default or turn an empty Maybe into an empty list.
 */
package com.dortano.haoban.phonebook.mvvm.model.architecture

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import com.dortano.haoban.phonebook.mvvm.model.api.response.DepartmentListResponse
import com.dortano.haoban.phonebook.mvvm.model.api.response.GroupListResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class ArchitectureModel(
    application: Application
) : BaseModel(application) {

    /**
     * Built on first access, so the Koin lookup is deferred; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one proxy.
     */
    private val architectureApi: ArchitectureApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
    }

    /**
     * Used only by deleteStaffs.
     */
    private val phoneBookApi: PhoneBookApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(PhoneBookApi::class.java)
    }

    /**
     * Used only by isEnterpriseMaster, to read the current user's roles.
     */
    private val functionApi: FunctionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    /**
     * 企业-获取组织架构部门列表
     *
     * @param enterpriseId 企业ID
     * @param groupId 父部门ID
     */
    fun getDepartmentsWithPermission(enterpriseId: String?, groupId: String?): Single<DepartmentListResponse> {
        // Hits the same endpoint as the two-argument loadDepartments but hands back the whole
        // response instead of a pair.
        return architectureApi.getOrganizationDepartmentList(enterpriseId, groupId)
    }

    /**
     * Null ids and type 1 are forwarded as given when the caller omits them.
     */
    fun checkGicRelated(
        businessId: String? = null,
        enterpriseId: String? = null,
        type: Int = 1
    ): Single<Boolean> = architectureApi.checkGicRelated(businessId, enterpriseId, type)

    /**
     * 获取部门列表
     *
     * @param enterpriseId 企业ID
     */
    fun loadDepartments(enterpriseId: String?): Single<DepartmentListResponse> {
        // Calls the API without a groupId, unlike the overloads that pass one.
        return architectureApi.getOrganizationDepartmentList(enterpriseId)
    }


    /**
     * 获取部门列表
     *
     * @param enterpriseId 企业ID
     * @param groupId 父部门ID
     */
    fun loadDepartments(enterpriseId: String?, groupId: String?): Single<Pair<HBDepartment?, List<HBDepartment>>> {
        return architectureApi.getOrganizationDepartmentList(enterpriseId, groupId)
            .map {
                // Keeps only department and departmentList, so any other fields of
                // DepartmentListResponse are dropped.
                Pair(it.department, it.departmentList)
            }
    }


    /**
     * 门店-获取品牌组
     *
     * @param enterpriseId 企业ID
     */
    fun loadStoreBrands(enterpriseId: String?): Single<List<HBBrand>> {
        return architectureApi.getStoreArchitectureBrandList(enterpriseId)
            .map {
                // Only brandList survives the mapping.
                it.brandList
            }
    }

    /**
     * 门店-获取分组列表
     *
     * @param enterpriseId 企业ID
     * @param parentId 父组ID
     */
    fun loadStoreGroups(enterpriseId: String?, parentId: String?): Single<GroupListResponse> {
        // A null or empty parentId is sent as "0", so loadStoreGroups(id, null) and
        // loadStoreGroups(id, "") make the same request, while "12" is sent unchanged.
        return architectureApi.getStoreArchitectureGroupList(
            enterpriseId,
            if (parentId.isNullOrEmpty()) "0" else parentId
        )
    }

    /**
     * 门店-获取门店分组的门店列表
     *
     * @param enterpriseId 企业ID
     * @param parentId 分组ID
     * @param curPage 页码
     * @param pageSize 页长
     */
    fun loadStoreArchitectureStores(
        enterpriseId: String?,
        parentId: String?,
        curPage: Int,
        pageSize: Int
    ): Maybe<Page<HBStore>> {
        // Pure pass-through; the Maybe may complete without a page, and callers must handle that
        // case.
        return architectureApi.getStoreArchitectureStoreList(
            enterpriseId,
            parentId,
            curPage,
            pageSize
        )
    }

    /**
     * 企业-获取员工列表
     *
     * @param enterpriseId 企业ID
     * @param parentId 部门ID
     * @param curPage 页号
     * @param pageSize 页长
     */
    fun loadOrganizationArchitectureStaffs(
        enterpriseId: String?,
        parentId: String?, curPage: Int,
        pageSize: Int
    ): Maybe<Page<HBStaff>> {
        // Same pass-through shape as the store list above, but the parentId here is a department
        // id.
        return architectureApi.getOrganizationStaffList(enterpriseId, parentId, curPage, pageSize)
    }

    /**
     * 门店-获取员工列表
     *
     * @param enterpriseId 企业ID
     * @param parentId 门店ID
     * @param curPage 页号
     * @param pageSize 页长
     */
    fun loadStoreArchitectureStaffs(
        enterpriseId: String?,
        parentId: String?, curPage: Int?,
        pageSize: Int?
    ): Single<Page<HBStaff>> {
        // Unlike the organization variant, curPage and pageSize may be null here and are forwarded
        // as null.
        return architectureApi.getStoreArchitectureStaffLisst(
            enterpriseId,
            parentId,
            curPage,
            pageSize
        )
    }


    /**
     * 企业/门店-删除员工
     *
     * @param ids 员工ID列表
     * @param enterpriseId 企业ID
     */
    fun deleteStaffs(ids: String, enterpriseId: String?): Completable {
        // The ids string is forwarded unchanged, and the call goes through phoneBookApi rather
        // than architectureApi.
        return phoneBookApi.deleteStaffs(ids, enterpriseId)
    }

    /**
     * 企业-搜索员工
     *
     * @param enterpriseId 企业ID
     * @param keyword 搜索关键字
     * @param searchType 搜索类型
     */
    fun searchStaffs(enterpriseId: String?, keyword: String?, searchType: String?): Single<List<HBStaff>> =
        architectureApi.searchStaffs(enterpriseId, keyword, searchType)


    /**
     * 企业-搜索门店
     *
     * @param enterpriseId 企业ID
     * @param keyword 搜索关键字
     */
    fun searchStores(enterpriseId: String?, keyword: String?): Single<List<HBStore>> =
        architectureApi.searchStores(enterpriseId, keyword).toSingle(listOf())

    /**
     * 企业-搜索部门
     *
     * @param enterpriseId 企业ID
     * @param keyword 搜索关键字
     */
    fun searchDepartments(enterpriseId: String?, keyword: String?): Single<List<HBDepartment>> =
        architectureApi.searchDepartments(enterpriseId, keyword, "0").toSingle(listOf())


    /**
     * 门店-搜索分组
     *
     * @param enterpriseId 企业ID
     * @param keyword 搜索关键字
     */
    fun searchGroups(enterpriseId: String?, keyword: String?): Single<List<HBGroup>> =
        architectureApi.searchGroups(enterpriseId, keyword, "1").toSingle(listOf())


    /**
     * 是否有任命店长权限
     */
    fun isHasOperationPression(storeId: String? = null): Single<Boolean> =
        architectureApi.isHasOperationPression(storeId)


    /**
     * 当前用户是否为该企业的主管理员
     */
    fun isEnterpriseMaster(enterpriseId: String?): Single<Boolean> = functionApi.userInfoResponse()
        .map { response ->
            response.roleList
                ?.filter { it.enterpriseId == enterpriseId }
                ?.firstOrNull {
                    // Only roles whose enterpriseId equals the argument are checked, and the
                    // result is true if any of them is a master admin. A null roleList or no
                    // matching role yields null, so the comparison gives false.
                    it.isMasterAdmin()
                } != null
        }
}
