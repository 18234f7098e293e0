/*
 * Declares a Koin module so the departure view model and its model can be injected.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ForDepartureModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val forDepartureActivityModule = module {
    viewModel { ForDepartureViewModel(get(), get()) }
    // `factory` builds a new model each time one is resolved.
    factory { ForDepartureModel(get()) }
}
