/*
 * Registers with Koin a view model factory for CompleteInformationViewModel, whose two constructor
 * arguments are resolved by type from the graph.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * CompleteInformationActivity's view model. Its PersonalInformationModel comes from
 * personalInformationActivityModule.
 */
val completeInformationActivityModule = module {
    viewModel { CompleteInformationViewModel(get(), get()) }
}
