/*
 * Registers with Koin the store-selection view model and model; each get() is resolved by type
 * from the definitions loaded into the container.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StoreSelectionModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeSelectionActivityModule = module {

    viewModel {
        StoreSelectionViewModel(get(), get())
    }

    factory {
        StoreSelectionModel(get())
    }
}
