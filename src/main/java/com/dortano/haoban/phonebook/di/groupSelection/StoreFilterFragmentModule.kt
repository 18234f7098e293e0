/*
 * Koin definitions for the store filter screen: the view model resolves both constructor arguments
 * from the container, and each resolution builds a new model.
 */
package com.dortano.haoban.phonebook.di.groupSelection

import com.dortano.haoban.phonebook.mvvm.model.groupSelection.StoreFilterModel
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.StoreFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeFilterFragmentModule = module {
    viewModel {
        StoreFilterViewModel(get(), get())
    }
    factory {
        StoreFilterModel(get())
    }
}
