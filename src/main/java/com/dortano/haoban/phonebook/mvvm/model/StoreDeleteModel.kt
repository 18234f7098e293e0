/*
 * Loads stores from ArchitectureApi and deletes them through ManagerCenterApi. Each service is
 * created lazily from the Koin-held Retrofit on first use. The list methods turn the service's
 * Maybe into a Single with toSingle.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StoreDeleteModel(application: Application) : BaseModel(application) {
    private val architectureApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
    }

    private val managerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    fun loadStoreListByGroup(groupId: String): Single<Page<HBStore>> {
        // Requests page 1 with a page size of 1. If the Maybe completes empty, toSingle emits a
        // NoSuchElementException error.
        return architectureApi.getStoreArchitectureStoreList("", groupId, 1, 1).toSingle()
    }

    /**
     * All ids go in one request, so a single Completable covers the whole batch.
     */
    fun deleteStoreFromGroup(enterpriseId: String?, ids: List<String>): Completable {
        return managerCenterApi.deleteStore(enterpriseId, ids)
    }

    fun loadStoreArchitectureStores(enterpriseId: String?, parentId: String?, curPage: Int, pageSize: Int): Single<Page<HBStore>> {
        return architectureApi.getStoreArchitectureStoreList(enterpriseId, parentId, curPage, pageSize).toSingle()
    }
}
