/*
 * Declares Koin bindings for the personal-information view model and its model.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.PersonalInformationModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val personalInformationActivityModule = module {
    viewModel { PersonalInformationViewModel(get(), get()) }
    // A factory binding builds a new model on every lookup instead of sharing one.
    factory { PersonalInformationModel(get()) }
}
