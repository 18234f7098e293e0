/*
 * Passes department updates, deletions and detail lookups through to ManagerCenterApi. Every
 * argument is forwarded unchanged, and the Completable or Single comes back without any scheduling
 * added.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import com.dortano.haoban.phonebook.mvvm.model.api.response.SettingDetailResponse

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ManagementModel(application: Application) : BaseModel(application) {

    /**
     * Created on first access from the Retrofit held in Koin's global context.
     */
    private val api: ManagerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * All nine arguments are nullable and are forwarded in this exact order, so any change here
     * must match the API method's parameter order.
     */
    fun updateDepartment(
        name: String?,
        parentId: String?,
        managerClerkIds: List<String>?,
        noPreCherkIds: List<String>?,
        allowCherkIds: List<String>?,
        allowDepartIds: List<String>?,
        type: Int?,
        groupId: String?,
        enterpriseId: String?
    ): Completable = api.updateDepartment(name, parentId, managerClerkIds, noPreCherkIds, allowCherkIds, allowDepartIds, type, groupId, enterpriseId)

    fun deleteDepartment(departmentId: String?): Completable = api.deleteDepartment(departmentId)

    fun loadDepartmentDetail(groupId: String?, enterpriseId: String?): Single<SettingDetailResponse> =
        api.departmentDetail(groupId, enterpriseId)

}
