/*
 * Wraps the architecture API to load the groups and the paged stores under a parent node. The
 * Retrofit service is built lazily from the Retrofit instance held in Koin's global context, so
 * Koin must be started before either method is first called. Both methods return the Rx sources
 * without subscribing to them.
 */
package com.dortano.haoban.phonebook.mvvm.model.storeRadio

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi

import io.reactivex.Maybe
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StoreRadioGroupModel(application: Application) : BaseModel(application) {

    /**
     * Built once and then reused; lazy delays the Koin lookup until the first request, so creating
     * the model does not itself need Koin.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
    }

    /**
     * 获取 parentId 下的子分组
     */
    fun groupList(enterpriseId: String?, parentId: String): Single<List<HBGroup>> {
        // Keeps only the groupList field of the response, so the Single emits the list itself; an
        // error from the request passes through the map unchanged.
        return api.getStoreArchitectureGroupList(enterpriseId, parentId)
            .map { it.groupList }
    }

    fun storePage(
        enterpriseId: String?,
        parentId: String?,
        curPage: Int,
        pageSize: Int
    ): Maybe<Page<HBStore>> {
        // Returns the API's Maybe as is: curPage and pageSize are forwarded without checks, and a
        // null enterpriseId or parentId is passed straight to the API.
        return api.getStoreArchitectureStoreList(enterpriseId, parentId, curPage, pageSize)
    }

}
