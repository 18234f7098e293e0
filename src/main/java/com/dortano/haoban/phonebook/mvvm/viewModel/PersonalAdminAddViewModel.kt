/*
 * Pairs PersonalAdminAddModel with the application through BaseViewModel and declares no members
 * of its own.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.PersonalAdminAddModel

class PersonalAdminAddViewModel(application: Application, model: PersonalAdminAddModel) : BaseViewModel<PersonalAdminAddModel>(application, model)
