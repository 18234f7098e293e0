/*
 * Koin module that supplies the StoreRadio view model and builds a new StoreRadioModel on every
 * lookup.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di

import com.dortano.haoban.phonebook.mvvm.model.storeRadio.StoreRadioModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Function:StoreRadio页面依赖注入
 */
val storeRadioActivityModule = module {

    //viewModel
    viewModel {
        // Both arguments are resolved by type from the Koin graph, so those types must be
        // registered in a loaded module.
        StoreRadioViewModel(get(), get())
    }

    //model
    factory {
        StoreRadioModel(get())
    }
}
