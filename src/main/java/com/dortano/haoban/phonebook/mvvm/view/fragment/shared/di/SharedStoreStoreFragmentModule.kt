/*
 * Registers SharedStoreViewModel with Koin, resolving both constructor arguments through get().
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.di

import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Because createdAtStart is false, nothing is built when Koin starts.
 */
val sharedStoreStoreActivityModule = module(override = false, createdAtStart = false) {
    viewModel { SharedStoreViewModel(get(), get()) }
}
