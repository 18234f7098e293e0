/*
 * Creates a department under a given parent through ManagerCenterApi, whose service proxy is built
 * lazily from Koin's global Retrofit. The Single emits whatever String the service returns, and
 * null ids or name are passed on unchanged.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class SubdivisionAddModel(application: Application) : BaseModel(application) {
    private val api: ManagerCenterApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java) }

    fun addDepartment(enterpriseId: String?, parentId: String?, name: String?): Single<String> =
        api.addDepartment(enterpriseId, parentId, name)
}
