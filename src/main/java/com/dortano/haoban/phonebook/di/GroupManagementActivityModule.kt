/*
 * Registers the group-management view model and its model with Koin so they can be injected.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.GroupManagementModel
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val groupManagementActivityModule = module {
  viewModel { GroupManagementViewModel(get(), get()) }
  // `factory` builds a new model instance every time one is resolved.
  factory {  GroupManagementModel(get()) }
}
