/*
 * Registers SharedMainViewModel with Koin, which fills both constructor arguments with get() from
 * definitions registered elsewhere.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.di

import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sharedMainActivityModule = module(override = false, createdAtStart = false) {
    viewModel { SharedMainViewModel(get(), get()) }
}
