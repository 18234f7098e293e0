/*
 * Declares Koin bindings for group selection, with constructor arguments resolved by type from the
 * loaded modules.
 */
package com.dortano.haoban.phonebook.di.groupSelection

import com.dortano.haoban.phonebook.mvvm.model.groupSelection.GroupSelectionModel
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val groupSelectionActivityModule = module {
    viewModel {
        GroupSelectionViewModel(get(), get())
    }

    // single keeps one model for the whole Koin context and shares it with every injection.
    single {
        GroupSelectionModel(get())
    }
}
