/*
 * Registers Koin bindings for the personal admin add screen, building its view model from two
 * dependencies the container resolves.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.PersonalAdminAddModel
import com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val personalAdminAddActivityModule = module {
    viewModel {
        PersonalAdminAddViewModel(
            get(),
            get()
        )
    }
    // Factory scope creates a new model on every lookup instead of sharing one.
    factory {
        PersonalAdminAddModel(
            get()
        )
    }
}
