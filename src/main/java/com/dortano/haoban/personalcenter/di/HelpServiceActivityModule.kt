/*
 * Declares a Koin module so the help service view model and its model can be injected.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.HelpServiceModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val helpServiceActivityModule = module {
    // The instance follows the Android ViewModel lifecycle, and Koin resolves each `get()` by
    // type.
    viewModel { HelpServiceViewModel(get(), get()) }
    factory { HelpServiceModel(get()) }
}
