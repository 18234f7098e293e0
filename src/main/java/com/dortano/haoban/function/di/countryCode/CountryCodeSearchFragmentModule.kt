/*
 * Koin module that gives the country code search screen its view model, model and list adapter,
 * each built on request with constructor arguments resolved by type.
 */
package com.dortano.haoban.function.di.countryCode

import com.dortano.haoban.function.mvvm.model.CountryCodeSearchModel
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeSearchAdapter
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val countryCodeSearchFragmentModule = module {

    viewModel { CountryCodeSearchViewModel(get(), get()) }

    factory { CountryCodeSearchModel(get()) }

    // Declared as a factory, so each request gets a new adapter and no two screens share one.
    factory { CountryCodeSearchAdapter() }
}
