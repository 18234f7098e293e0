/*
 * Koin module registering the personal archives view model, built from two injected dependencies,
 * and its model.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.PersonalArchivesModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * <p> 个人档案
 */
val personalArchivesFragmentModule = module {
    viewModel {
        PersonalArchivesViewModel(get(), get())
    }
    // Factory scope, so every lookup creates a new model instance.
    factory {
        PersonalArchivesModel(get())
    }
}
