/*
 * Koin definitions for the department selection fragment: a view model with two injected
 * arguments, and a model rebuilt on every resolution.
 */
package com.dortano.haoban.phonebook.di.groupSelection

import com.dortano.haoban.phonebook.mvvm.model.groupSelection.DepartmentSelectionModel
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.DepartmentSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val departmentSelectionFragmentModule = module {
    viewModel { DepartmentSelectionViewModel(get(), get()) }
    factory { DepartmentSelectionModel(get()) }
}
