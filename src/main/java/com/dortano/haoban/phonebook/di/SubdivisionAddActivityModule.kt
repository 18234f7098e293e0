/*
 * Koin module for the subdivision-add screen; each get() is resolved by its constructor
 * parameter's type from any loaded module.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.SubdivisionAddModel
import com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subdivisionAddAActivityModule = module {
    viewModel {
        SubdivisionAddViewModel(get(), get())
    }
    // Unlike viewModel, factory builds a new model on every lookup.
    factory {
        SubdivisionAddModel(get())
    }
}
