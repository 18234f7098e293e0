/*
 * Declares Koin bindings for enterprise selection, with each constructor argument resolved by type
 * from the loaded modules.
 */
package com.dortano.haoban.phonebook.di.groupSelection

import com.dortano.haoban.phonebook.mvvm.model.groupSelection.EnterpriseSelectionModel
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.EnterpriseSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enterpriseSelectionFragmentModule = module {
    viewModel {
        EnterpriseSelectionViewModel(get(), get())
    }

    // factory builds a new model on every injection, so no instance is shared.
    factory {
        EnterpriseSelectionModel(get())
    }
}
