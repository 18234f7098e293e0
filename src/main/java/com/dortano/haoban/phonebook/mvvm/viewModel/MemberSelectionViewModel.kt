/*
 * Binds the member-selection view model to MemberSelectionModel, adding nothing beyond what
 * BaseViewModel provides.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.MemberSelectionModel

class MemberSelectionViewModel(application: Application, model: MemberSelectionModel) : BaseViewModel<MemberSelectionModel>(application, model) {

}
