/*
 * Binds StoreHomeImageModel to the base view model and adds no state or behaviour of its own.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.StoreHomeImageModel

class StoreHomeImageViewModel(application: Application,model:StoreHomeImageModel): BaseViewModel<StoreHomeImageModel>(application,model)
