/*
 * Koin module holding only the home view model definition, with its arguments resolved by type.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeViewModelModule = module {
  viewModel { HomeViewModel(get(), get()) }
}
