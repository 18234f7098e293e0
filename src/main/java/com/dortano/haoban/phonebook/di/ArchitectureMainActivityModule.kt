/*
 * Declares a Koin module for the architecture screen. It registers three ViewModel definitions
 * through Koin's ViewModel support and registers ArchitectureMainModel as a factory. Each
 * constructor argument is resolved by type with get() from whichever modules are loaded.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.OrganizationArchitectureDepartmentViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val architectureMainActivityModule = module {
    viewModel {
        ArchitectureMainViewModel(
                get(), get()
        )
    }
    // The department and store pages of the architecture
    viewModel { OrganizationArchitectureDepartmentViewModel(get()) }
    viewModel { StoreArchitectureStoreViewModel(get()) }
    // A factory definition builds a new ArchitectureMainModel on every lookup, so no instance is
    // shared between consumers.
    factory {
        ArchitectureMainModel(
                get()
        )
    }
}
