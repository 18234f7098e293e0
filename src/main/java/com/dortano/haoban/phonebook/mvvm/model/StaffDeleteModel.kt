/*
 * Loads paged staff lists from ArchitectureApi. Each method passes its arguments straight through
 * and returns the service's reactive type unchanged.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi

import io.reactivex.Maybe
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StaffDeleteModel(application: Application) : BaseModel(application) {
    private val architectureApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
    }

    /**
     * Returns a Single, so the subscriber gets exactly one page or an error.
     */
    fun loadStaffList(enterpriseId: String?, parentId: String?, storeId: String?, curPage: Int, pageSize: Int): Single<Page<HBStaff>> {
        return architectureApi.getStaffList(enterpriseId, parentId, storeId, curPage, pageSize)
    }

    /**
     * Returns a Maybe, unlike loadStaffList, so the subscriber may get completion without
     * receiving any page.
     */
    fun loadOrganizationArchitectureStaffs(enterpriseId: String?, parentId: String?, curPage: Int, pageSize: Int): Maybe<Page<HBStaff>> {
        return architectureApi.getOrganizationStaffList(enterpriseId, parentId, curPage, pageSize)
    }


}
