/*
 * Registers with Koin a StoreMessageViewModel, whose two constructor arguments the container
 * resolves by type, and a StoreMessageModel built fresh on each request.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StoreMessageModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeMessageActivityModule = module {

    viewModel {
        StoreMessageViewModel(get(), get())
    }

    factory {
        StoreMessageModel(get())
    }
}
