/*
 * Tells Koin how to build ArchitectureStaffSelectionViewModel from two resolved dependencies and
 * ArchitectureStaffSelectionModel from one, each matched by its parameter type.
 */
package com.dortano.haoban.phonebook.di.staffSelection

import com.dortano.haoban.phonebook.mvvm.model.ArchitectureStaffSelectionModel
import com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val architectureStaffSelectionActivityModule = module {
    viewModel {
        ArchitectureStaffSelectionViewModel(
                get()
                ,get()
        )
    }

    // A factory definition yields a new model on every resolution instead of sharing one.
    factory{
        ArchitectureStaffSelectionModel(get())
    }
}
