/*
 * Passes enterprise creation straight to ManagerCenterApi, returning its Single<HBEnterprise>
 * unchanged.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class EnterpriseCreateModel(application: Application) : BaseModel(application) {

    /**
     * Resolved lazily from Koin's global Retrofit, so Koin must be started before the first call.
     */
    private val api: ManagerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * The nullable arguments are passed through as given; only userJson is required.
     */
    fun createEnterprise(value: String?, enterpriseScaleIdValue: Int?, selectedProvinceIDValue: String?, selectedCityIdValue: String?, selectedAreaIdValue: String?, userJson: String): Single<HBEnterprise> {
        return api.createEnterprise(value, enterpriseScaleIdValue, selectedProvinceIDValue, selectedCityIdValue, selectedAreaIdValue, userJson)
    }
}
