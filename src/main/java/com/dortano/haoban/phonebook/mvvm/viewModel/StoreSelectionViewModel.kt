/*
 * Store selection view model with no members of its own, so everything comes from BaseViewModel
 * and its StoreSelectionModel.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.StoreSelectionModel

class StoreSelectionViewModel (application: Application, model: StoreSelectionModel): BaseViewModel<StoreSelectionModel>(application, model) {
}
