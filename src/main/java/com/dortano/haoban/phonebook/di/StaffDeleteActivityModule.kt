/*
 * Registers the staff-delete view model and its model with Koin, filling constructor arguments by
 * type.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StaffDeleteModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StaffDeleteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val staffDeleteActivityModule = module {
    viewModel { StaffDeleteViewModel(get(), get()) }
    // A new instance is created on every resolution.
    factory { StaffDeleteModel(get()) }
}
