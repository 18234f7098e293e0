/*
 * Wraps the logout request as a Completable from a SettingApi built on Koin's Retrofit.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi

import io.reactivex.Completable

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Retrofit

class SettingModel(application: Application) : BaseModel(application) {

    /**
     * Because it is resolved lazily, Koin must be started before the first logout call rather than
     * at construction.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>(Retrofit::class, null, null)
            .create(SettingApi::class.java)
    }

    /**
     * 退出登录
     */
    fun loginOut(): Completable = api.loginOut()
}
