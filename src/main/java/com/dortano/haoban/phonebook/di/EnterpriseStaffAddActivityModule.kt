/*
 * Koin module that builds the staff-add view model from two type-resolved dependencies and
 * supplies its model through a factory.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.EnterpriseStaffAddModel
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enterpriseStaffAddActivityModule = module {
    viewModel {
        EnterpriseStaffAddViewModel(get(), get())
    }
    /** Factory */
    factory {
        // Creates a new model on every request.
        EnterpriseStaffAddModel(get())
    }
}
