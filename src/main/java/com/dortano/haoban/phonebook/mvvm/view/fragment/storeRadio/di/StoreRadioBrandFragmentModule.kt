/*
 * Koin module for the brand fragment that gives a lifecycle-scoped StoreRadioBrandViewModel and a
 * new StoreRadioBrandModel for each resolution.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di

import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.model.StoreRadioBrandModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioBrandViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Function:品牌fragment依赖注入
 */
val storeRadioBrandFragmentModule = module {

    //viewModel
    viewModel {
        // Each get() resolves its argument by type when the view model is created.
        StoreRadioBrandViewModel(get(), get())
    }

    //model
    factory {
        // Because this is a factory, no instance is shared between requests.
        StoreRadioBrandModel(get())
    }
}
