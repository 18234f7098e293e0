/*
 * Registers with Koin a StoreTypeViewModel tied to its owner's ViewModel lifecycle, and a
 * StoreTypeModel created anew whenever it is resolved.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StoreTypeModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreTypeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeTypeFragmentModule = module {

    viewModel {
        StoreTypeViewModel(get(), get())
    }

    factory {
        StoreTypeModel(get())
    }
}
