/*
 * Wires the Koin dependencies for the selection search screen's view model and its architecture
 * model.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SelectionSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val selectionSearchFragmentModule = module {
    viewModel { SelectionSearchViewModel(get(), get()) }

    // This is a factory, so each lookup builds a new ArchitectureModel.
    factory { ArchitectureModel(get()) }
}
