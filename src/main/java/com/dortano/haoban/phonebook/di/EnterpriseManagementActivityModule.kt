/*
 * Registers with Koin how to build the enterprise management view model and its model, with Koin
 * resolving each constructor argument by type.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.EnterpriseManagementModel
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enterpriseManagementActivityModule = module {
    viewModel {
        EnterpriseManagementViewModel(get(), get())
    }
    /** Factory */
    factory {
        // Creates a new model on every request.
        EnterpriseManagementModel(get())
    }
}
