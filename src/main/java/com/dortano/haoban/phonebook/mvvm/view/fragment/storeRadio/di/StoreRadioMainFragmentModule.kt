/*
 * Registers with Koin the store radio main view model, built from two injected dependencies, and a
 * factory that creates a new StoreRadioMainModel on each request.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di

import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.model.StoreRadioMainModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeRadioMainFragmentModule = module {
    viewModel { StoreRadioMainViewModel(get(), get()) }
    factory { StoreRadioMainModel(get()) }
}
