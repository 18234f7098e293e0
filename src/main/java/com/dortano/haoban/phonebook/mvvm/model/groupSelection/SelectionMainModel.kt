/*
 * Declares a model with an enterprise-list loader keyed by user name.
 */
package com.dortano.haoban.phonebook.mvvm.model.groupSelection

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBEnterprise

import io.reactivex.Single

class SelectionMainModel(application: Application) : BaseModel(application) {

  /**
   * The return type is nullable, so callers must check for null before subscribing.
   */
  fun loadEnterpriseList(userName: String): Single<List<HBEnterprise>>? {

    return null
  }
}
