/*
 * Koin module registering DepartureEditViewModel and DepartureEditModel; each get() argument is
 * resolved by type from the Koin graph at creation.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.DepartureEditModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val departureEditActivityModule = module {
    viewModel { DepartureEditViewModel(get(), get()) }
    // factory builds a new DepartureEditModel on every lookup instead of sharing one.
    factory { DepartureEditModel(get()) }
}
