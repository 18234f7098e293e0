/*
 * Thin data-access layer for the shared phone book: every method forwards its arguments straight
 * to the same lazily created Retrofit API and returns its Single. Nothing is cached or combined
 * here.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.api.SharedPhoneBookApi
import com.dortano.haoban.phonebook.mvvm.model.api.response.SharedGroupResponse

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class SharedModel(application: Application) : BaseModel(application) {

    /**
     * Resolved from Koin's global context on first use, so a Retrofit instance must already be
     * registered in Koin before any load method runs.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(SharedPhoneBookApi::class.java)
    }

    /**
     * Both group loaders call the same endpoint and pass null for the key they don't use, so a
     * group is looked up either by relation id or by group id.
     */
    fun loadGroupByRelationId(relationId: String?): Single<SharedGroupResponse> {
        return api.findSharedGroup(relationId, null)
    }

    fun loadGroup(groupId: String?): Single<SharedGroupResponse> {
        return api.findSharedGroup(null, groupId)
    }

    fun loadBreadCrumbs(relationId: String?, groupId: String?, memberId: String?): Single<List<SharedBreadCrumb>> {
        return api.getCrumbs(relationId, groupId, memberId)
    }

    fun loadStaffPage(groupId: String?, curPage: Int, pageSize: Int): Single<Page<SharedEntity>> {
        return api.getStaffPage(groupId, curPage, pageSize)
    }

    fun getStoreStaffPage(id: String?, curPage: Int, pageSize: Int): Single<Page<HBStaff>> {
        return api.getStoreStaffPage(id, curPage, pageSize)
    }

}
