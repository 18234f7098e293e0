/*
 * Koin module registering the personal center view model, built from two injected dependencies,
 * and its model.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.PersonalCenterModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val personalCenterFragmentModule = module {
    viewModel {
        PersonalCenterViewModel(get(), get())
    }
    // Factory scope, so every lookup creates a new model instance.
    factory {
        PersonalCenterModel(get())
    }
}
