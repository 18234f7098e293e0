/*
 * Koin module wiring WebLoginResultViewModel, whose two constructor arguments are resolved by type
 * from the graph, plus WebLoginResultModel.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.function.mvvm.model.WebLoginResultModel
import com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webLoginResultActivityModule = module {
    viewModel { WebLoginResultViewModel(get(), get()) }
    // Not a singleton, so each request gets a fresh instance.
    factory { WebLoginResultModel(get()) }
}
