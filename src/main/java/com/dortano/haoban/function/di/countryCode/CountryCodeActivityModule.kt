/*
 * Declares the Koin module for country codes, which wires its view model, model and adapter and
 * resolves each get() by type.
 */
package com.dortano.haoban.function.di.countryCode

import com.dortano.haoban.function.mvvm.model.CountryCodeModel
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val countryCodeActivityModule = module {
    // The viewModel definition keeps one instance for its owner across configuration changes.
    viewModel { CountryCodeViewModel(get(), get()) }
    factory { CountryCodeModel(get()) }
    factory { CountryCodeAdapter() }
}
