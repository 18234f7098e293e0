/*
 * Loads the child departments of a parent through an ArchitectureApi service that is created
 * lazily from the Retrofit instance in Koin's global context. The response is then unwrapped to
 * its department list.
 */
package com.dortano.haoban.phonebook.mvvm.model.groupSelection

import android.app.Application
import android.text.TextUtils

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class DepartmentSelectionModel(application: Application) : BaseModel(application) {
  private val architectureApi by lazy {
    GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
  }

  fun loadDepartments(enterpriseId: String?, parentId: String?): Single<List<HBDepartment>> {
    return architectureApi
        .getOrganizationDepartmentList(enterpriseId, if (TextUtils.isEmpty(parentId)) "0" else parentId)
        .map { it.departmentList }
  }
}
