/*
 * Registers a Koin module that supplies the container view model and its model; each get()
 * resolves a dependency by type from other registered definitions.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.di

import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.model.StaffSelectionContainerModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val staffSelectionContainerFragmentModule = module {
    viewModel {
        StaffSelectionContainerViewModel(get(), get())
    }

    // factory builds a new model instance on every request instead of sharing one.
    factory {
        StaffSelectionContainerModel(get())
    }
}
