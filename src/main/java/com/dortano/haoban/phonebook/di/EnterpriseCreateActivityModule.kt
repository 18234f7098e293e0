/*
 * Koin module for enterprise creation: the view model definition asks the container for the
 * Application and an EnterpriseCreateModel.
 */
package com.dortano.haoban.phonebook.di

import android.app.Application
import com.dortano.haoban.phonebook.mvvm.model.EnterpriseCreateModel
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enterpriseCreateActivityModule = module {
    viewModel {
        EnterpriseCreateViewModel(
            get<Application>(),
            get<EnterpriseCreateModel>()
        )
    }

    // Registered as a factory, so every view model built here gets its own fresh model instance.
    factory {
        EnterpriseCreateModel(get<Application>())
    }
}
