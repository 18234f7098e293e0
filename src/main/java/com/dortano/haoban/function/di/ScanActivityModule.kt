/*
 * Registers the Koin definitions for the scan screen's view model and model.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.function.mvvm.model.ScanModel
import com.dortano.haoban.function.mvvm.viewModel.ScanViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scanActivityModule = module {
    viewModel { ScanViewModel(get(), get()) }
    // Unlike a singleton, a new ScanModel is created on every injection.
    factory { ScanModel(get()) }
}
