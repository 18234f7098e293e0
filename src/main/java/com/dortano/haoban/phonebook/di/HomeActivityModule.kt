/*
 * Registers the home screen's view model and a per-request model with Koin, resolving constructor
 * arguments from loaded definitions.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.HomeModel
import com.dortano.haoban.phonebook.mvvm.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeActivityModule = module {
  viewModel { HomeViewModel(get(), get()) }
  factory { HomeModel(get()) }
}
