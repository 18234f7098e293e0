/*
 * Declares Koin bindings for the privacy-setting view model and its model.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.PrivacySettingModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PrivacySettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val privacySettingActivityModule = module {
    // The viewModel DSL ties the instance to the Android ViewModel lifecycle, so it survives
    // configuration changes.
    viewModel { PrivacySettingViewModel(get(), get()) }
    factory { PrivacySettingModel(get()) }
}
