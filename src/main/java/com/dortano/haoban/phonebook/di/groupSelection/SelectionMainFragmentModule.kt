/*
 * Koin definitions for the selection main screen; the model and adapter are factories, so each
 * resolution builds a new instance rather than sharing one.
 */
package com.dortano.haoban.phonebook.di.groupSelection

import com.dortano.haoban.phonebook.mvvm.model.groupSelection.SelectionMainModel
import com.dortano.haoban.phonebook.mvvm.view.adapter.GroupSelectionAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.SelectionMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val selectionMainFragmentModule = module {
    viewModel {
        // Each get() is resolved by its parameter type when the view model is created.
        SelectionMainViewModel(get(), get())
    }
    factory {
        SelectionMainModel(get())
    }
    factory { GroupSelectionAdapter() }
}
