/*
 * Koin definitions for the architecture department selection screen; each get() resolves a
 * constructor argument by type from the loaded modules.
 */
package com.dortano.haoban.phonebook.di.departmentSelection

import com.dortano.haoban.phonebook.mvvm.model.ArchitectureDepartmentSelectionModel
import com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val architectureDepartmentSelectionActivityModule = module {
    viewModel {
        ArchitectureDepartmentSelectionViewModel(
            get(),
            get()
        )
    }
    // factory builds a new model on every resolution, so no instance is shared.
    factory {
        ArchitectureDepartmentSelectionModel(get())
    }
}
