/*
 * Exposes a breadcrumb lookup by passing its arguments straight to a Retrofit-built PhoneBookApi
 * service. Both API services are built lazily from the Retrofit instance held in Koin's global
 * context, so Koin must be started before the first call.
 */
package com.dortano.haoban.phonebook.mvvm.model.departmentRadio

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class DepartmentRadioModel(application: Application) : BaseModel(application) {
  /**
   * Built once on first access; later calls reuse the same service object.
   */
  private val phoneBookApi by lazy {
    GlobalContext.get().koin.get<Retrofit>().create(
        PhoneBookApi::class.java
    )
  }

  private val architectureApi by lazy {
    GlobalContext.get().koin.get<Retrofit>().create(
        ArchitectureApi::class.java
    )
  }

  /**
   * Returns the API's Single unchanged, so the caller subscribes and chooses threads.
   */
  fun getCrumbs(enterpriseId: String?, crumbId: String?, crumbType: Int): Single<List<BreadCrumb>> {
    return phoneBookApi.getCrumbs(enterpriseId, crumbId, crumbType)
  }
}
