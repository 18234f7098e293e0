/*
 * Koin bindings for the store home image screen, resolving the view model's two arguments by type
 * and building a new model on each request.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StoreHomeImageModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreHomeImageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeHomeImageActivityModule = module {
    viewModel { StoreHomeImageViewModel(get(), get()) }
    factory { StoreHomeImageModel(get()) }
}
