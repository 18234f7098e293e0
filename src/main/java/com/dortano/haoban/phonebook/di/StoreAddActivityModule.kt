/*
 * Registers the store-add view model and its model with Koin for injection.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StoreAddModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeAddActivityModule = module {
    // Each get() is resolved by its inferred type from the loaded modules.
    viewModel { StoreAddViewModel(get(), get()) }
    factory { StoreAddModel(get()) }
}
