/*
 * Joins `StoreModel` to the base view model with nothing added, so all behaviour is inherited.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.StoreModel

class StoreViewModel(
        application: Application,
        model: StoreModel
) : BaseViewModel<StoreModel>(application, model)
