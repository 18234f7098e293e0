/*
 * Koin definitions for the about screen: its view model and the model it uses.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.AboutModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.AboutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val aboutActivityModule = module {

    viewModel {
        AboutViewModel(get(), get())
    }

    // factory builds a new AboutModel on each resolution.
    factory {
        AboutModel(get())
    }
}
