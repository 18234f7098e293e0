/*
 * Thin model that forwards workbench requests to the WorkBenchApi Retrofit service and returns its
 * RxJava streams unchanged.
 */
package com.dortano.haoban.workbench.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.Advertisement
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.workbench.mvvm.model.api.WorkBenchApi

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class WorkbenchModel(application: Application) : BaseModel(application) {

    /**
     * Built on first access from the Retrofit instance in Koin's global context, so Koin must be
     * started before any method here is called.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(WorkBenchApi::class.java)
    }

    fun loadAdvertisement(): Single<List<Advertisement>> {
        return api.advertisementList()
    }

    /**
     * The enterpriseId is passed unchanged to the enterpriseId query parameter.
     */
    fun loadApplications(enterpriseId: String = ""): Maybe<List<InnerApplication>> {
        return api.applicationList(enterpriseId)
    }

    fun changeEnterprise(enterpriseId: String): Completable {
        return api.changeEnterprise(enterpriseId)
    }
}
