/*
 * Creates a store by forwarding all nine arguments, in the same order, to
 * ManagerCenterApi.addStore and returning its Completable, which does nothing until subscribed.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Completable

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StoreAddModel(application: Application) : BaseModel(application) {
    /**
     * Resolved lazily from the Koin-held Retrofit, so the first access needs Koin already started.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    fun addStore(enterpriseId: String?, storeGroupId: String?, storeCode: String?, storeName: String?,
                 clerkName: String?, phoneNumber: String?, managerCode: String?, brandId: String?, managerNationCode: String?): Completable {
        return api.addStore(enterpriseId, storeGroupId, storeCode, storeName, clerkName, phoneNumber, managerCode, brandId, managerNationCode)
    }
}
