/*
 * Koin module for the store radio group screen, mirroring the enterprise module with a page
 * adapter.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di

import com.dortano.haoban.phonebook.mvvm.model.storeRadio.StoreRadioGroupModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioPageAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioGroupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeRadioGroupFragmentModule = module {
    // Koin ties this instance to the owner's ViewModel lifecycle; its two arguments are resolved
    // by type from loaded modules.
    viewModel { StoreRadioGroupViewModel(get(), get()) }
    // Factory scope builds a new model per request, with its one dependency also taken from the
    // graph.
    factory { StoreRadioGroupModel(get()) }
    factory { StoreRadioPageAdapter() }
}
