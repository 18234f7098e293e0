/*
 * Adds a store clerk through ManagerCenterApi.addStoreClerk and returns its Completable.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Completable

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StoreAssistantAddModel(application: Application) : BaseModel(application) {
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    fun addStoreStaff(enterpriseId: String?, name: String?, phoneNumber: String?, positionName: String?,
                      code: String?, storeId: String?, nationCode: String?): Completable {
        // The API takes arguments in a different order from this method: storeId moves to second
        // place, and name and phoneNumber come after code, so keep them matched by meaning when
        // either signature changes.
        return api.addStoreClerk(enterpriseId, storeId, positionName, code, name, phoneNumber, nationCode)
    }


}
