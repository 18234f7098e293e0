/*
 * Koin module for the store radio enterprise screen: one view model, plus a model and a list
 * adapter.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di

import com.dortano.haoban.phonebook.mvvm.model.storeRadio.StoreRadioEnterpriseModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioEnterpriseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeRadioEnterpriseFragmentModule = module {
    viewModel {
        // Both arguments are resolved by type from the Koin graph, so modules providing them must
        // be loaded with this one.
        StoreRadioEnterpriseViewModel(get(), get())
    }
    factory {
        StoreRadioEnterpriseModel(get())
    }
    // Being a factory, each injection gets a new adapter, and no adapter state is shared between
    // screens.
    factory { StoreRadioAdapter() }
}
