/*
 * Binds the collection screen's model to the shared view model base and adds no state or behavior
 * of its own.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.personalcenter.mvvm.model.MyCollectionModel

class MyCollectionViewModel(application: Application, model: MyCollectionModel) : BaseViewModel<MyCollectionModel>(application, model)
