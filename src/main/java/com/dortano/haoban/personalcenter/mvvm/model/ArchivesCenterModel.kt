/*
 * Loads the current staff member by calling FunctionApi's user info endpoint and mapping the
 * response to its user field. The service is built lazily from Koin's Retrofit on first use.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.function.mvvm.model.api.FunctionApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ArchivesCenterModel(application: Application) : BaseModel(application) {

    private val api by lazy { GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java) }

    fun loadStaff(): Single<HBStaff> = api.userInfoResponse().map { main -> main.user }

}
