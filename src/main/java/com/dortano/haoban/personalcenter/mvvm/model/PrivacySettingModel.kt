/*
 * Reads and saves the privacy-agreement flag through a SettingApi created from the Retrofit
 * instance in Koin's global container, and hands the resulting Single or Completable to the caller
 * unchanged.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.PrivacySetting
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Retrofit

class PrivacySettingModel(application: Application) : BaseModel(application) {

    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>(Retrofit::class, null, null)
            .create(SettingApi::class.java)
    }

    fun getNeedAgee(): Single<PrivacySetting> = api.getPrivacySetting()

    /**
     * The flag is sent as an integer, with true becoming 1 and false becoming 0.
     */
    fun setNeedAgree(isValidate: Boolean): Completable = api.savePrivacySetting(if (isValidate) 1 else 0)

}
