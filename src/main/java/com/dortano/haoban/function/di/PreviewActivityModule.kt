/*
 * Registers the Koin definitions for the preview screen's view model and model.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.function.mvvm.model.PreviewModel
import com.dortano.haoban.function.mvvm.viewModel.PreviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val previewActivityModule = module {
    viewModel { PreviewViewModel(get(), get()) }
    // A factory definition, so each injection builds a fresh PreviewModel.
    factory { PreviewModel(get()) }
}
