/*
 * Registers the staff-add view model and its model with Koin so screens can inject them.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StaffAddModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val staffAddActivityModule = module {
    viewModel { StaffAddViewModel(get(), get()) }
    // Factory scope gives a new instance each time one is resolved.
    factory { StaffAddModel(get()) }
}
