/*
 * Binds `StoreTypeModel` to the shared base view model and adds no state or behaviour of its own.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.StoreTypeModel

class StoreTypeViewModel(
        application: Application,
        model: StoreTypeModel
) : BaseViewModel<StoreTypeModel>(application, model)
